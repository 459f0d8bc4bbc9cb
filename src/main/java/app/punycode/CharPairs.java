package app.punycode;

public abstract class CharPairs {
    public static final Object table = new Object();

    // Combines the char at index and the one after it into a single number
    public static final int readCharPair(int index, String str) {
        // Shifting the first char left by 7 bits keeps pairs distinct only while the second char
        // stays below 128.
        return (str.charAt(index) << 7) + str.charAt(index + 1);
    }
}
