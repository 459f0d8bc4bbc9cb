package docs.drawing;

import model.Element;
import text.TextBody;

public interface DrawingBody extends Element {

	TextBody getDrawing();
	boolean  hasPreview();
	byte[]   getPreview();
}
