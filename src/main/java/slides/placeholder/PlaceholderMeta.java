package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder metadata.
 */
public interface PlaceholderMeta extends XmlNode {
}
