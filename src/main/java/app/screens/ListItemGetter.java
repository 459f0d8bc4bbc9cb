/*
 * Converts a numeric argument to an int, looks that position up in the stored list, and returns
 * null in every mode.
 */
package app.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int index;
    public final List items;
    public ListItemGetter(List items, int index) {
        this.index = index;
        this.items = items;
    }
    @Override
    public final Object invoke(Object arg) {
        int index = this.index;
        // Any Number is accepted: a Long 2 and a Double 2.7 both become index 2. An index outside
        // the list makes List.get throw IndexOutOfBoundsException.
        int idx = ((Number) arg).intValue();
        switch (index) {
            case 0:
                this.items.get(idx);
                break;
            case 1:
                this.items.get(idx);
                break;
            case 2:
                this.items.get(idx);
                break;
            default:
                this.items.get(idx);
                break;
        }
        return null;
    }
}
