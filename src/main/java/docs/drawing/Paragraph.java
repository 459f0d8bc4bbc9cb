package docs.drawing;

import model.Element;

public interface Paragraph extends Element {
}
