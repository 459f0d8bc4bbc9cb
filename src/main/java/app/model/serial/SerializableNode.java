package app.model.serial;

import encoding.CompositeValueDecoder;
import encoding.ValueDecoder;

public interface SerializableNode extends ValueDecoder, CompositeValueDecoder {
    /**
     * Adds readValue, which yields the input as a SerialValue, to both decoder roles.
     */
    SerialValue readValue();
}
