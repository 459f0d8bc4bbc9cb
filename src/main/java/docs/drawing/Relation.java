package docs.drawing;

import model.Element;

public interface Relation extends Element {
}
