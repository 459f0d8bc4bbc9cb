/*
 * Holds twenty-six static key values, keyA to keyZ, each built once at class initialisation from
 * an int by Key_androidKt.Key.
 */
package app.ui;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Key values built by Key_androidKt.Key; each field's raw number is passed straight through, so
 * the field names are the only link to what each key means.
 */
public abstract class KeyCodes {

    /**
     * The class is abstract and has only static members, so it is used only through its fields and
     * is never instantiated directly.
     */
    public static final long keyA = Key_androidKt.Key(29);
    public static final long keyB = Key_androidKt.Key(31);
    public static final long keyC = Key_androidKt.Key(36);
    public static final long keyD = Key_androidKt.Key(50);
    public static final long keyE = Key_androidKt.Key(53);
    /**
     * The numbers don't follow letter order (keyE uses 53 while keyF uses 52), so a field's value
     * must be read from its own line and can't be inferred from its neighbours.
     */
    public static final long keyF = Key_androidKt.Key(52);
    public static final long keyG = Key_androidKt.Key(54);
    public static final long keyH = Key_androidKt.Key(73);
    /**
     * keyI to keyM use 21, 22, 19, 20 and 23; swapping two of these numbers would swap the keys
     * that those fields match.
     */
    public static final long keyI = Key_androidKt.Key(21);
    public static final long keyJ = Key_androidKt.Key(22);
    public static final long keyK = Key_androidKt.Key(19);
    public static final long keyL = Key_androidKt.Key(20);
    public static final long keyM = Key_androidKt.Key(23);
    public static final long keyN = Key_androidKt.Key(92);
    public static final long keyO = Key_androidKt.Key(93);
    public static final long keyP = Key_androidKt.Key(122);
    public static final long keyQ = Key_androidKt.Key(123);
    public static final long keyR = Key_androidKt.Key(124);
    public static final long keyS = Key_androidKt.Key(66);
    public static final long keyT = Key_androidKt.Key(160);
    public static final long keyU = Key_androidKt.Key(67);
    public static final long keyV = Key_androidKt.Key(112);
    /**
     * keyW, keyX and keyY are also out of order: 279, 277 and 278.
     */
    public static final long keyW = Key_androidKt.Key(279);
    public static final long keyX = Key_androidKt.Key(277);
    public static final long keyY = Key_androidKt.Key(278);
    public static final long keyZ = Key_androidKt.Key(61);
}
