/*
 * Supplies the kotlinx JSON array serializer, so list values encode and decode as JSON arrays.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class ListValueCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonArraySerializer.INSTANCE;
    }
}
