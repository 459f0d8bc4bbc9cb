package docs.drawing;

import model.Element;
import text.TextBody;

public interface TextProperties extends Element {

	ShapeHolder    getDrawing();
	TextBody       getTextBody();
	TextRun        getBorder();
	FormatSpec     getFormat();
	FormatSpec     getBackground();
	Outline        getPaint();
	Alignment      getAlignment();
	VerticalMode   getVertical();
	TextSetting    getSetting();
	int            getIndent();
	int            getTabStop();
	int            getLevel();
	LineCap        getFill();
	TextBody       getRichText();
	FormatSpec     getDefaultFormat();
	SpacingInfo    getSpacing();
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
