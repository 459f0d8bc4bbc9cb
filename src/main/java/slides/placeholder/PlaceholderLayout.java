package slides.placeholder;

import xml.XmlNode;

/**
 * Marker node type for placeholder layouts.
 */
public interface PlaceholderLayout extends XmlNode {
}
