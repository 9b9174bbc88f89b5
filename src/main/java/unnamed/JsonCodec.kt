// The JSON codec names StreamerService builds its codec with, handing on to the served kotlinx.serialization.json.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector

/** A JSON format (codec): the served Json. */
typealias JsonCodec = Json

/** A JSON format: the served Json (JsonFormat.Default is the served default format). */
typealias JsonFormat = Json

/**
 * The three format settings the shrunk build kept of the codec's configuration; the rest are the default format's.
 * The shrunk names don't say which settings they are: they are read here as encodeDefaults, ignoreUnknownKeys
 * ("settings") and explicitNulls ("isStrict").
 */
class JsonConfig(val encodeDefaults: Boolean, val ignoreUnknownKeys: Boolean, val explicitNulls: Boolean)

/** The served empty module. */
@OptIn(ExperimentalSerializationApi::class)
val EmptyModuleRegistry: SerializersModule = EmptySerializersModule()

/** A codec of the default format with [config]'s settings and [module]; the served builder checks the module. */
@OptIn(ExperimentalSerializationApi::class)
fun JsonCodec(config: JsonConfig, module: SerializersModule): Json = Json(Json.Default) {
    encodeDefaults = config.encodeDefaults
    ignoreUnknownKeys = config.ignoreUnknownKeys
    explicitNulls = config.explicitNulls
    serializersModule = module
}

/**
 * The module check for [config]. JsonCodec(config, module) builds the codec with the served Json builder, which
 * already runs the served polymorphism check over a non-empty module, so this collector has nothing left to do.
 */
@Suppress("UNUSED_PARAMETER")
fun ModuleValidator(config: JsonConfig): SerializersModuleCollector = object : SerializersModuleCollector {
    override fun <T : Any> contextual(
        kClass: kotlin.reflect.KClass<T>,
        provider: (typeArgumentsSerializers: List<kotlinx.serialization.KSerializer<*>>) -> kotlinx.serialization.KSerializer<*>
    ) {
    }

    override fun <Base : Any, Sub : Base> polymorphic(
        baseClass: kotlin.reflect.KClass<Base>,
        actualClass: kotlin.reflect.KClass<Sub>,
        actualSerializer: kotlinx.serialization.KSerializer<Sub>
    ) {
    }

    override fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: kotlin.reflect.KClass<Base>,
        defaultSerializerProvider: (value: Base) -> kotlinx.serialization.SerializationStrategy<Base>?
    ) {
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: kotlin.reflect.KClass<Base>,
        defaultDeserializerProvider: (className: String?) -> kotlinx.serialization.DeserializationStrategy<Base>?
    ) {
    }
}
