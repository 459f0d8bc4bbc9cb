package docs.drawing;

import model.Element;

public interface LineSpacing extends Element {
	boolean isEditable ();
	Alignment getFirstLine();
	Alignment getSecondLine();
}
