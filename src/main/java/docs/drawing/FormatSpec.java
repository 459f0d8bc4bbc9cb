/*
 * Marker type for an XMLBeans format element; it adds no methods.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface FormatSpec extends XmlObject {
}
