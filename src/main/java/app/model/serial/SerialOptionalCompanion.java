/*
 * Supplies the kotlinx JSON object serializer, so this value encodes and decodes as a JSON object.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class SerialOptionalCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE;
    }
}
