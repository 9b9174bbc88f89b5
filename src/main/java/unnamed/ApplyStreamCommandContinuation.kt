/*
 * Bundles six suspendable tasks into one continuation class and chooses among them by the variant
 * byte. The tasks are: snapping an anchored drag state onto an anchor, showing a floating
 * action-mode menu until it completes, holding an event in a state holder while it is pending, and
 * passing work on to a streamer controller, a connection handler or a broadcast command. invoke
 * makes a fresh copy through C, bound to the caller's continuation, and runs H with Unit. H uses
 * resumed as its only step marker. On the first pass it sets resumed before its single suspending
 * call and returns COROUTINE_SUSPENDED if that call suspends. On the later pass it passes the
 * result to m53.G and goes straight to the tail work.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ActionMode
import com.dorsara.streamer.StreamerService
import com.dorsara.streamer.entity.Connection
import kotlin.math.abs
import kotlin.coroutines.Continuation
import unnamed.ActionCallbackWrapper as FloatingMenuCallback
import unnamed.ChannelCloser as MenuCompletion
import unnamed.ChannelCloser as ViewEvent
import unnamed.ContextMenuPopulator as MenuSpec
import unnamed.DispatchRunnable as ShowMenuRunnable
import unnamed.TaskRunnable as MenuRunnable
import unnamed.ViewHolder as ToolbarViewHost
import unnamed.applystreamcommandcontinuation.AnchoredDragState as StreamViewModel
import unnamed.applystreamcommandcontinuation.ClipShape
import unnamed.applystreamcommandcontinuation.DropdownMenuHost as StateHolder
import unnamed.applystreamcommandcontinuation.FlowDistinct
import unnamed.applystreamcommandcontinuation.FlowDistinctContinuation
import unnamed.applystreamcommandcontinuation.FlowRestarts
import unnamed.applystreamcommandcontinuation.MenuAction
import unnamed.applystreamcommandcontinuation.MutableState2
import unnamed.applystreamcommandcontinuation.ParameterValueHolder
import unnamed.applystreamcommandcontinuation.closestTo
import unnamed.applystreamcommandcontinuation.current
import unnamed.applystreamcommandcontinuation.done
import unnamed.applystreamcommandcontinuation.end
import unnamed.applystreamcommandcontinuation.setValue
import unnamed.applystreamcommandcontinuation.signal

/**
 * first and second hold the two captured inputs. Their types depend on variant and are cast only
 * inside C and H, so a mismatched pair fails at the first cast.
 */
class ApplyStreamCommandContinuation(
    first: Any?,
    second: Any?,
    completion: Continuation<*>?,
    @JvmField val variant: Byte
) : oq4(1, completion), Function1<Any?, Any?> {
    /**
     * Stays false until the body has issued its suspending call. Because it is set before that
     * call, re-entry into H skips the setup and does not repeat the call.
     */
    @JvmField
    var resumed: Boolean = false
    @JvmField
    val first: Any? = first
    @JvmField
    val second: Any? = second

    /**
     * Makes a new instance with the same variant and inputs but the given completion, so each
     * invoke has its own resumed flag. Every variant above 4 is rebuilt as 5.
     */
    override fun C(completion: Continuation<*>): Continuation<*> {
        return when (variant.toInt()) {
            0 -> ApplyStreamCommandContinuation(
                first as StreamViewModel,
                second as Function3<Any?, Any?, Any?, Any?>,
                completion,
                0
            )

            1 -> ApplyStreamCommandContinuation(
                first as ToolbarViewHost,
                second as ClipShape,
                completion,
                1
            )

            2 -> ApplyStreamCommandContinuation(
                first as StateHolder,
                second as ViewEvent,
                completion,
                2
            )

            3 -> ApplyStreamCommandContinuation(
                first as StreamerController,
                second as Context,
                completion,
                3
            )

            4 -> ApplyStreamCommandContinuation(
                first as BaseStreamerService,
                second as Connection,
                completion,
                4
            )

            else -> ApplyStreamCommandContinuation(
                first as StreamerService,
                second as String,
                completion,
                5
            )
        }
    }

    /**
     * Variants 3 to 5 only wait on one call and return Unit. Variants 1 and 2 also run cleanup
     * whether the wait ends normally or by an exception.
     */
    override fun H(result: Any?): Any? {
        val unit = Unit
        val suspended = dm0.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val viewModel = first as StreamViewModel
                if (resumed) {
                    m53.G(result)
                } else {
                    m53.G(result)
                    // The inputs are collected with the Function3 handler through
                    // collectRestarting. The anchor snap below runs only after that call has
                    // finished, either directly or on resume.
                    val inputs = FlowDistinct(viewModel, 1)
                    val collector = FlowDistinctContinuation(second as Function3<Any?, Any?, Any?, Any?>, viewModel, null, 3)
                    resumed = true
                    if (FlowRestarts.collectRestarting(inputs, collector, this) === suspended) {
                        return suspended
                    }
                }
                val anchors = viewModel.anchors()
                val offset = viewModel.offsetState as ParameterValueHolder
                // When closestTo gives null, currentValue and settledValue are left unchanged.
                val closest = anchors.closestTo(offset.current())
                if (closest != null) {
                    // For example, an offset of 99.7 and an anchor at 100 differ by 0.3, so both
                    // values become that anchor. At 99.4 the difference is 0.6 and nothing
                    // changes.
                    val position = viewModel.anchors().positionOf(closest)
                    // Snap to the closest anchor once the offset is within half a pixel of it
                    if (abs(offset.current() - position) < 0.5f) {
                        (viewModel.currentValue as MutableState2).setValue(closest)
                        (viewModel.settledValue as MutableState2).setValue(closest)
                    }
                }
                return unit
            }

            1 -> {
                val host = first as ToolbarViewHost
                val session = host.session
                val view = host.view

                // Runs on completion or failure of the wait, but not when suspending
                fun finishMenu() {
                    // Ends the session first, then closes the menu. Off the view's looper it posts
                    // a hide runnable, created once and cached in host. On that looper it finishes
                    // the action mode directly. If the view has no handler, the comparison is
                    // against null, so a thread with a looper takes the post path.
                    session.end()
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = host.hideRunnable
                        if (hide == null) {
                            hide = MenuRunnable(host, 4)
                            host.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        host.actionMode?.finish()
                    }
                    // Removes a queued show runnable, so a menu posted but not yet shown does not
                    // appear after the wait has ended. actionMode is then cleared for the next
                    // menu.
                    val show = host.showRunnable
                    if (show != null) {
                        view.removeCallbacks(show)
                    }
                    host.actionMode = null
                }

                // On resume, if m53.G throws, the menu is still torn down before the exception
                // propagates.
                if (resumed) {
                    try {
                        m53.G(result)
                    } catch (e: Throwable) {
                        finishMenu()
                        throw e
                    }
                } else {
                    m53.G(result)
                    val menuDone = MenuCompletion()
                    val clipShape = second as ClipShape
                    var spec = MenuSpec(
                        menuDone,
                        MenuAction(host, clipShape, 0),
                        MenuAction(host, clipShape, 1),
                        view
                    )
                    // A transform may replace the spec. A null return keeps the spec built above.
                    val transform = host.menuTransform
                    if (transform != null) {
                        val replaced = transform.invoke(spec) as MenuSpec?
                        if (replaced != null) {
                            spec = replaced
                        }
                    }
                    // Shows the menu directly only on the view's own looper. Otherwise a show
                    // runnable is posted, created once and reused from host.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var show = host.showRunnable
                        if (show == null) {
                            show = ShowMenuRunnable(host, spec, menuDone, 0)
                            host.showRunnable = show
                        }
                        view.post(show)
                    } else {
                        // When startActionMode returns null, no menu is shown and H returns Unit
                        // at once, without waiting on menuDone or running finishMenu.
                        val mode = view.startActionMode(FloatingMenuCallback(spec), ActionMode.TYPE_FLOATING)
                            ?: return unit
                        host.actionMode = mode
                    }
                    try {
                        resumed = true
                        // Waits until menuDone's signal completes. A normal completion falls
                        // through to finishMenu below, and a thrown one runs it in the catch.
                        if (menuDone.signal.m(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        finishMenu()
                        throw e
                    }
                }
                finishMenu()
                return unit
            }

            2 -> {
                val viewEvent = second as ViewEvent
                // activeEvent holds viewEvent only while the wait on viewEvent.done lasts. Every
                // exit path, normal or thrown, sets it back to null.
                val mutableState = (first as StateHolder).activeEvent
                if (resumed) {
                    try {
                        m53.G(result)
                    } catch (e: Throwable) {
                        mutableState.setValue(null)
                        throw e
                    }
                } else {
                    m53.G(result)
                    try {
                        mutableState.setValue(viewEvent)
                        resumed = true
                        if (viewEvent.done.m(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        mutableState.setValue(null)
                        throw e
                    }
                }
                mutableState.setValue(null)
                return unit
            }

            3 -> {
                if (resumed) {
                    m53.G(result)
                } else {
                    m53.G(result)
                    val controller = first as StreamerController
                    val context = second as Context
                    resumed = true
                    // Hands the context to the controller. Any failure reaches this body through
                    // m53.G on resume.
                    if (controller.runWith(context, this) === suspended) {
                        return suspended
                    }
                }

                return unit
            }

            4 -> {
                if (resumed) {
                    m53.G(result)
                } else {
                    m53.G(result)
                    val service = first as BaseStreamerService
                    val connection = second as Connection
                    resumed = true
                    // Waits until the service has finished handling this connection.
                    if (service.handleConnection(connection, this) === suspended) {
                        return suspended
                    }
                }

                return unit
            }

            else -> {
                if (resumed) {
                    m53.G(result)
                } else {
                    m53.G(result)
                    val service = first as StreamerService
                    val command = second as String
                    resumed = true
                    val store = service.stateStore
                    "broadcast -> $command"
                    LogTree.debug(arrayOf<Any?>())
                    // Each command acts only when the current status shows it would change
                    // something. start acts when not running and stop when running. pause acts
                    // when the mode is not standby or paused, and resume when it is. Because pause
                    // and resume both call togglePause, the guard decides the direction. For
                    // example, "resume" while streaming normally gives Unit. Unknown commands also
                    // give Unit.
                    val outcome: Any? = when (command) {
                        "start" -> {
                            if ((store.state.value as StreamerStatus).isRunning) {
                                unit
                            } else {
                                service.startStreaming(false, this)
                            }
                        }

                        "stop" -> {
                            if (!(store.state.value as StreamerStatus).isRunning) {
                                unit
                            } else {
                                service.stopStreaming(this)
                            }
                        }

                        "pause" -> {
                            if (LifecycleUtils.isStandbyOrPaused((store.state.value as StreamerStatus).mode)) {
                                unit
                            } else {
                                service.togglePause(this)
                            }
                        }

                        "resume" -> {
                            if (!LifecycleUtils.isStandbyOrPaused((store.state.value as StreamerStatus).mode)) {
                                unit
                            } else {
                                service.togglePause(this)
                            }
                        }

                        else -> {
                            unit
                        }
                    }
                    // Only a service call can return COROUTINE_SUSPENDED. The guarded branches
                    // give Unit and fall through.
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                return unit
            }
        }
    }

    /**
     * Binds a fresh copy to the given continuation and starts it. The result is Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?): Any? {
        return (C(p1 as Continuation<*>) as ApplyStreamCommandContinuation).H(Unit)
    }
}
