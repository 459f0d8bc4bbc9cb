/*
 * Marker interface for an XML-bound layout type without extra methods.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderLayout extends XmlObject {
}
