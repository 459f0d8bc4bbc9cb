package app.ui;

import helpers.ComposeHelpers;

/**
 * Key values built by ComposeHelpers.keyOf; each field's raw number is passed straight through, so
 * the field names are the only link to what each key means.
 */
public abstract class KeyCodes {

    /**
     * Values are computed once, when the class initializes, and never change afterwards.
     */
    public static final long keyA = ComposeHelpers.keyOf(29);
    public static final long keyB = ComposeHelpers.keyOf(31);
    public static final long keyC = ComposeHelpers.keyOf(36);
    public static final long keyD = ComposeHelpers.keyOf(50);
    public static final long keyE = ComposeHelpers.keyOf(53);
    public static final long keyF = ComposeHelpers.keyOf(52);
    public static final long keyG = ComposeHelpers.keyOf(54);
    public static final long keyH = ComposeHelpers.keyOf(73);
    public static final long keyI = ComposeHelpers.keyOf(21);
    public static final long keyJ = ComposeHelpers.keyOf(22);
    public static final long keyK = ComposeHelpers.keyOf(19);
    public static final long keyL = ComposeHelpers.keyOf(20);
    public static final long keyM = ComposeHelpers.keyOf(23);
    public static final long keyN = ComposeHelpers.keyOf(92);
    public static final long keyO = ComposeHelpers.keyOf(93);
    public static final long keyP = ComposeHelpers.keyOf(122);
    public static final long keyQ = ComposeHelpers.keyOf(123);
    public static final long keyR = ComposeHelpers.keyOf(124);
    public static final long keyS = ComposeHelpers.keyOf(66);
    public static final long keyT = ComposeHelpers.keyOf(160);
    public static final long keyU = ComposeHelpers.keyOf(67);
    public static final long keyV = ComposeHelpers.keyOf(112);
    public static final long keyW = ComposeHelpers.keyOf(279);
    public static final long keyX = ComposeHelpers.keyOf(277);
    public static final long keyY = ComposeHelpers.keyOf(278);
    public static final long keyZ = ComposeHelpers.keyOf(61);
}
