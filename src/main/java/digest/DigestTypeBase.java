package digest;

import r9.EnumBase;

public abstract class DigestTypeBase
        extends EnumBase {
    /**
     * Every subclass gets the same null name and 0 number.
     */
    protected DigestTypeBase() {
        super(null, 0);
    }
}
