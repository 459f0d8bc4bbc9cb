/*
 * XMLBeans element that carries one integer offset value.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Offset extends XmlObject {
	int getOffset();

}
