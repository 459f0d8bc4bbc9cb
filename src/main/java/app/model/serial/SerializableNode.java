/*
 * A decoder that can also decode composite structures and can read its current input as a
 * SerialValue.
 */
package app.model.serial;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface SerializableNode extends Decoder, CompositeDecoder {
    SerialValue readValue();
}
