package docs.drawing;

import model.Element;

public interface ShapeHolder extends Element {
}
