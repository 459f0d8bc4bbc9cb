package docs.drawing;

import model.Element;

public interface Preview extends Element {
	byte[] getData();
}
