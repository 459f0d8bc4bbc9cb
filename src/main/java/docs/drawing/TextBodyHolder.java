/*
 * XMLBeans element whose one accessor returns its text-body child.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;


public interface TextBodyHolder extends XmlObject {
	XmlObject getTextBody();
}
