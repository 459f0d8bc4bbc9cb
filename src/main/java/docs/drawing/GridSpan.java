package docs.drawing;

import model.Element;

public interface GridSpan extends Element {
	int getFirstRow();
	int getLastRow();
	int getRowCount();
}
