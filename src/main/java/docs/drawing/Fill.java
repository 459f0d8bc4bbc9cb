/*
 * XMLBeans element whose one accessor returns its body-properties child.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;


public interface Fill extends XmlObject {
	XmlObject getBodyProperties();
}
