package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder parts.
 */
public interface PlaceholderPart extends XmlNode {
}
