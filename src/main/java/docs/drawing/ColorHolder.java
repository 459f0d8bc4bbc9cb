package docs.drawing;

import model.Element;

public interface ColorHolder extends Element {
}
