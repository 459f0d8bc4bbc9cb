/*
 * XMLBeans element that exposes its content as a raw byte array.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Preview extends XmlObject {
	byte[] getData();
}
