package docs.drawing;

import model.Element;

public interface Range extends Element {
	void      close ();
	String    getName ();
	Alignment getStart();
	Alignment getEnd();
	boolean   isTruncated ();
}
