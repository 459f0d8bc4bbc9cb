/*
 * Encodes and decodes a bundle as one structure with an optional formatVersion at index 0 and a
 * required templates list at index 1. One list serializer, built from LessonTimeTemplateExport's
 * serializer, supplies the templates element's descriptor and handles its encoding and decoding.
 * On input, a missing formatVersion leaves the default 1, while a missing templates list throws
 * MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norvalio

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
object LessonTimeTemplateExportBundleSerializer : GeneratedSerializer<LessonTimeTemplateExportBundle> {
    /**
     * Built once and shared by the descriptor, childSerializers, serialize and deserialize, so all
     * of them agree on the list format.
     */
    private val listSerializer = ListSerializer(LessonTimeTemplateExport.serializer())

    /**
     * Only formatVersion is marked optional, so input may omit it; templates carries no such flag.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.star.schedule.utils.LessonTimeTemplateExportBundle") {
        element<Int>("formatVersion", isOptional = true)
        element("templates", listSerializer.descriptor)
    }

    /**
     * Same index order as the descriptor: formatVersion, then templates.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), listSerializer)
    }

    override fun serialize(encoder: Encoder, value: LessonTimeTemplateExportBundle) {
        encoder.encodeStructure(descriptor) {
            // formatVersion is skipped when it holds the default, unless defaults are to be encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.formatVersion != 1) {
                encodeIntElement(descriptor, 0, value.formatVersion)
            }
            // templates is always written, even when the list is empty.
            encodeSerializableElement(descriptor, 1, listSerializer, value.templates)
        }
    }

    override fun deserialize(decoder: Decoder): LessonTimeTemplateExportBundle {
        // Starts at the default, so an object holding only templates decodes as version 1.
        var formatVersion = 1
        var templates: List<LessonTimeTemplateExport>? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Elements may come in any order; any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> formatVersion = decodeIntElement(descriptor, 0)
                    1 -> templates = decodeSerializableElement(descriptor, 1, listSerializer)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // An empty templates list passes; only an absent one fails.
        if (templates == null) {
            throw MissingFieldException("templates", descriptor.serialName)
        }

        return LessonTimeTemplateExportBundle(
            formatVersion = formatVersion,
            templates = templates!!
        )
    }
}
