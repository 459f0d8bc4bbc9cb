package docs.drawing;

import model.Element;

public interface LineCap extends Element {
}
