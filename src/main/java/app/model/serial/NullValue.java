package app.model.serial;

import serialization.Serializer;

public final class NullValue extends SerializedValue {
    /**
     * Shared instance. content() and toString() both return the literal text null.
     */
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String content() {
        return "null";
    }

    public final Serializer serializer() {
        return NullValueSerializer.INSTANCE;
    }
}
