/*
 * XMLBeans element whose one accessor returns its child as a Timestamp.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface StyleList extends XmlObject {
	Timestamp getStyleList();
}
