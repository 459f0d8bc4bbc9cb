/*
 * Marker interface for an XML-bound type that adds no methods.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderRef extends XmlObject {
}
