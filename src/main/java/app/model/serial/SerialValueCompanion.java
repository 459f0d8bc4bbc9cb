/*
 * Supplies the kotlinx JSON element serializer, which accepts any kind of JSON value.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class SerialValueCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
    }
}
