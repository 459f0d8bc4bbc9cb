/*
 * A singleton value whose content is the literal text null; it is serialized through the kotlinx
 * JSON null serializer rather than as a string.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class NullValue extends SerializedValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String content() {
        return "null";
    }

    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonNullSerializer.INSTANCE;
    }
}
