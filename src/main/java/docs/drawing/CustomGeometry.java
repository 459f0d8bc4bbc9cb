package docs.drawing;

import model.Element;

public interface CustomGeometry extends Element {
}
