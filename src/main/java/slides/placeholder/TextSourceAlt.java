/*
 * A second XML-bound type with the same single getText accessor.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface TextSourceAlt extends XmlObject {

    String getText();
}
