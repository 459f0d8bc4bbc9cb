package slides.placeholder;

import xml.XmlNode;

/**
 * Placeholder data where type and index are each optional, with flags telling whether they are
 * set.
 */
public interface PlaceholderInfo extends XmlNode {

    long getIndex();

    PlaceholderType getType();

    boolean isTypeSet();

    boolean isIndexSet();
}
