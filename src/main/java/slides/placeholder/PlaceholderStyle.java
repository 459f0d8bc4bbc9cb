/*
 * Marker interface for an XML-bound style type without extra methods.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderStyle extends XmlObject {
}
