package docs.drawing;

import model.Element;

public interface Tint extends Element {
}
