package app.model.serial;

import serialization.Serializer;

public final class SerializedValueCompanion {
    /**
     * Returns the shared SerializedValueSerializer instance; it creates nothing per call.
     */
    public final Serializer serializer() {
        return SerializedValueSerializer.INSTANCE;
    }
}
