package unnamed.streamerutils2

// Holders of the names StreamerUtils2.kt calls: served Compose/activity/emoji2 types under those names, and the
// app's own socket and dependency-component holders, written from their callers.

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Connector
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.node.DelegatableNode
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.net.SocketAddress
import java.nio.channels.SelectionKey
import java.nio.channels.SocketChannel
import java.nio.channels.spi.SelectorProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.ComponentHolder
import unnamed.SocketConfig

// ---- Compose runtime and ui ----

/** The child composition context a composer builds for a subcomposition (Composer.buildContext). */
typealias ChildCompositionContext = CompositionContext

/** A modifier node that asks its ancestors to bring it into view. */
typealias ListenerHost = DelegatableNode

// ---- Compose color spaces ----

typealias AnchorPoint = ColorSpace

typealias ChromaticPoint = WhitePoint

typealias ColorConnector = Connector

/** The white point colors are adapted to: D50, the white of the XYZ connection space. */
object Illuminants {
    @JvmField
    val referenceWhite: WhitePoint = Illuminant.D50
}

// ---- activity results and emoji2 ----

/** A result known without starting the activity (ActivityResultContract.getSynchronousResult). */
typealias ImmediateResult = ActivityResultContract.SynchronousResult<Any?>

/** The emoji metadata a loader callback receives once loading is done. */
typealias Scheduler = MetadataRepo

/** A holder of an int count that starts empty (0). */
class EmptyStateValue(@JvmField var value: Int)

// ---- client sockets ----

/** Opens channels for client sockets from one selector provider. */
class SocketManager(@JvmField val provider: SelectorProvider = SelectorProvider.provider())

/** The address a client socket connects to. */
class InetRemoteAddress(@JvmField val address: SocketAddress)

/** A non-blocking client socket channel with the manager it came from and the options applied to it. */
class TcpConnection(
    @JvmField val channel: SocketChannel,
    @JvmField val manager: SocketManager,
    @JvmField val options: SocketConfig
) {
    /** Starts the connect and, when it doesn't finish at once, waits on a selector until the channel is connected. */
    suspend fun connect(address: SocketAddress) {
        if (channel.connect(address)) {
            return
        }
        withContext(Dispatchers.IO) {
            manager.provider.openSelector().use { selector ->
                channel.register(selector, SelectionKey.OP_CONNECT)
                while (!channel.finishConnect()) {
                    ensureActive()
                    selector.select(100L)
                    selector.selectedKeys().clear()
                }
            }
        }
    }
}

// ---- the app's dependency component: view models the component makes ----

/** An activity that holds (or whose application holds) the app's component. */
typealias ScannerHost = ComponentActivity

/** The factory of every view model the component doesn't make: the activity's default factory. */
typealias HandlerConfig = ViewModelProvider.Factory

/** The entry point an activity reads from the component to build its view-model factory. */
interface ServiceEntryPoint

/** The component side of ServiceEntryPoint: the names of the model classes it makes and the two components those models are built from. */
interface ServiceComponent : ServiceEntryPoint {
    fun createHandle(): Set<String>

    /** The application's component. */
    val primary: Any

    /** The component retained across the activity's configuration changes. */
    val secondary: Any
}

/** The two components a view model of the component is built from; the first of them that is a factory makes the models. */
class ServicePair(@JvmField val primary: Any, @JvmField val secondary: Any) {
    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val factory = secondary as? ViewModelProvider.Factory ?: primary as? ViewModelProvider.Factory
            ?: throw IllegalStateException("The component makes no view models: " + modelClass.name)
        return factory.create(modelClass, extras)
    }
}

/** The activity's view-model factory: models named in keys come from the component, all others from delegate. */
class ServiceHandler(
    @JvmField val keys: Set<String>,
    @JvmField val delegate: ViewModelProvider.Factory,
    @JvmField val pair: ServicePair
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in keys) pair.create(modelClass, extras) else delegate.create(modelClass, extras)
}

object CommonHelpers {
    /** The entry point of the component that host (an activity or its application) holds. */
    @JvmStatic
    fun <T> entryPoint(host: Any, entryPoint: Class<T>): T {
        val holder = host as? ComponentHolder ?: (host as ComponentActivity).application as ComponentHolder
        return entryPoint.cast(holder.component())
    }
}

// ---- the list selector's dropdown ----

/** The dropdown's onExpandedChange: keeps the expanded value the box asks for in the remembered state (kind tells the call sites apart). */
class StateToggle(@JvmField val state: androidx.compose.runtime.MutableState<Any?>, @JvmField val kind: Byte) : unnamed.Callback {
    override fun invoke(expanded: Any?): Any? {
        state.value = expanded
        return Unit
    }
}

// ---- the settings export ----

/** The stores the settings export reads. */
object StoreHelpers {
    /** The app's ObjectBox store (StreamerUtils.boxStore, opened by App). */
    @JvmStatic
    val boxStore: io.objectbox.BoxStore
        get() = unnamed.StreamerUtils.boxStore

    /** Writes an image layer's stored fields under their property names; [fields] is unused (always null). */
    @JvmStatic
    fun writeImageLayer(config: com.dorsara.streamer.entity.ImageLayerConfig, fields: Any?, json: org.json.JSONObject, mask: Int) {
        EntityJson.writeFields(config, json)
    }

    /** Writes a web layer's stored fields under their property names; [fields] is unused (always null). */
    @JvmStatic
    fun writeWebLayer(config: com.dorsara.streamer.entity.WebLayerConfig, fields: Any?, json: org.json.JSONObject, mask: Int) {
        EntityJson.writeFields(config, json)
    }
}
