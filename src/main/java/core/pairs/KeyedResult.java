/*
 * Bundles a result registry, a key string and a result contract into one ActivityResultLauncher
 * object, keeping the three constructor arguments unchanged in public final fields.
 */
package core.pairs;

import androidx.activity.result.ActivityResultRegistry;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContract;

public final class KeyedResult extends ActivityResultLauncher {

    public final ActivityResultRegistry host;

    public final String key;

    public final ActivityResultContract mapper;

    public KeyedResult(ActivityResultRegistry host, String str, ActivityResultContract mapper) {
        this.host = host;
        this.key = str;
        this.mapper = mapper;
    }
}
