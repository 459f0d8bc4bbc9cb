/*
 * A final RecordFormat subtype that passes its JSON configuration and serializers module unchanged
 * to the parent constructor and adds nothing else.
 */
package app.model.serial;

import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.SerializersModule;

public final class PrimaryRecord extends RecordFormat {
    public PrimaryRecord(JsonConfiguration configuration, SerializersModule module) {
        super(configuration, module);
    }
}
