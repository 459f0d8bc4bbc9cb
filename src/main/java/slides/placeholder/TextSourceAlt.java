package slides.placeholder;

import xml.XmlNode;

/**
 * Second node type that provides its content as a plain string.
 */
public interface TextSourceAlt extends XmlNode {

    String getText();
}
