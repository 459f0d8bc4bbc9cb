/*
 * Converts CourseItem to and from any kotlinx.serialization format through the element-wise
 * Encoder and Decoder API, using one descriptor that fixes eight elements at indices 0 to 7.
 * serialize always writes name, and writes each other element only when it differs from the value
 * it is compared against or the format asks for defaults. deserialize accepts elements in whatever
 * order the decoder yields them, records each index it sees as a bit, and passes that mask to
 * CourseItem's constructor. Each field must keep the same index in the descriptor, serialize,
 * deserialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.widget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// CourseItem 序列化器
object CourseItemSerializer : GeneratedSerializer<CourseItem> {
    /**
     * The element names become the keys in formats such as JSON, and 8 must equal the number of
     * addElement calls. The boolean marks whether an element may be absent from the input, and
     * only name is marked as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.star.schedule.widget.CourseItem", this, 8).apply {
            addElement("name", false)
            addElement("location", true)
            addElement("teacher", true)
            addElement("startTime", true)
            addElement("endTime", true)
            addElement("status", true)
            addElement("color", true)
            addElement("courseStatus", true)
        }

    /**
     * Every element write must come between beginStructure and endStructure on the same output.
     * Skipping an element leaves it out of the encoded result.
     */
    override fun serialize(encoder: Encoder, value: CourseItem) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.name)
        
        // An optional element is written when shouldEncodeElementDefault is true (the format's
        // encode-defaults setting) or when the value differs from the compared value. For example,
        // with defaults off, a location of "" is omitted and "Room 101" is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.location != "") {
            output.encodeStringElement(descriptor, 1, value.location)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.teacher != "") {
            output.encodeStringElement(descriptor, 2, value.teacher)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.startTime != "") {
            output.encodeStringElement(descriptor, 3, value.startTime)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.endTime != "") {
            output.encodeStringElement(descriptor, 4, value.endTime)
        }

        // status is nullable, so it goes through the nullable element encoder. A null status is
        // dropped unless defaults are requested, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.status)
        }

        // Here the compared value is "primary", not the empty string, so any other colour is
        // written, including "".
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.color != "primary") {
            output.encodeStringElement(descriptor, 6, value.color)
        }

        // Omitted when equal to CourseStatus.ACTIVE. Otherwise it is written with the serializer
        // at index 7 of CourseItem.childSerializers, which deserialize and childSerializers below
        // also use.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.courseStatus != CourseStatus.ACTIVE) {
            output.encodeSerializableElement(
                descriptor,
                7,
                CourseItem.childSerializers[7].value as KSerializer<CourseStatus>,
                value.courseStatus
            )
        }

        // Closes the structure opened by beginStructure, after the last element write.
        output.endStructure(descriptor)
    }

    /**
     * Loops until the decoder reports no more elements. Each element read overwrites its local and
     * sets bit 1 shl index. Elements never seen stay null with their bit clear.
     */
    override fun deserialize(decoder: Decoder): CourseItem {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var location: String? = null
        var teacher: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var status: String? = null
        var color: String? = null
        var courseStatus: CourseStatus? = null
        // For example, input holding only name and color gives 1 or 64 = 65.
        var bitMask: Int = 0

        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)

            when (index) {
                -1 -> break@loop
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    location = input.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    teacher = input.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    startTime = input.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    endTime = input.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // A null element decodes to null but still sets bit 32, so an explicit null
                    // and an absent status differ in bitMask.
                    status = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), status)
                    bitMask = bitMask or 32
                }
                6 -> {
                    color = input.decodeStringElement(descriptor, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    courseStatus = input.decodeSerializableElement(
                        descriptor,
                        7,
                        CourseItem.childSerializers[7].value as KSerializer<CourseStatus>,
                        courseStatus
                    )
                    bitMask = bitMask or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // Every local is passed even when null. seen1 carries the mask so the constructor can tell
        // decoded fields from absent ones.
        return CourseItem(
            seen1 = bitMask.toInt(),
            name = name,
            location = location,
            teacher = teacher,
            startTime = startTime,
            endTime = endTime,
            status = status,
            color = color,
            courseStatus = courseStatus
        )
    }

    /**
     * Holds one serializer per element index in descriptor order. Index 5 is nullable to match
     * status, and index 7 is the same childSerializers entry that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        CourseItem.childSerializers[7].value
    )
}
