@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.HttpClientConfig

/** The engine block of a client config (HttpClientConfig.engineConfig, which Ktor keeps internal). */
val HttpClientConfig<*>.l: Any get() = engineConfig
