package docs.drawing;

import model.Element;

public interface Offset extends Element {
	int getOffset();

}
