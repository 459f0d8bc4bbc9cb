/*
 * Marker interface for an XML-bound type, adding nothing to XmlObject.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderFrame extends XmlObject {
}
