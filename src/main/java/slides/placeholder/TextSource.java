package slides.placeholder;

import xml.XmlNode;

/**
 * Node that provides its content as a plain string.
 */
public interface TextSource extends XmlNode {

    String getText();
}
