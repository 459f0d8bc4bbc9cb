/*
 * Beyond-bounds scope that always reports no more content.
 */
package app.lazylist;

public final class AlwaysDisabledCheck implements androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope {
    @Override
    public final boolean getHasMoreContent() { return false; }
}
