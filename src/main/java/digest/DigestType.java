/*
 * Marker type for XMLBeans digest values; adds nothing to XmlObject.
 */
package digest;

import org.apache.xmlbeans.XmlObject;

public interface DigestType
        extends XmlObject {
}
