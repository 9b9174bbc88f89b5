// The served Compose text-input internals under the names TextInputSessions.kt calls them (its copy of Compose's
// establishTextInputSession): the node asking for a session, its owner (the Compose view) and its composition locals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")
package unnamed.textinputsessions

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope

/** The node that asks for a text input session. */
typealias DataSink = PlatformTextInputModifierNode

/** The session body: a suspend block on the session scope, as Function2(scope, continuation). */
typealias SessionBlock = Function2<Any?, Any?, Any?>

/** The composition locals a layout node was composed with. */
typealias LocalMap = CompositionLocalMap

/** The Compose view that owns the node and runs its text input sessions (Compose's Owner, which is internal). */
class SessionOwner(@JvmField val owner: Any)

object NodeAccess {
    /** The owner that runs the node's text input sessions. */
    @JvmStatic
    fun sessionHost(node: DelegatableNode): SessionOwner = SessionOwner(node.requireOwner())

    /** The layout node of the node: its localMap holds the composition locals it was composed with. */
    @JvmStatic
    fun owner(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
}

/** The composition locals the layout node was composed with. */
val LayoutNode.localMap: CompositionLocalMap
    get() = compositionLocalMap

object LocalReads {
    /** The value [local] has in [locals] (its default where none is provided). */
    @JvmStatic
    fun get(locals: CompositionLocalMap, local: CompositionLocal<*>): Any? = locals[local as CompositionLocal<Any?>]
}

object SessionChecks {
    /**
     * A text input interceptor is provided (sessionHandler holds a value): this copy does not chain sessions through
     * interceptors, so the session is refused. Inferred from the caller, which only calls this where Compose would
     * hand the session to the interceptor.
     */
    @JvmStatic
    fun rejectSession(): Nothing =
        throw UnsupportedOperationException("A text input interceptor is set: the session is not started")
}

/** Runs [block] as the owner's text input session (Owner.textInputSession; it returns only by throwing). */
suspend fun SessionOwner.runSession(block: Function2<Any?, Any?, Any?>) {
    (owner as Owner).textInputSession(block as suspend PlatformTextInputSessionScope.() -> Nothing)
}
