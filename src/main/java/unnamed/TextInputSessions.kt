package unnamed

import unnamed.textinputsessions.DataSink
import unnamed.textinputsessions.SessionBlock
import unnamed.textinputsessions.NodeAccess
import unnamed.textinputsessions.LocalMap
import unnamed.textinputsessions.localMap
import unnamed.textinputsessions.LocalReads
import unnamed.textinputsessions.SessionChecks
import unnamed.textinputsessions.SessionOwner as ButtonRenderer
import unnamed.textinputsessions.SessionOwner as ButtonRendererImpl
import unnamed.textinputsessions.runSession

/**
 * Starts text input sessions for attached nodes.
 */
object TextInputSessions {

    /**
     * Lookup key checked on the node's owner before a session is started.
     */
    @JvmField
    val sessionHandler: Codec2 = Codec2(ValueFactory(22.toByte()), 1.toByte())

    /**
     * Starts a text input session running [block] for an attached [sink].
     *
     * Fails when the node is not attached.
     *
     * @param sink The node that asks for the session
     * @param block The session body
     */
    @JvmStatic
    suspend fun establishTextInputSession(
        sink: DataSink,
        block: SessionBlock,
    ) {
        // An unattached node always fails with an illegal state error before any lookup.
        if (sink.node.isAttached) {
            val host = NodeAccess.sessionHost(sink)
            val locals = NodeAccess.owner(sink).localMap as LocalMap
            // A session starts only when the owner's locals hold no value for sessionHandler;
            // otherwise it is rejected through rejectSession.
            if (LocalReads.get(locals, sessionHandler) == null) {
                startInputSession(host, block)
                return
            }
            SessionChecks.rejectSession()
            return
        }
        ErrorReporter.throwIllegalStateValue("establishTextInputSession called from an unattached node")
    }

    /**
     * Hands [block] to the input session of [host].
     *
     * @param host The session host of the node
     * @param block The session body
     */
    @JvmStatic
    suspend fun startInputSession(
        host: ButtonRenderer,
        block: Function2<Any?, Any?, Any?>,
    ) {
        (host as ButtonRendererImpl).runSession(block)
    }
}
