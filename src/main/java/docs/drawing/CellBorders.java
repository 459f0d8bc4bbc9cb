package docs.drawing;

import model.Element;

public interface CellBorders extends Element {
	CustomGeometry getCustGeom();
	Edge getLeftEdge();
	Edge getRightEdge();
	Borders getTopBorder();
	Borders getBottomBorder();
	boolean isUnderlined();
	boolean isFlipH();
}
