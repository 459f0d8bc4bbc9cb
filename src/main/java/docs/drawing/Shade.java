package docs.drawing;

import model.Element;

public interface Shade extends Element {
}
