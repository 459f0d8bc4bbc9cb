package app.model.serial;

import serialization.Serializer;

public final class ListValueCompanion {
    /**
     * Returns the shared ListValueSerializer instance; it creates nothing per call.
     */
    public final Serializer serializer() {
        return ListValueSerializer.INSTANCE;
    }
}
