package slides.placeholder;

import xml.XmlNode;

/**
 * Shape node whose placeholder info may be read, checked or unset.
 */
public interface PlaceholderShape extends XmlNode {

    PlaceholderInfo getInfo();

    boolean isInfoSet();

    void unsetInfo();
}
