/*
 * Marker interface for another XML-bound type with no extra methods.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderGroup extends XmlObject {
}
