// Names StreamerService uses for members of the served kotlinx.serialization JSON format (see unnamed/JsonCodec.kt).
package unnamed.streamerservice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector

/** JsonFormat.Default: the served default format (the Json companion) under its own name. */
val Json.Default.Default: Json get() = this

/** The format's serializers module. */
val Json.module: SerializersModule get() = serializersModule

/** The configuration's settings that JsonConfig keeps (see JsonConfig). */
val JsonConfiguration.settings: Boolean get() = ignoreUnknownKeys

@OptIn(ExperimentalSerializationApi::class)
val JsonConfiguration.isStrict: Boolean get() = explicitNulls

/** Hands the module's registrations to [collector]. */
fun SerializersModule.visit(collector: SerializersModuleCollector) = dumpTo(collector)
