/*
 * Forwards kotlinx.serialization's decoding and encoding calls to short names for hand-written
 * serializers. A read opens a composite with c on a Decoder, loops on g for the next element
 * index, reads each element by index with w, s, y, l or j, and closes with b. A write mirrors this
 * with c on an Encoder, then w, y, s, q or x, then b. The letters for String and Boolean are
 * swapped between reading and writing: s reads a String but writes a Boolean.
 */
package Va

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** kotlinx.serialization encoding: `c_2` Decoder, `d_2` Encoder, `b_2` CompositeEncoder, with the members the serializers call. */
typealias c_2 = Decoder
/**
 * Entry point of a write; c opens its composite.
 */
typealias d_2 = Encoder
/**
 * Receives the element writes that follow Encoder.c.
 */
typealias b_2 = CompositeEncoder

/**
 * The returned composite must be the receiver of every element read and of the closing b.
 */
fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)
fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

/**
 * Gives the next element index, or CompositeDecoder.DECODE_DONE (-1) once the structure has no
 * more elements.
 */
fun CompositeDecoder.g(descriptor: SerialDescriptor) = decodeElementIndex(descriptor)
fun CompositeDecoder.w(descriptor: SerialDescriptor, index: Int) = decodeLongElement(descriptor, index)
fun CompositeDecoder.s(descriptor: SerialDescriptor, index: Int) = decodeStringElement(descriptor, index)
fun CompositeDecoder.y(descriptor: SerialDescriptor, index: Int) = decodeBooleanElement(descriptor, index)
/**
 * previous is the value already held for this index, or null; the cast to a nullable type lets a
 * null element come back as null.
 */
fun <T : Any> CompositeDecoder.l(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T? =
    @Suppress("UNCHECKED_CAST")
    decodeNullableSerializableElement(descriptor, index, deserializer as DeserializationStrategy<T?>, previous)
/**
 * The star-typed deserializer is cast unchecked to T, so the caller must pass one that really
 * produces T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CompositeDecoder.j(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previous: T?): T =
    decodeSerializableElement(descriptor, index, deserializer as DeserializationStrategy<T>, previous)
/**
 * Closes the composite opened by Decoder.c with the same descriptor, after the last element read.
 */
fun CompositeDecoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)

/** shouldEncodeElementDefault; the decompiled calls lost the element index, so the first element's answer stands for all. */
fun CompositeEncoder.n(descriptor: SerialDescriptor) = shouldEncodeElementDefault(descriptor, 0)
fun CompositeEncoder.w(descriptor: SerialDescriptor, index: Int, value: Long) = encodeLongElement(descriptor, index, value)
fun CompositeEncoder.y(descriptor: SerialDescriptor, index: Int, value: String) = encodeStringElement(descriptor, index, value)
fun CompositeEncoder.s(descriptor: SerialDescriptor, index: Int, value: Boolean) = encodeBooleanElement(descriptor, index, value)
/**
 * A null value writes the format's null marker instead of calling serializer.
 */
fun <T : Any> CompositeEncoder.q(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)
/**
 * The cast is unchecked, so serializer must accept values of type T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CompositeEncoder.x(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>?, value: T) =
    encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<T>, value)
/**
 * Closes the composite opened by Encoder.c with the same descriptor.
 */
fun CompositeEncoder.b(descriptor: SerialDescriptor) = endStructure(descriptor)
