/*
 * Holds a single default weight constant of 1.
 */
package app.lazylist;

public abstract class LazyWeightDefaults {

    public static final float DEFAULT_WEIGHT = 1;
}
