/*
 * Exposes one shared LocalValue whose default comes from a LazyProvider built with argument 1.
 */
package app.compose;

import state.LocalValue;

public abstract class ComposeDefaults {
    public static final LocalValue defaultLoader = new LocalValue(new LazyProvider(1));
}
