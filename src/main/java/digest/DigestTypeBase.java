/*
 * Abstract string-enum base whose constructor passes a null name and code 0.
 */
package digest;

import org.apache.xmlbeans.StringEnumAbstractBase;

public abstract class DigestTypeBase
        extends StringEnumAbstractBase {
    protected DigestTypeBase() {
        super(null, 0);
    }
}
