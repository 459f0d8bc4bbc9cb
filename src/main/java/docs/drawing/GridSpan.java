/*
 * XMLBeans element that reports a row span as first, last and count.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface GridSpan extends XmlObject {
	int getFirstRow();
	int getLastRow();
	int getRowCount();
}
