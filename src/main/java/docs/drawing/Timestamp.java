package docs.drawing;

import model.Element;

public interface Timestamp extends Element {
	long getTimestamp();
}
