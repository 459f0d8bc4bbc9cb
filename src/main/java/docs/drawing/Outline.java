package docs.drawing;

import model.Element;

public interface Outline extends Element {
}
