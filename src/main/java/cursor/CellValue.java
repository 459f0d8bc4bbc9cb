/*
 * Read interface for a single value. It can be read as any primitive or as text, or tested with
 * isNull. Child nodes, their index and row accessors are reached through an AnnotationHolder.
 * accept hands the value to a ValueReader and returns what it reads.
 */
package cursor;

import m8.ValueReader;

import n8.AnnotationHolder;

public interface CellValue {
    float asFloat();

    long toLong();

    double asDouble();

    boolean asBoolean();

    String toText();

    char asChar();

    CellValue getNode(AnnotationHolder annotationHolder);

    boolean isNull();

    int indexOfChild(AnnotationHolder annotationHolder);

    byte toByte();

    RowAccessor getChild(AnnotationHolder annotationHolder);

    int toInt();

    default Object accept(ValueReader reader) {
        return reader.read(this);
    }

    short toShort();
}
