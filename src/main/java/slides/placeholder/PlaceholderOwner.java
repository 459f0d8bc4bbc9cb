/*
 * Marker interface for an XML-bound type, empty beyond XmlObject.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderOwner extends XmlObject {
}
