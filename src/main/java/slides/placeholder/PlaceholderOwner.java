package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder owners.
 */
public interface PlaceholderOwner extends XmlNode {
}
