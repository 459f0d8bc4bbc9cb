/*
 * Abstract base that only stores a JSON configuration and a serializers module, both set once by
 * the constructor into public final fields for subclasses and callers to read.
 */
package app.model.serial;

import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Base of the two JSON formats: the configuration and the serializers module they were made with.
 */
public abstract class RecordFormat {

    public final JsonConfiguration configuration;
    public final SerializersModule serializersModule;

    public RecordFormat(JsonConfiguration configuration, SerializersModule serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }
}
