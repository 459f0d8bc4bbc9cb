package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder slots.
 */
public interface PlaceholderSlot extends XmlNode {
}
