/*
 * Encodes and decodes LessonTime as one structure with period, startTime and endTime at element
 * indexes 0, 1 and 2. serialize writes all three in index order. deserialize accepts them in
 * whatever order the decoder reports them and collects them into nullable locals. It builds a
 * LessonTime only once every one of them is present, and throws otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norvalio

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LessonTimeSerializer : GeneratedSerializer<LessonTime> {
    /**
     * The serial name is fixed here rather than taken from the class and is the name reported in
     * MissingFieldException; the element order sets the indexes 0 to 2 used below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.star.schedule.utils.LessonTimeTemplateExport.LessonTime") {
        element<Int>("period")
        element<String>("startTime")
        element<String>("endTime")
    }

    /**
     * Element serializers listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: LessonTime) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.period)
            encodeStringElement(descriptor, 1, value.startTime)
            encodeStringElement(descriptor, 2, value.endTime)
        }
    }

    override fun deserialize(decoder: Decoder): LessonTime {
        var period: Int? = null
        var startTime: String? = null
        var endTime: String? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Elements may arrive in any order, and a repeated element overwrites the earlier
                // value; any index outside 0 to 2 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> period = decodeIntElement(descriptor, 0)
                    1 -> startTime = decodeStringElement(descriptor, 1)
                    2 -> endTime = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All three fields are required
        val missing = listOfNotNull(
            "period".takeIf { period == null },
            "startTime".takeIf { startTime == null },
            "endTime".takeIf { endTime == null }
        )
        // Every absent field is reported at once, e.g. a record holding only period throws with
        // [startTime, endTime].
        if (missing.isNotEmpty()) {
            throw MissingFieldException(missing, descriptor.serialName)
        }

        // The non-null assertions cannot fail, because the check above throws whenever any of the
        // three is still null.
        return LessonTime(
            period = period!!,
            startTime = startTime!!,
            endTime = endTime!!
        )
    }
}
