/*
 * XML-bound placeholder data exposing an index and a type, each with its own set-check.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface PlaceholderInfo extends XmlObject {

    long getIndex();

    PlaceholderType getType();

    boolean isTypeSet();

    boolean isIndexSet();
}
