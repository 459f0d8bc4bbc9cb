package slides.placeholder;

import drawing.ShapeNode;

import xml.XmlNode;

/**
 * Node holding a shape and up to two optional layouts.
 */
public interface PlaceholderHost extends XmlNode {

    ShapeNode getShapeNode();

    PlaceholderLayout getLayout();

    PlaceholderLayout getAltLayout();

    boolean hasLayout();

    boolean hasAltLayout();

    void reset();
}
