/*
 * XMLBeans string enumeration of ten digest algorithm names, each paired with an int code from 1
 * for SHA1 to 10 for WHIRLPOOL. ALL is the table through which a value is found by its name or its
 * code.
 */
package digest;


import org.apache.xmlbeans.StringEnumAbstractBase;

public final class DigestAlgorithm extends StringEnumAbstractBase {
    public static final StringEnumAbstractBase.Table ALL = new StringEnumAbstractBase.Table(new DigestAlgorithm[]{new DigestAlgorithm("SHA1", 1), new DigestAlgorithm("SHA256", 2), new DigestAlgorithm("SHA384", 3),
            new DigestAlgorithm("SHA512", 4), new DigestAlgorithm("MD5", 5), new DigestAlgorithm("MD4", 6), new DigestAlgorithm("MD2", 7), new DigestAlgorithm("RIPEMD-128", 8),
            new DigestAlgorithm("RIPEMD-160", 9), new DigestAlgorithm("WHIRLPOOL", 10)});

    public DigestAlgorithm(String string, int n) {
        super(string, n);
    }
}
