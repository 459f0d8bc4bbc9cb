/*
 * XMLBeans element that gathers text settings as three kinds of reads. Child elements cover the
 * drawing, text body, border, formats, paint, alignment, vertical setting, fill, rich text and
 * spacing. Integer values give the indent, tab stop, level and depth, and a long list of boolean
 * flags covers state and display. Every accessor is a plain read, and none needs to be called in
 * any order.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;


public interface TextProperties extends XmlObject {

	ShapeHolder    getDrawing();
	XmlObject       getTextBody();
	XmlObject        getBorder();
	FormatSpec     getFormat();
	FormatSpec     getBackground();
	Outline        getPaint();
	XmlObject      getAlignment();
	XmlObject   getVertical();
	XmlObject    getSetting();
	int            getIndent();
	int            getTabStop();
	int            getLevel();
	LineCap        getFill();
	XmlObject       getRichText();
	FormatSpec     getDefaultFormat();
	XmlObject    getSpacing();
	boolean        isEnabled();
	boolean        isLocked();
	boolean        isSuperscript();
	boolean        isSelected();
	boolean        isVisible();
	boolean        isDeleted();
	boolean        isOrdered();
	boolean        isLinked();
	boolean        isPrinted();
	boolean        isHighlighted();
	boolean        isFlipped();
	boolean        isWrapped();
	boolean        isRounded();
	boolean        isAutoUpdate();
	boolean        isHidden();
	boolean        isCollapsed();
	boolean        isSmooth();
	boolean        isHorizontal();
	int            getDepth();
}
