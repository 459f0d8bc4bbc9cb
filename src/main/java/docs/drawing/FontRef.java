package docs.drawing;

import model.Element;

public interface FontRef extends Element {
	Extension getFontRef();
}
