/*
 * XML-bound shape whose optional placeholder info can be read, checked or removed.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderShape extends XmlObject {

    PlaceholderInfo getInfo();

    boolean isInfoSet();

    void unsetInfo();
}
