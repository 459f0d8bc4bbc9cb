/*
 * A single shared instance meaning "no meaningful result", printed as kotlin.Unit.
 */
package coroutines.core;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
