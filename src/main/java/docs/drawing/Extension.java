package docs.drawing;

import model.Element;

public interface Extension extends Element {
}
