/*
 * Named XMLBeans range with start and end nodes, a truncation flag and close.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Range extends XmlObject {
	void      close ();
	String    getName ();
	XmlObject getStart();
	XmlObject getEnd();
	boolean   isTruncated ();
}
