/*
 * Read-only XMLBeans element exposing custom geometry, four edge or border children, and underline
 * and horizontal-flip flags.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface CellBorders extends XmlObject {
	CustomGeometry getCustGeom();
	XmlObject getLeftEdge();
	XmlObject getRightEdge();
	XmlObject getTopBorder();
	XmlObject getBottomBorder();
	boolean isUnderlined();
	boolean isFlipH();
}
