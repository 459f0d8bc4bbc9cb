/*
 * Supplies the kotlinx JSON primitive serializer, which matches the single text content that
 * SerializedValue holds.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class SerializedValueCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE;
    }
}
