/*
 * Closed set of three named XMLBeans string-enumeration constants with integer codes, held in one
 * shared lookup table.
 */
package docs.drawing;

import org.apache.xmlbeans.StringEnumAbstractBase;

public final class LineCapType extends StringEnumAbstractBase {

    public LineCapType(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Integer codes start at 1, so the valid values are 1 to 3.
     */
    public static final StringEnumAbstractBase.Table ALL = new StringEnumAbstractBase.Table(new LineCapType[]{
            new LineCapType("rnd",1),
            new LineCapType("sq",2),
            new LineCapType("flat",3)
    });
}
