package app.model.serial;

import serialization.Serializer;

public final class SerialValueCompanion {
    /**
     * Returns the shared SerialValueSerializer instance; it creates nothing per call.
     */
    public final Serializer serializer() {
        return SerialValueSerializer.INSTANCE;
    }
}
