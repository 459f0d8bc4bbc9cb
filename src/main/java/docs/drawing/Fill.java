package docs.drawing;

import model.Element;
import text.TextBody;

public interface Fill extends Element {
	TextBody getBodyProperties();
}
