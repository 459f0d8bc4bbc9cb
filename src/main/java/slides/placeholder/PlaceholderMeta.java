/*
 * Marker interface for an XML-bound type that declares no methods.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderMeta extends XmlObject {
}
