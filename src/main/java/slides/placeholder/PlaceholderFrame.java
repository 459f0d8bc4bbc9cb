package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder frames.
 */
public interface PlaceholderFrame extends XmlNode {
}
