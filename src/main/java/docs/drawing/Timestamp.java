/*
 * XMLBeans element that carries one long timestamp value.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Timestamp extends XmlObject {
	long getTimestamp();
}
