/*
 * XML-bound object that provides its text content through getText.
 */
package slides.placeholder;

import org.apache.xmlbeans.XmlObject;

public interface TextSource extends XmlObject {

    String getText();
}
