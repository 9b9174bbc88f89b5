package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Ktor client steps that ApiClient calls under shrunk names. ApiClient.kt imports each one by name (holders with
// `import … as`), so they stay out of the way of other files that use the same short names for other things.

/** The client plugins ApiClient installs. */
object ClientPlugins {
    /** HttpTimeout, installed with its default configuration like ApkUpdater's clients. */
    @JvmField
    val d: HttpClientPlugin<*, *> = HttpTimeout
}

/** Static helpers of URLBuilder and of the decoded parameters builder. */
object UrlSteps {
    /** takeFrom(url): the builder takes every part of url. */
    @JvmStatic
    fun n(builder: URLBuilder, url: Url): URLBuilder = builder.takeFrom(url)

    /** The encoded path, set from a path string such as "/api/v1/activate". */
    @JvmStatic
    fun g(builder: URLBuilder, path: String) {
        builder.encodedPath = path
    }

    /** The decoded view of an encoded parameters builder: names and values URL-decoded. */
    @JvmStatic
    fun g(encoded: StringValuesBuilder): StringValues {
        val decoded = ParametersBuilder()
        for (name in encoded.names()) {
            val values = encoded.getAll(name) ?: emptyList()
            decoded.appendAll(name.decodeURLQueryComponent(), values.map { it.decodeURLQueryComponent(plusIsSpace = true) })
        }
        return decoded.build()
    }

    /** encodeURLParameter; spaceToPlus is true for values. */
    @JvmStatic
    fun f(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)
}

/** The body's TypeInfo: its class and, when known, its Kotlin type. The flag is not used. */
fun bodyTypeInfo(type: KClass<*>, unused: Boolean, kotlinType: KType?): TypeInfo = TypeInfo(type, kotlinType)

/** bodyAsText in the given charset. */
object ResponseBodies {
    @JvmStatic
    suspend fun m(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)
}

/** install(plugin) { configure(this) }, for a plugin whose builder type is not known here. */
@Suppress("UNCHECKED_CAST")
fun HttpClientConfig<*>.v(plugin: HttpClientPlugin<*, *>, configure: Function1<Any?, Any?>) {
    install(plugin as HttpClientPlugin<Any, Any>) { configure(this) }
}

/** invoke of a one-argument function. */
fun Function1<Any?, Any?>.v(argument: Any?): Any? = invoke(argument)

/** invoke of a two-argument function. */
fun Function2<Any?, Any?, Any?>.i(first: Any?, second: Any?): Any? = invoke(first, second)

/** host */
var URLBuilder.a: String by URLBuilder::host

/** protocol */
var URLBuilder.d: URLProtocol by URLBuilder::protocol

/** port; 0 means the protocol's default port */
fun URLBuilder.e(port: Int) {
    this.port = port
}

/** build */
fun URLBuilder.b(): Url = build()

/** append(name, value) */
fun StringValuesBuilder.a(name: String, value: String) = append(name, value)

/** appendAll(name, values) */
fun StringValuesBuilder.e(name: String, values: Iterable<String>) = appendAll(name, values)

/** names() */
fun StringValues.b(): Set<String> = names()

/** url */
val HttpRequestBuilder.a: URLBuilder get() = url

/** method */
var HttpRequestBuilder.b: HttpMethod by HttpRequestBuilder::method

/** body */
var HttpRequestBuilder.d: Any
    @OptIn(InternalAPI::class) get() = body
    @OptIn(InternalAPI::class) set(value) { body = value }

/** bodyType */
@OptIn(InternalAPI::class)
fun HttpRequestBuilder.a(type: TypeInfo) {
    bodyType = type
}

/** Checks a header value before it is set. */
@OptIn(InternalAPI::class)
fun HeadersBuilder.B(value: String) {
    HttpHeaders.checkHeaderValue(value)
}

/** The values of one header as a list that writes through to the builder. */
fun HeadersBuilder.h(name: String): MutableList<String> = HeaderValueList(this, name)

private class HeaderValueList(val headers: HeadersBuilder, val name: String) : AbstractMutableList<String>() {
    private fun values(): List<String> = headers.getAll(name) ?: emptyList()
    override val size: Int get() = values().size
    override fun get(index: Int): String = values()[index]
    override fun add(index: Int, element: String) {
        val list = values().toMutableList()
        list.add(index, element)
        headers.remove(name)
        headers.appendAll(name, list)
    }
    override fun removeAt(index: Int): String {
        val list = values().toMutableList()
        val removed = list.removeAt(index)
        headers.remove(name)
        if (list.isNotEmpty()) headers.appendAll(name, list)
        return removed
    }
    override fun set(index: Int, element: String): String {
        val list = values().toMutableList()
        val old = list.set(index, element)
        headers.remove(name)
        headers.appendAll(name, list)
        return old
    }
    override fun clear() {
        headers.remove(name)
    }
}

/** GET */
val HttpMethod.Companion.b: HttpMethod get() = HttpMethod.Get

/** application/json */
val ContentType.Application.a: ContentType get() = ContentType.Application.Json

/** The empty body. */
val EmptyContent.a: EmptyContent get() = EmptyContent

/** 200 OK */
val HttpStatusCode.Companion.l: HttpStatusCode get() = HttpStatusCode.OK

/** The numeric status code. */
val HttpStatusCode.h: Int get() = value

/** headers */
fun HttpResponse.a(): Headers = headers

/** The first value of a header, or null. */
fun Headers.f(name: String): String? = get(name)
