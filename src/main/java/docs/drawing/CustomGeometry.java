/*
 * Marker type for an XMLBeans geometry element; it adds no methods.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface CustomGeometry extends XmlObject {
}
