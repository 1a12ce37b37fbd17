/*
 * Converts NotificationBySound to and from any kotlinx.serialization format by hand, mirroring
 * plugin-generated code, with three optional elements: id, soundPath and enabled at indices 0, 1
 * and 2. deserialize collects the elements the decoder returns, in any order, into locals and ORs
 * one bit per element into a mask. The mask goes to NotificationBySound's secondary constructor,
 * which keeps a decoded value only where its bit is set and uses the class default otherwise.
 * serialize omits values equal to those same defaults, so the defaults here and in the class must
 * match.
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
object NotificationBySoundSerializer : GeneratedSerializer<NotificationBySound> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.example.mqttclient.domain.model.notification.INotifications.NotificationBySound",
			this,
			3,
		).apply {
			addElement("id", true)
			addElement("soundPath", true)
			addElement("enabled", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			Long.serializer(),
			String.serializer(),
			Boolean.serializer()
		)
	}

	/**
	 * For input holding only soundPath "a", the mask is 0b010, and the constructor yields id 0,
	 * soundPath "a" and enabled true, even though the local enabled still holds false.
	 */
	override fun deserialize(decoder: Decoder): NotificationBySound {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0
		var id: Long = 0
		var soundPath: String = ""
		var enabled: Boolean = false
		var isNotEnd = true
		val structureDecoder = decoder.beginStructure(descriptor)
		while (isNotEnd) {
			when (val elementIndex = structureDecoder.decodeElementIndex(descriptor)) {
				// Ends the loop; any index other than 0, 1 or 2 throws UnknownFieldException.
				DECODE_DONE -> isNotEnd = false
				0 -> {
					id = structureDecoder.decodeLongElement(descriptor, 0)
					bitMask0 = (bitMask0 or 0b00000001)
				}
				1 -> {
					soundPath = structureDecoder.decodeStringElement(descriptor, elementIndex)
					bitMask0 = (bitMask0 or 0b00000010)
				}
				2 -> {
					enabled = structureDecoder.decodeBooleanElement(descriptor, elementIndex)
					bitMask0 = (bitMask0 or 0b00000100)
				}
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		// Called after the loop so the format can finish the structure before the object is built.
		structureDecoder.endStructure(descriptor)
		return NotificationBySound(bitMask0, id, soundPath, enabled)
	}

	override fun serialize(encoder: Encoder, value: NotificationBySound) {
		val structureEncoder = encoder.beginStructure(descriptor)
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 0).or(value.id != 0L)) {
			structureEncoder.encodeLongElement(descriptor, 0, value.id)
		}
		// An empty soundPath counts as the default and is left out unless the encoder requests
		// defaults.
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 1).or(value.soundPath != "")) {
			structureEncoder.encodeStringElement(descriptor, 1, value.soundPath)
		}
		if (structureEncoder.shouldEncodeElementDefault(descriptor, 2).or(value.enabled != true)) {
			structureEncoder.encodeBooleanElement(descriptor, 2, value.enabled)
		}
		structureEncoder.endStructure(descriptor)
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
