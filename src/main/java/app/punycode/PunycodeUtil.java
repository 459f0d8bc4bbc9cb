/*
 * Supplies parts of Punycode label encoding: the "xn--" prefix, bias adaptation between inserted
 * code points, and mapping a base-36 digit to its character.
 */
package app.punycode;

import okio.ByteString;

public abstract class PunycodeUtil {
    public static final ByteString prefix;

    static {
        ByteString defaultSequence = ByteString.EMPTY;
        prefix = ByteString.encodeUtf8("xn--");
    }

    /**
     * Divides delta by 700 on the first call and by 2 after that, then adds delta/numPoints, so
     * numPoints must not be zero. Each division by 35 until delta is at most 455 adds 36 to the
     * bias.
     */
    public static int adaptBias(int delta, int numPoints, boolean firstTime) {
        delta /= (firstTime ? 700 : 2);
        delta = delta / numPoints + delta;
        int k = 0;
        for (; delta > 455; k += 36) {
            delta /= 35;
        }
        return k + 36 * delta / (delta + 38);
    }

    /**
     * Digits 0–25 map to 'a'–'z' (97 is 'a') and 26–35 map to '0'–'9', so 30 gives 52, which is
     * '4'. Any other value throws.
     */
    public static int digitToChar(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        throw new IllegalStateException(("unexpected digit: " + digit).toString());
    }
}
