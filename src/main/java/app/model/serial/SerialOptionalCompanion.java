package app.model.serial;

import serialization.Serializer;

public final class SerialOptionalCompanion {
    /**
     * Returns the shared SerialOptionalSerializer instance; it creates nothing per call.
     */
    public final Serializer serializer() {
        return SerialOptionalSerializer.INSTANCE;
    }
}
