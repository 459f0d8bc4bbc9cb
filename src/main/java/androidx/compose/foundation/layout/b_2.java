package androidx.compose.foundation.layout;

/** The BoxScope that lowered Box content uses for align(). */
public final class b_2 {
    private b_2() {
    }

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
