/*
 * Runs a drag and a float-producing action as exclusive mutations under stateHolder's mutex, and
 * keeps a Behavior job in step with layout density. Both actions wrap their work in GuardedAction
 * and MutateBlock at Priority.Default before passing it to ButtonRenderer.runScoped. stateHolder
 * is lateinit and must be assigned before drag, awaitFloat or ensureJob run. onAttach and
 * onConfigurationChanged rebuild the job through ensureJob.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollableNode(
    callback: ValueCallback,
    enabled: Boolean,
    config: LayoutConfig,
    orientation: SessionKey
) : BaseNode(callback, enabled, config, orientation) {

    /**
     * Counts as active exactly when the holder's target state has a non-null value.
     */
    override fun hasActiveTarget(): Boolean {
        return stateHolder.target.value != null
    }

    override suspend fun drag(handler: DragHandler) {
        val holder = stateHolder
        val action = DragAction(handler, this, null)
        val mutex = holder.mutex
        val guarded = GuardedAction(holder, action, null, 0.toByte())
        ButtonRenderer.runScoped(MutateBlock(Priority.Default, mutex, guarded, null))
    }

    lateinit var stateHolder: StreamViewModel
    var jobHolder: DefaultBehavior? = null
    var job: Behavior? = null
    var lastDensity: Density? = null

    override fun onAttach() {
        ensureJob(jobHolder)
    }

    /**
     * result starts at initial and FloatAction may overwrite it while runScoped runs. If the
     * action never writes it, the caller gets initial back unchanged.
     */
    suspend fun awaitFloat(initial: Float): Float {
        val result = Ref.FloatRef()
        result.element = initial
        val holder = stateHolder
        val action = FloatAction(this, result, initial, null)
        val mutex = holder.mutex
        val guarded = GuardedAction(holder, action, null, 0.toByte())
        ButtonRenderer.runScoped(MutateBlock(Priority.Default, mutex, guarded, null))
        return result.element
    }

    /**
     * The job is rebuilt only while attached and only when the density differs from the last one
     * recorded. A null lastDensity always forces a rebuild.
     */
    override fun onConfigurationChanged() {
        refresh()
        if (isAttached) {
            val wv: Density = ButtonRenderer.layoutOf(this).density
            val previous = lastDensity
            if (previous == null || previous != wv) {
                lastDensity = wv
                ensureJob(jobHolder)
            }
        }
    }

    val isHorizontalRtl: Boolean
        get() = ButtonRenderer.layoutOf(this).layoutDirection === LayoutDirection.Rtl && orientation === SessionKey.Horizontal

    /**
     * A non-null behavior is used as given. Otherwise a default behavior is built from the current
     * density, which is also recorded in lastDensity so that a later onConfigurationChanged with
     * the same density skips the rebuild.
     */
    fun ensureJob(behavior: DefaultBehavior?) {
        var behavior = behavior
        if (behavior == null) {
            val spec = CanvasHandleDefaults.defaultSpec
            val handler = CanvasHandleDefaults.defaultHandler
            val wv: Density = ButtonRenderer.layoutOf(this).density
            lastDensity = wv
            val itemFactory = EglCore(stateHolder, handler, DensityHolder(wv, 0.toByte()), 3.toByte())
            behavior = DefaultBehavior(itemFactory, spec)
        }
        job = behavior
    }
}
