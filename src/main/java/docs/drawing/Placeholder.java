package docs.drawing;

import model.Element;

public interface Placeholder extends Element {

	Relation getPlaceholder();
}
