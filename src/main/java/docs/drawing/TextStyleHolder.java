package docs.drawing;

import model.Element;
import text.TextBody;

public interface TextStyleHolder extends Element {
	TextBody getTextStyle();
}
