package app.lazylist;

public abstract class LazyDefaults {

    public static final int DEFAULT_INDEX = 0;
    static {
        // The result is discarded; the call runs once at class initialisation.
        f3.b_2.b(0, 0, 5);
    }
}
