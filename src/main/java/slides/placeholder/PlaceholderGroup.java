package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder groups.
 */
public interface PlaceholderGroup extends XmlNode {
}
