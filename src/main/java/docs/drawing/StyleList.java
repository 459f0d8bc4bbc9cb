package docs.drawing;

import model.Element;

public interface StyleList extends Element {
	Timestamp getStyleList();
}
