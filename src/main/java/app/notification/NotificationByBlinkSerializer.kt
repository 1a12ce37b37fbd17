/*
 * Converts NotificationByBlink to and from any kotlinx.serialization format by hand, in the shape
 * the plugin generates. The descriptor lists three elements by index, and childSerializers returns
 * their serializers in that same index order. deserialize reads elements in whatever order the
 * decoder yields them and records which ones appeared in a bit mask. serialize writes them back,
 * leaving out values equal to their defaults, so the indices 0, 1 and 2 must agree everywhere.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.notification

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NotificationByBlinkSerializer : GeneratedSerializer<NotificationByBlink> {
	/**
	 * Formats that record a type name use this serial name, so stored data only matches while it
	 * is unchanged; the boolean on each element marks it optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.example.mqttclient.domain.model.notification.INotifications.NotificationByBlink",
			this,
			3,
		).apply {
			addElement("id", true)
			addElement("color", false)
			addElement("enabled", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			Long.serializer(),
			Int.serializer(),
			Boolean.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): NotificationByBlink {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0
		var id: Long = 0
		var color: Int = 0
		var enabled: Boolean = false
		var isNotEnd = true
		val structureDecoder = decoder.beginStructure(descriptor)
		while (isNotEnd) {
			// Bits 0b001, 0b010 and 0b100 record id, color and enabled; any other index throws
			// UnknownFieldException.
			when (val elementIndex = structureDecoder.decodeElementIndex(descriptor)) {
				DECODE_DONE -> isNotEnd = false
				0 -> {
					id = structureDecoder.decodeLongElement(descriptor, 0)
					bitMask0 = (bitMask0 or 0b00000001)
				}
				1 -> {
					color = structureDecoder.decodeIntElement(descriptor, elementIndex)
					bitMask0 = (bitMask0 or 0b00000010)
				}
				2 -> {
					enabled = structureDecoder.decodeBooleanElement(descriptor, elementIndex)
					bitMask0 = (bitMask0 or 0b00000100)
				}
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		// Must follow the loop so the format can finish the structure before the object is built.
		structureDecoder.endStructure(descriptor)
		return NotificationByBlink(bitMask0, id, color, enabled)
	}

	override fun serialize(encoder: Encoder, value: NotificationByBlink) {
		val structureEncoder = encoder.beginStructure(descriptor)
		// With defaults not requested, id 0 and enabled true are skipped, so id 0, color 5,
		// enabled true writes only color; color is always written.
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 0).or(value.id != 0L)) {
			structureEncoder.encodeLongElement(descriptor, 0, value.id)
		}
		structureEncoder.encodeIntElement(descriptor, 1, value.color)
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 2).or(value.enabled != true)) {
			structureEncoder.encodeBooleanElement(descriptor, 2, value.enabled)
		}
		structureEncoder.endStructure(descriptor)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
