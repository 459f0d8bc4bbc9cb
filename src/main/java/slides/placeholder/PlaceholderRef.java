package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder references.
 */
public interface PlaceholderRef extends XmlNode {
}
