package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder styles.
 */
public interface PlaceholderStyle extends XmlNode {
}
