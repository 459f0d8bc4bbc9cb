/*
 * Root of the value hierarchy; its shared Companion hands out the kotlinx JSON element serializer.
 */
package app.model.serial;

public abstract class SerialValue {
    public static final SerialValueCompanion Companion = new SerialValueCompanion();
}
