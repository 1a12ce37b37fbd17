package Sa

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/** kotlinx.serialization SealedClassSerializer: a sealed base class with its subclasses and their serializers. */
@OptIn(InternalSerializationApi::class)
fun <T : Any> e_2(serialName: String, baseClass: KClass<T>, subclasses: Array<KClass<out T>>, serializers: Array<KSerializer<out T>>): KSerializer<T> =
    SealedClassSerializer(serialName, baseClass, subclasses, serializers)
