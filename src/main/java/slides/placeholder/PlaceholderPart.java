/*
 * Marker interface for an XML-bound type with no added members.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderPart extends XmlObject {
}
