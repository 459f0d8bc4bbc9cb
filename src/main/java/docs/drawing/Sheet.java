package docs.drawing;

import model.Element;

public interface Sheet extends Element {
	boolean isAutoRecalc();
	boolean isSuperscript();
	boolean isLockedRun();
	boolean isBoldRun();
	boolean isStrike ();
	boolean isItalic ();

	void begin();
	void end();
	void pause();
	void resume ();
	void commit();
	void reset();
	GridSpan getMargins();
	Preview getPicture();
	TextStyleHolder getPalette();
}
