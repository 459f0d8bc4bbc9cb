package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder text.
 */
public interface PlaceholderText extends XmlNode {
}
