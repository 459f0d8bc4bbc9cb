/*
 * XMLBeans element whose one accessor returns an Extension child.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface FontRef extends XmlObject {
	Extension getFontRef();
}
