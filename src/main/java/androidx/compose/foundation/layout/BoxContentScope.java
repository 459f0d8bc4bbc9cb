/*
 * Exposes the shared BoxScopeInstance singleton as a static field for Java code.
 */
package androidx.compose.foundation.layout;

/** The BoxScope that lowered Box content uses for align(). */
public final class BoxContentScope {
    private BoxContentScope() {
    }

    public static final BoxScope scope = BoxScopeInstance.INSTANCE;
}
