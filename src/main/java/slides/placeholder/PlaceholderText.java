/*
 * Marker interface for an XML-bound text type, adding nothing to XmlObject.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderText extends XmlObject {
}
