/*
 * Base for values that carry a text content: toString returns that content unchanged, and the
 * shared companion supplies the JSON primitive serializer.
 */
package app.model.serial;

public abstract class SerializedValue extends SerialValue {
    public static final SerializedValueCompanion Companion = new SerializedValueCompanion();

    @Override
    public String toString() {
        return content();
    }

    public abstract String content();
}
