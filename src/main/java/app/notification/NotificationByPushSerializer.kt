/*
 * Converts NotificationByPush to and from any kotlinx.serialization format by hand, following the
 * plugin's generated shape, with two optional elements, id at index 0 and enabled at index 1.
 * deserialize collects the elements in any order, marks each one seen in a bit mask and hands the
 * mask to the constructor together with the values. serialize skips elements equal to their
 * defaults unless the encoder asks for defaults. The descriptor, childSerializers and both methods
 * must keep the same index order.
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
object NotificationByPushSerializer : GeneratedSerializer<NotificationByPush> {
	/**
	 * The serial name is what type-recording formats see, so renaming it stops matching data
	 * written under the old name.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.example.mqttclient.domain.model.notification.INotifications.NotificationByPush",
			this,
			2,
		).apply {
			addElement("id", true)
			addElement("enabled", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			Long.serializer(),
			Boolean.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): NotificationByPush {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0
		var id: Long = 0
		var enabled: Boolean = false
		var isNotEnd = true
		val structureDecoder = decoder.beginStructure(descriptor)
		while (isNotEnd) {
			// Loops until DECODE_DONE; an index outside 0 and 1 throws UnknownFieldException.
			when (val elementIndex = structureDecoder.decodeElementIndex(descriptor)) {
				DECODE_DONE -> isNotEnd = false
				0 -> {
					id = structureDecoder.decodeLongElement(descriptor, 0)
					bitMask0 = (bitMask0 or 0b00000001)
				}
				1 -> {
					enabled = structureDecoder.decodeBooleanElement(descriptor, elementIndex)
					bitMask0 = (bitMask0 or 0b00000010)
				}
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		structureDecoder.endStructure(descriptor)
		// Input holding only enabled false gives mask 0b10, so id is passed as its placeholder 0
		// with that mask.
		return NotificationByPush(bitMask0, id, enabled)
	}

	override fun serialize(encoder: Encoder, value: NotificationByPush) {
		val structureEncoder = encoder.beginStructure(descriptor)
		// By default an id of 0 and enabled true are omitted, so NotificationByPush() writes an
		// empty structure.
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 0).or(value.id != 0L)) {
			structureEncoder.encodeLongElement(descriptor, 0, value.id)
		}
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 1).or(value.enabled != true)) {
			structureEncoder.encodeBooleanElement(descriptor, 1, value.enabled)
		}
		structureEncoder.endStructure(descriptor)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
