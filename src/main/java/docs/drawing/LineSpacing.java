/*
 * XMLBeans element with an editable flag and first and second line children.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface LineSpacing extends XmlObject {
	boolean isEditable ();
	XmlObject getFirstLine();
	XmlObject getSecondLine();
}
