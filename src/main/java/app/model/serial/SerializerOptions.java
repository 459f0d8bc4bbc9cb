/*
 * Mutable holder for JSON format settings whose fields are named after kotlinx JSON configuration
 * flags. It has no validation, and its string, mode and module fields stay null until they are
 * assigned.
 */
package app.model.serial;

import kotlinx.serialization.modules.SerializersModule;

public final class SerializerOptions {
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean explicitNulls;
    public boolean coerceInputValues;
    public String prettyPrintIndent;
    public boolean useAlternativeNames;
    public String classDiscriminator;
    public kotlinx.serialization.json.ClassDiscriminatorMode polymorphismMode;
    public boolean prettyPrint;
    public SerializersModule serializersModule;
}
