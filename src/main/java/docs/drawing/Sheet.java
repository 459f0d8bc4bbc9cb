/*
 * XMLBeans element that combines six boolean formatting flags, six no-argument control calls
 * (begin, end, pause, resume, commit, reset), and accessors for its margins, picture and palette.
 */
package docs.drawing;

import org.apache.xmlbeans.XmlObject;

public interface Sheet extends XmlObject {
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
