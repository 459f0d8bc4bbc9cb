package app.model.serial;

import modules.SerializersModule;

/**
 * Adds nothing to RecordFormat; it only forwards the configuration and module.
 */
public final class PrimaryRecord extends RecordFormat {
    public PrimaryRecord(FormatConfiguration configuration, SerializersModule module) {
        super(configuration, module);
    }
}
