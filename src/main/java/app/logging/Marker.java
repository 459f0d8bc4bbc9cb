package app.logging;

import org.apache.xmlbeans.XmlObject;

/**
 * Declares no members of its own; everything comes from XmlObject.
 */
public interface Marker extends XmlObject {
}
