/*
 * Defines sixteen placeholder kinds as XmlBeans string-enum values. Each pairs an XML string such
 * as "title" or "pic" with an integer code from 1 to 16. The static block creates all sixteen in
 * code order and stores them in a Table, through which the string-enum base class looks values up
 * by string or by code.
 */
package slides.placeholder;


import org.apache.xmlbeans.StringEnumAbstractBase;

public final class PlaceholderType extends StringEnumAbstractBase {

    public static final StringEnumAbstractBase.Table LOOKUP;

    static {
        // The array index is always the code minus one, so "ctrTitle" sits at index 2 with code 3.
        PlaceholderType[] placeholderTypes = new PlaceholderType[16];
        placeholderTypes[0] = new PlaceholderType("title", 1);
        placeholderTypes[1] = new PlaceholderType("body", 2);
        placeholderTypes[2] = new PlaceholderType("ctrTitle", 3);
        placeholderTypes[3] = new PlaceholderType("subTitle", 4);
        placeholderTypes[4] = new PlaceholderType("dt", 5);
        placeholderTypes[5] = new PlaceholderType("sldNum", 6);
        placeholderTypes[6] = new PlaceholderType("ftr", 7);
        placeholderTypes[7] = new PlaceholderType("hdr", 8);
        placeholderTypes[8] = new PlaceholderType("obj", 9);
        placeholderTypes[9] = new PlaceholderType("chart", 10);
        placeholderTypes[10] = new PlaceholderType("tbl", 11);
        placeholderTypes[11] = new PlaceholderType("clipArt", 12);
        placeholderTypes[12] = new PlaceholderType("dgm", 13);
        placeholderTypes[13] = new PlaceholderType("media", 14);
        placeholderTypes[14] = new PlaceholderType("sldImg", 15);
        placeholderTypes[15] = new PlaceholderType("pic", 16);
        LOOKUP = new StringEnumAbstractBase.Table(placeholderTypes);
    }

    public PlaceholderType(String str, int i10) {
        super(str, i10);
    }
}
