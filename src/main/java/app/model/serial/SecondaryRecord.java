package app.model.serial;

import modules.SerializersModule;

public final class SecondaryRecord extends RecordFormat {
    /**
     * Adds nothing to RecordFormat; it only forwards the configuration and module.
     */
    public SecondaryRecord(FormatConfiguration configuration, SerializersModule module) {
        super(configuration, module);
    }
}
