/*
 * Read interface for indexed fields of one row. Float, char, byte, double, short, boolean and node
 * reads take an ElementDescriptor and an index. String, int and long reads, sizeOf, clearRow and
 * readByName take an AnnotationHolder instead. getSchema returns the row's Schema.
 */
package cursor;

import j9.Schema;

import m8.ValueReader;

import n8.AnnotationHolder;

import p8.ElementDescriptor;

public interface RowAccessor {
    float readFloat(ElementDescriptor descriptor, int i);

    /**
     * The decoding is left to the given ValueReader; anObject is an extra argument passed
     * alongside it.
     */
    Object readObject(AnnotationHolder annotationHolder, int n, ValueReader reader, Object anObject);

    char readChar(ElementDescriptor descriptor, int i);

    Schema getSchema();

    String readString(AnnotationHolder annotationHolder, int i);

    CellValue readNode(ElementDescriptor descriptor, int i);

    int sizeOf(AnnotationHolder annotationHolder);

    int readInt(AnnotationHolder annotationHolder, int i);

    void clearRow(AnnotationHolder annotationHolder);

    byte readByte(ElementDescriptor descriptor, int i);

    Object readByName(AnnotationHolder annotationHolder, String string);

    double readDouble(ElementDescriptor descriptor, int i);

    long readLong(AnnotationHolder annotationHolder, int i);

    short readShort(ElementDescriptor descriptor, int i);
    
    boolean readBoolean(ElementDescriptor descriptor, int i);
}
