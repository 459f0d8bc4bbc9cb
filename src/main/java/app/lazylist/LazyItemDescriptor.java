/*
 * Exposes two per-item functions, one for type and one for key.
 */
package app.lazylist;

import kotlin.jvm.functions.Function1;

public interface LazyItemDescriptor {

    Function1 getType();

    Function1 getKey();

}
