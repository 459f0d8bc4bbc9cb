/*
 * Marker interface for an XML-bound type with no members of its own.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderSlot extends XmlObject {
}
