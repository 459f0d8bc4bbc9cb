/*
 * XML-bound object exposing a shape node plus a primary and an alternate layout, with presence
 * checks and a reset.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;


public interface PlaceholderHost extends XmlObject {

    XmlObject getShapeNode();

    PlaceholderLayout getLayout();

    PlaceholderLayout getAltLayout();

    boolean hasLayout();

    boolean hasAltLayout();

    void reset();
}
