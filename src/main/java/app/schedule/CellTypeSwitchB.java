/*
 * Maps CellType ordinals to switch case numbers: FORMULA is 1, STRING is 2, NUMERIC is 3, and any
 * other ordinal stays at the array default of 0.
 */
package app.schedule;

import org.apache.poi.ss.usermodel.CellType;

// Ordinal lookup table for switches over CellType.
public abstract class CellTypeSwitchB {
    public static final int[] $SwitchMap$org$apache$poi$ss$usermodel$CellType;

    static {
        int[] table = new int[CellType.values().length];
        // Each assignment has its own catch, so one missing CellType constant only leaves that
        // slot at 0 and the others are still filled.
        try {
            table[CellType.FORMULA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[CellType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[CellType.NUMERIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$apache$poi$ss$usermodel$CellType = table;
    }
}
