/*
 * Fills a static lookup array whose size comes from ContextIndex.ordinals(8), giving positions 0
 * through 7 the values 1 through 8 in the order assigned below.
 */
package flow.adapter;

import app.context.ContextIndex;

public abstract class IndexTable {

    public static final int[] lookup;

    static {
        int[] array = new int[ContextIndex.ordinals(8).length];
        array[0] = 1;
        array[1] = 2;
        array[6] = 3;
        array[2] = 4;
        array[3] = 5;
        array[4] = 6;
        array[5] = 7;
        array[7] = 8;
        lookup = array;
    }
}
