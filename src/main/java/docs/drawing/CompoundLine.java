/*
 * Closed set of five named XMLBeans string-enumeration constants, each paired with an integer code
 * and gathered in one shared lookup table.
 */
package docs.drawing;

import org.apache.xmlbeans.StringEnumAbstractBase;

public final class CompoundLine extends StringEnumAbstractBase {

    public CompoundLine(String name,int ordinal) {
        super(name, ordinal);
    }

    /**
     * Integer codes run from 1 to 5 rather than 0 to 4, so lookups by int must use these values.
     */
    public static final StringEnumAbstractBase.Table ALL = new StringEnumAbstractBase.Table(new CompoundLine[]{
            new CompoundLine("sng",1),
            new CompoundLine("dbl",2),
            new CompoundLine("thickThin",3),
            new CompoundLine("thinThick",4),
            new CompoundLine("tri",5)});

}
