/*
 * XMLBeans element with a drawing child and optional preview bytes.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;


public interface DrawingBody extends XmlObject {

	XmlObject getDrawing();
	boolean  hasPreview();
	byte[]   getPreview();
}
