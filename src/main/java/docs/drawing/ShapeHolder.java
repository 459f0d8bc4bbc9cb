/*
 * Marker type for an XMLBeans element; it adds no methods.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface ShapeHolder extends XmlObject {
}
