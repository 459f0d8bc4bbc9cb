/*
 * Builds a store, or resolves its File, from a context and a name.
 */
package storage;

import android.content.Context;

import java.io.File;

public interface StoreFactory {
    Object createStore(Context context, String name);

    File resolveFile(Context context, String name);
}
