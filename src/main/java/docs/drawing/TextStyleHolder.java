/*
 * XMLBeans element whose one accessor returns its text-style child.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;


public interface TextStyleHolder extends XmlObject {
	XmlObject getTextStyle();
}
