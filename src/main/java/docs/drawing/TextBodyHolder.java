package docs.drawing;

import model.Element;
import text.TextBody;

public interface TextBodyHolder extends Element {
	TextBody getTextBody();
}
