package docs.drawing;

import model.Element;

public interface FormatSpec extends Element {
}
