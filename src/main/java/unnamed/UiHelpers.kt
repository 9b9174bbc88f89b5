/*
 * Gathers static helpers on UiHelpers' companion for several parts of the app: Compose focus
 * traversal and focus requests, drawing of graphics layers on software and hardware canvases,
 * hand-written restartable composables, byte escaping of NAL payloads, HMAC key expansion, overlay
 * settings written into JSON, text ellipsis offsets and reflective factories. The focus methods
 * work as a set: requestFocusOnNode walks ancestor chains, asks canDeactivateFocus whether the
 * current focus may leave, and registers read observation through observeSnapshot. The visit
 * methods run enter and exit callbacks, each guarded by a per-node flag, and compare the owner's
 * active focus target before and after the callback. writePauseOverlays builds its id arrays
 * through collectTrackIds, and composeStateBinding hands its remembered tracker and callback on to
 * composeLifecycleEffect. The other helpers stand alone and share no state with each other.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.content.Context
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.node.observeReads
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.WebLayerConfig
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.Arrays
import javax.crypto.Mac
import javax.crypto.SecretKey
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject
import unnamed.SettingsDataStore as CoroutineScope // the settings store these functions read and write
import unnamed.uihelpers.AndroidLocals
import unnamed.uihelpers.ArrayOf
import unnamed.uihelpers.BaseViewModel
import unnamed.uihelpers.BufferedFlowOperator
import unnamed.uihelpers.ComposerSlots
import unnamed.uihelpers.CompositionLocals
import unnamed.uihelpers.DensityInfo
import unnamed.uihelpers.EffectUtils
import unnamed.uihelpers.EmptyContext
import unnamed.uihelpers.Exceptions
import unnamed.uihelpers.FileErrors
import unnamed.uihelpers.FlowSource
import unnamed.uihelpers.FusibleSource
import unnamed.uihelpers.ImageLayerColumns
import unnamed.uihelpers.InCondition
import unnamed.uihelpers.LifecycleHost
import unnamed.uihelpers.LifecycleLocals
import unnamed.uihelpers.OverflowPolicy
import unnamed.uihelpers.RetryableIOException
import unnamed.uihelpers.ServiceContext
import unnamed.uihelpers.StateUtils
import unnamed.uihelpers.StreamerUiState
import unnamed.uihelpers.Surface2
import unnamed.uihelpers.TextSegment
import unnamed.uihelpers.UiComposer
import unnamed.uihelpers.VectorIcon
import unnamed.uihelpers.WebLayerColumns
import unnamed.uihelpers.get
import unnamed.uihelpers.getDefaultsInvalid
import unnamed.uihelpers.lifecycle
import unnamed.uihelpers.mutedImageIds
import unnamed.uihelpers.mutedWebIds
import unnamed.uihelpers.pauseImageIds
import unnamed.uihelpers.pauseWebIds
import unnamed.uihelpers.readModes
import unnamed.uihelpers.shouldExecute
import unnamed.uihelpers.standbyImageIds
import unnamed.uihelpers.standbyWebIds
import unnamed.uihelpers.updateBlock
import kotlin.jvm.internal.Ref.ObjectRef as ValueHolder2 // a plain mutable holder here
import unnamed.uihelpers.BloqueInteractionFailed
import unnamed.uihelpers.ComposableContent as ComposableBlock
import unnamed.uihelpers.DelegatingNodeBase
import unnamed.uihelpers.FocusAccess as MediaUtils
import unnamed.uihelpers.FocusNodeLambda
import unnamed.uihelpers.FocusProbe
import unnamed.uihelpers.FocusRedirect
import unnamed.uihelpers.FocusResult
import unnamed.uihelpers.FocusState
import unnamed.uihelpers.FocusTarget
import unnamed.uihelpers.LayoutNodeRef
import unnamed.uihelpers.LayoutTreeNode
import unnamed.uihelpers.ModifierNodeHost2
import unnamed.uihelpers.NodeAccess as ButtonRenderer
import unnamed.uihelpers.NodeChecks
import unnamed.uihelpers.NodeVector
import unnamed.uihelpers.OwnerView
import unnamed.uihelpers.SnapshotObserverHolder
import unnamed.uihelpers.StringMerger
import unnamed.uihelpers.TailNode
import unnamed.uihelpers.activeFocusTarget
import unnamed.uihelpers.fetchFocusCallbacks
import unnamed.uihelpers.isFocusable
import unnamed.uihelpers.isOngoing
import unnamed.uihelpers.isProcessingCustomEnter
import unnamed.uihelpers.isProcessingCustomExit
import unnamed.uihelpers.observer
import unnamed.uihelpers.onReadsChanged
import unnamed.uihelpers.parentNode
import unnamed.uihelpers.pauseNotification
import unnamed.uihelpers.requestRedraw
import unnamed.uihelpers.setActiveFocusTarget
import unnamed.uihelpers.transactions
import unnamed.uihelpers.value
import unnamed.uihelpers.DrawScopeHost
import unnamed.uihelpers.GraphicsLayerRef
import unnamed.uihelpers.drawContext
import unnamed.uihelpers.currentCanvas
import unnamed.uihelpers.layer
import unnamed.uihelpers.NativeCanvasUtils
import unnamed.uihelpers.drawOffset
import unnamed.uihelpers.shr
import unnamed.uihelpers.and
import unnamed.uihelpers.outsetLeft
import unnamed.uihelpers.outsetTop
import unnamed.uihelpers.outsetRight
import unnamed.uihelpers.outsetBottom
import unnamed.uihelpers.paint
import unnamed.uihelpers.Factories
import unnamed.uihelpers.setAlpha
import unnamed.uihelpers.setBlendMode
import unnamed.uihelpers.setColorFilter
import unnamed.uihelpers.nativePaint
import unnamed.uihelpers.alpha
import unnamed.uihelpers.colorFilter
import unnamed.uihelpers.blendMode
import unnamed.uihelpers.compositingStrategy
import unnamed.uihelpers.matrix
import unnamed.uihelpers.PackedOffsets
import unnamed.uihelpers.prepare
import unnamed.uihelpers.hasDisplayList
import unnamed.uihelpers.density
import unnamed.uihelpers.layoutDirection
import unnamed.uihelpers.drawBlock
import unnamed.uihelpers.shadowElevation
import unnamed.uihelpers.outline
import unnamed.uihelpers.RectOutline
import unnamed.uihelpers.DrawCanvas
import unnamed.uihelpers.RoundedOutline
import unnamed.uihelpers.clipPath
import unnamed.uihelpers.PathFactory
import unnamed.uihelpers.LayerPath
import unnamed.uihelpers.PathOutline
import unnamed.uihelpers.tracker
import unnamed.uihelpers.isTracking
import unnamed.uihelpers.TrackingChecks
import unnamed.uihelpers.LayerSet
import unnamed.uihelpers.dependencySet
import unnamed.uihelpers.dependency
import unnamed.uihelpers.oldDependencySet
import unnamed.uihelpers.oldDependency
import unnamed.uihelpers.parentUsageCount
import unnamed.uihelpers.NativeDrawCanvas
import unnamed.uihelpers.drawScope
import unnamed.uihelpers.LayerDrawScope
import unnamed.uihelpers.currentDensity
import unnamed.uihelpers.currentLayoutDirection
import unnamed.uihelpers.currentSize
import unnamed.uihelpers.setDensity
import unnamed.uihelpers.setLayoutDirection
import unnamed.uihelpers.setCanvas
import unnamed.uihelpers.setSize
import unnamed.uihelpers.drawContent

/**
 * Abstract base whose companion carries every helper; forOrientation is the one place here that
 * builds an instance, through the LandscapeHelper subclass.
 */
abstract class UiHelpers {

  constructor(amfWriter: AmfWriter) {
    Rect()
  }

  /**
   * No-argument constructor for subclasses that need no AmfWriter.
   */
  constructor()

  companion object {
    /** Observes the snapshot reads of block for the node, which hears of a change in onObservedReadsChanged. */
    @JvmStatic
    fun <T> observeReads(node: T, block: () -> Unit) where T : androidx.compose.ui.Modifier.Node,
        T : androidx.compose.ui.node.ObserverModifierNode = node.observeReads(block)

    /** The stdlib's listOf(vararg) for the Java settings screens (VideoSettingsContent); a JVM name only. */
    @JvmStatic
    @JvmName("listOf")
    fun listOfElements(elements: Array<out Any?>): List<Any?> = elements.asList()

    /** The stdlib's arrayListOf(vararg) for the Java licence parser (VideoSettingsContent); a JVM name only. */
    @JvmStatic
    @JvmName("arrayListOf")
    fun arrayListOfElements(elements: Array<out Any?>): ArrayList<Any?> = arrayListOf(*elements)

    /** The served material3 Checkbox(checked, onCheckedChange); modifier, enabled and colors take their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: androidx.compose.ui.Modifier?,
        enabled: Boolean, colors: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
      // Bit 8 of defaults marks the fourth parameter, enabled, as defaulted; in that case true is
      // passed whatever enabled holds, otherwise the given value goes through.
      MultiSelectItems.checkbox(checked, onCheckedChange, modifier, (defaults and 8) != 0 || enabled, composer)
    }

    /** A padded box of the content (VideoSettingsContent kind 6), handing on to SettingsBoxes.styledBox. */
    @JvmStatic
    fun StyledBox(modifier: androidx.compose.ui.Modifier?, style: ContentStyle, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int) {
      // content arrives untyped and is cast to a two-argument function before styledBox gets it; a
      // lambda of any other shape fails here with a ClassCastException.
      @Suppress("UNCHECKED_CAST")
      SettingsBoxes.styledBox(modifier, style, content as (Any?, Any?) -> Any?, composer)
    }

    /** A settings sheet (VideoSettingsContent kind 7), handing on to SettingsBoxes.sheetLayout. */
    @JvmStatic
    fun SheetLayout(state: SheetState, onDismiss: Action, onSubmit: Action, composer: androidx.compose.runtime.Composer,
        changed: Int) {
      SettingsBoxes.sheetLayout(state, onDismiss, onSubmit, composer)
    }

    // With @JvmField these icon slots are plain static fields that Java code can read and write
    // directly; each starts as null.
    @JvmField
    var overlayPauseState: VectorIcon? = null

    @JvmField
    var overlayStandbyState: VectorIcon? = null

    @JvmField
    var overlayMutedState: VectorIcon? = null

    @JvmField
    var overlayBlackoutState: VectorIcon? = null

    @JvmStatic
    fun flushLayoutNode(layoutNode: StringMerger) {
      // requireLayoutNode resolves the layout node that owns this node, and requestRedraw asks for
      // that node to be drawn again.
      ButtonRenderer.requireLayoutNode(layoutNode).requestRedraw()
    }

    @JvmStatic
    fun emitTextAction(snackBar: UiComposer, str: ComposableBlock) {
      // Calls the composable block with the given composer and a changed value of 1.
      str.invoke(snackBar, 1)
    }

    @JvmStatic
    fun isNegligible(value: Float): Boolean {
      // True for NaN and for any magnitude under half a unit, e.g. 0.49f or -0.3f; exactly 0.5f or
      // -0.5f counts as not negligible.
      return value.isNaN() || Math.abs(value) < 0.5f
    }

    @JvmStatic
    fun observeSnapshot(node: ModifierNodeHost2, block: () -> Unit) {
      // The observer holder is created once per node and stored in ownerScope, so later calls
      // reuse the same scope object and its earlier observations.
      var snapshotObserverNodeHost = node.ownerScope
      if (snapshotObserverNodeHost == null) {
        snapshotObserverNodeHost = SnapshotObserverHolder(node as LayoutNodeRef)
        node.ownerScope = snapshotObserverNodeHost
      }
      // Reads made while block runs are recorded against the holder; when any of them changes,
      // SnapshotObserverHolder.onReadsChanged is called for it.
      val snapshotObserver = (ButtonRenderer.requireOwner(node) as OwnerView).snapshotObserver
      snapshotObserver.observer.observeReads(snapshotObserverNodeHost, SnapshotObserverHolder.onReadsChanged, block)
    }

    @JvmStatic
    fun addTrimmedSegment(
      segments: ValueHolder2<ArrayList<TextSegment>>,
      text: String,
      start: Int,
      end: Int,
      tag: String
    ) {
      // The substring covers start inclusive to end exclusive and is trimmed, so leading and
      // trailing whitespace never reaches a segment.
      val trimedText = text.substring(start, end).trim()
      // A range that is empty or only whitespace adds nothing, so segments holds no blank entries.
      if (trimedText.isEmpty()) return
      segments.value.add(TextSegment(trimedText, tag))
    }

    @JvmStatic
    suspend fun writePauseOverlays(
      layerRepo: BoxQuery<ImageLayerConfig>,
      widgetRepo: BoxQuery<WebLayerConfig>,
      minicap: CoroutineScope,
      config: JSONObject
    ) {
      // Each overlay array merges the layer ids of one image-feed set and one web-feed set from
      // the settings store; the same two repositories serve all three arrays.
      val pauseOverlays = collectTrackIds(
        minicap, PreviewOverlayPrefs.pauseImageIds, PreviewOverlayPrefs.pauseWebIds, layerRepo, widgetRepo
      )
      config.put("pause_overlays", pauseOverlays)

      val standbyOverlays = collectTrackIds(
        minicap, PreviewOverlayPrefs.standbyImageIds, PreviewOverlayPrefs.standbyWebIds, layerRepo, widgetRepo
      )
      config.put("standby_overlays", standbyOverlays)

      val mutedOverlays = collectTrackIds(
        minicap, PreviewOverlayPrefs.mutedImageIds, PreviewOverlayPrefs.mutedWebIds, layerRepo, widgetRepo
      )
      config.put("muted_overlays", mutedOverlays)

      // The three mode lists are read straight from the store and written unchanged under their
      // own keys.
      val muteModes = PreviewOverlayPrefs.readModes(minicap, PreviewOverlayPrefs.muteModes)
      config.put("mute_modes", muteModes)

      val blackoutModes = PreviewOverlayPrefs.readModes(minicap, PreviewOverlayPrefs.blackoutModes)
      config.put("blackout_modes", blackoutModes)

      val overlayModes = PreviewOverlayPrefs.readModes(minicap, PreviewOverlayPrefs.previewOverlayModes)
      config.put("preview_overlay_modes", overlayModes)

      // The stored flag is cast to Boolean, so this setting must hold a boolean value when this
      // runs.
      val pauseNotification = PreviewOverlayPrefs.pauseNotification.get(minicap) as Boolean
      config.put("pause_notification", pauseNotification)
    }

    @JvmStatic
    fun visitActiveChildrenFocus(node: FocusTarget, passedEvent: Int): FocusResult? {
      // Looks for an exit handler along the chain of active focus, deepest node first: an
      // ActiveParent passes the request down to its focused child and only runs its own exit
      // callback when the child reports None.
      return when (node.focusState) {
        FocusState.ActiveParent -> {
          // An ActiveParent is expected to always have a focused child; if none is found the
          // inconsistency goes to Logger.fail and null comes back instead of a result.
          val focusedChild = MediaUtils.activeChild(node)
          if (focusedChild == null) {
            Logger.fail("ActiveParent with no focused child")
            return null
          }
          // Recursion reaches the Active leaf first, so a Cancelled or Redirected result from a
          // deeper node is returned before any ancestor's onExit is run.
          val childResult = visitActiveChildrenFocus(focusedChild, passedEvent)
          val redirect = if (childResult != FocusResult.None) childResult else null
          if (redirect != null) {
            return redirect
          }
          // The isProcessingCustomExit flag blocks re-entry: if onExit itself triggers another
          // traversal that reaches this node, that nested visit skips the callback and yields
          // None. The finally block clears the flag even when the callback throws.
          if (!node.isProcessingCustomExit) {
            node.isProcessingCustomExit = true
            try {
              val callbacks = node.fetchFocusCallbacks()
              val probe = FocusProbe(passedEvent)
              val focusOwner = (ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed
              // The focus owner's active target is read before and after onExit; a difference
              // shows that the callback moved focus elsewhere.
              val focusedItemBeforeUpdate = focusOwner.activeFocusTarget()
              callbacks.onExit(probe)
              val focusedItemAfterUpdate = focusOwner.activeFocusTarget()
              // A callback that cancels the probe stops the focus change, whatever else it did.
              if (probe.isCanceled) {
                return FocusResult.Cancelled
              }
              // Focus that stayed put, or that was cleared to null, counts as no redirection.
              if (focusedItemBeforeUpdate === focusedItemAfterUpdate || focusedItemAfterUpdate == null) {
                return FocusResult.None
              }
              // Focus moved, but the redirect target is still the default one, so the move is
              // reported as Cancelled rather than Redirected.
              if (FocusRedirect.currentTarget === FocusRedirect.defaultTarget) {
                return FocusResult.Cancelled
              }
              return FocusResult.Redirected
            } finally {
              node.isProcessingCustomExit = false
            }
          }
          FocusResult.None
        }
        // A Captured node keeps focus, so any attempt to leave it is cancelled; Active and
        // Inactive nodes have nothing to pass down and report None.
        FocusState.Captured -> FocusResult.Cancelled
        FocusState.Active, FocusState.Inactive -> FocusResult.None
      }
    }

    @JvmStatic
    fun visitFocusTargetsDown(node: FocusTarget, passedEvent: Int): FocusResult? {
      // Same pattern as the exit path, but runs onEnter once, guarded by isProcessingCustomEnter;
      // a nested call on the same node returns None without running the callback again.
      if (!node.isProcessingCustomEnter) {
        node.isProcessingCustomEnter = true
        try {
          val callbacks = node.fetchFocusCallbacks()
          val probe = FocusProbe(passedEvent)
          val focusOwner = (ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed
          val focusedItemBeforeUpdate = focusOwner.activeFocusTarget()
          // A callback that changes the active target to a non-null node other than the one before
          // is treated as a redirect; cancelling the probe wins over that.
          callbacks.onEnter(probe)
          val focusedItemAfterUpdate = focusOwner.activeFocusTarget()
          if (probe.isCanceled) {
            return FocusResult.Cancelled
          }
          if (focusedItemBeforeUpdate !== focusedItemAfterUpdate && focusedItemAfterUpdate != null) {
            if (FocusRedirect.currentTarget === FocusRedirect.defaultTarget) {
              return FocusResult.Cancelled
            }
            return FocusResult.Redirected
          }
          return FocusResult.None
        } finally {
          node.isProcessingCustomEnter = false
        }
      }
      return FocusResult.None
    }

    @JvmStatic
    fun visitAncestorsFocus(node: FocusTarget, passedEvent: Int): FocusResult? {
      // Decides what happens when focus comes from outside this subtree: nodes that already hold
      // focus need nothing, an ActiveParent runs exit handling on its focused chain, and an
      // Inactive node looks up to its nearest focus-target ancestor.
      return when (node.focusState) {
        FocusState.Active, FocusState.Captured -> FocusResult.None
        FocusState.ActiveParent -> {
          val focusedChild = MediaUtils.activeChild(node)
          if (focusedChild == null) {
            Logger.fail("ActiveParent with no focused child")
            return null
          }
          // The ActiveParent branch returns whatever the exit walk from the focused child gives,
          // including null when that walk finds an inconsistent chain.
          visitActiveChildrenFocus(focusedChild, passedEvent)
        }
        FocusState.Inactive -> {
          // Ancestor search needs an attached node; a detached one is reported through
          // NodeChecks.fail before the walk starts.
          if (!node.node.isAttached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
          }
          // Find the nearest focus target among the ancestors, looking into delegating nodes too.
          var current: ModifierNodeHost2? = node.node.parent
          // The walk starts at this node's parent inside its own modifier chain and then moves up
          // layout node by layout node.
          var layoutNode: LayoutTreeNode? = ButtonRenderer.requireLayoutNode(node)
          var parent: FocusTarget? = null
          search@ while (layoutNode != null) {
            // aggregateChildKindSet on the head lets a whole layout node be skipped when nothing
            // in its chain carries the 0x400 kind bit.
            if (((layoutNode.nodes.head as ModifierNodeHost2).aggregateChildKindSet and 0x400) != 0) {
              while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                  var candidate: ModifierNodeHost2? = current
                  var stack: NodeVector? = null
                  while (candidate != null) {
                    if (candidate is FocusTarget) {
                      parent = candidate
                      break@search
                    }
                    // A delegating node may hold several delegates with the 0x400 bit. With
                    // exactly one, the loop steps into it directly; with more, the current
                    // candidate and each further match are pushed onto a stack of 16 initial slots
                    // and visited later, depth first.
                    if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                      var delegate = candidate.delegate
                      var count = 0
                      while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                          count++
                          if (count == 1) {
                            candidate = delegate
                          } else {
                            if (stack == null) {
                              stack = NodeVector(arrayOfNulls<ModifierNodeHost2>(16))
                            }
                            if (candidate != null) {
                              stack.add(candidate)
                              candidate = null
                            }
                            stack.add(delegate)
                          }
                        }
                        delegate = delegate.child
                      }
                      // When exactly one delegate matched, candidate already points at it and the
                      // loop re-examines it without popping the stack.
                      if (count == 1) {
                        continue
                      }
                    }
                    // An exhausted branch resumes from the stack; popOrNull gives null once the
                    // stack is empty or was never created, which ends this candidate loop.
                    candidate = ButtonRenderer.popOrNull(stack)
                  }
                }
                current = current.parent
              }
            }
            // After a layout node's chain is used up, the walk jumps to the parent layout node and
            // starts from the tail of its modifier chain, so nodes closer to the child come first.
            layoutNode = layoutNode.parentNode()
            val nodes = layoutNode?.nodes
            current = if (nodes != null) nodes.tail as TailNode else null
          }
          if (parent == null) {
            return FocusResult.None
          }
          // The nearest ancestor target decides the outcome: an Active one runs its enter handler,
          // an ActiveParent runs exit handling below it, and a Captured one cancels.
          when (parent.focusState) {
            FocusState.Active -> visitFocusTargetsDown(parent, passedEvent)
            FocusState.ActiveParent -> visitAncestorsFocus(parent, passedEvent)
            FocusState.Captured -> FocusResult.Cancelled
            FocusState.Inactive -> {
              // An Inactive ancestor first climbs further up; only if that climb reports None does
              // the ancestor itself get its onEnter callback.
              val result = visitAncestorsFocus(parent, passedEvent)
              val redirect = if (result != FocusResult.None) result else null
              redirect ?: visitFocusTargetsDown(parent, passedEvent)
            }
          }
        }
      }
    }

    @JvmStatic
    fun requestFocusOnNode(node: FocusTarget): Boolean {
      // Moves focus to node and dispatches state callbacks along the way; it returns true only if
      // node is still the owner's active target after all of them have run.
      val focusOwner = (ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed
      val activeFocusTarget = focusOwner.activeFocusTarget()
      val previousFocusState = node.focusState

      // If this node is already focused, report success.
      if (activeFocusTarget === node) {
        // A node that already holds focus gets one callback with identical old and new states and
        // the request succeeds without walking anything.
        node.dispatchFocusCallbacks(previousFocusState, previousFocusState)
        return true
      }

      // The transfer is attempted when the current target is not focusable, when node is
      // focusable, or while focus transactions are ongoing; otherwise the method falls through and
      // returns false.
      if ((activeFocusTarget != null && !activeFocusTarget.isFocusable) || node.isFocusable ||
        ((ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed).transactions.isOngoing()
      ) {
        // Collect the focus targets above the currently focused node.
        val activeAncestors: NodeVector?
        if (activeFocusTarget != null) {
          // The ancestors of the current target are collected nearest first, using the same
          // 0x400-kind walk through delegates as visitAncestorsFocus, but every target met is kept
          // instead of stopping at the first.
          val ancestors = NodeVector(arrayOfNulls<FocusTarget>(16))
          if (!activeFocusTarget.node.isAttached) {
            NodeChecks.fail("visitAncestors called on an unattached node")
          }
          var current: ModifierNodeHost2? = activeFocusTarget.node.parent
          var layoutNode: LayoutTreeNode? = ButtonRenderer.requireLayoutNode(activeFocusTarget)
          while (layoutNode != null) {
            if (((layoutNode.nodes.head as ModifierNodeHost2).aggregateChildKindSet and 0x400) != 0) {
              while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                  var candidate: ModifierNodeHost2? = current
                  var stack: NodeVector? = null
                  while (candidate != null) {
                    if (candidate is FocusTarget) {
                      ancestors.add(candidate)
                    } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                      var delegate = candidate.delegate
                      var count = 0
                      while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                          count++
                          if (count == 1) {
                            candidate = delegate
                          } else {
                            if (stack == null) {
                              stack = NodeVector(arrayOfNulls<ModifierNodeHost2>(16))
                            }
                            if (candidate != null) {
                              stack.add(candidate)
                              candidate = null
                            }
                            stack.add(delegate)
                          }
                        }
                        delegate = delegate.child
                      }
                      if (count == 1) {
                        continue
                      }
                    }
                    candidate = ButtonRenderer.popOrNull(stack)
                  }
                }
                current = current.parent
              }
            }
            layoutNode = layoutNode.parentNode()
            val nodes = layoutNode?.nodes
            current = if (nodes != null) nodes.tail as TailNode else null
          }
          activeAncestors = ancestors
        } else {
          activeAncestors = null
        }

        // Split this node's ancestors into those shared with the focused node and the new ones.
        var commonAncestors = arrayOfNulls<Any>(16)
        // The two lists grow by hand, each starting at 16 slots; commonCount and newCount hold how
        // many slots are filled.
        var newAncestors = arrayOfNulls<Any>(16)
        if (!node.node.isAttached) {
          NodeChecks.fail("visitAncestors called on an unattached node")
        }
        var current: ModifierNodeHost2? = node.node.parent
        var layoutNode: LayoutTreeNode? = ButtonRenderer.requireLayoutNode(node)
        // Set to false once the currently focused node turns up among node's own ancestors,
        // meaning focus moves down into a descendant and the old target need not be deactivated.
        var activeOutsideAncestors = true
        var commonCount = 0
        var newCount = 0
        while (layoutNode != null) {
          if (((layoutNode.nodes.head as ModifierNodeHost2).aggregateChildKindSet and 0x400) != 0) {
            while (current != null) {
              if ((current.kindSet and 0x400) != 0) {
                var candidate: ModifierNodeHost2? = current
                var stack: NodeVector? = null
                while (candidate != null) {
                  if (candidate is FocusTarget) {
                    // An ancestor already above the old target goes to the common list; all other
                    // ancestors are new and will need an ActiveParent callback.
                    if (activeAncestors?.contains(candidate) == true) {
                      val needed = commonCount + 1
                      // The array grows to the larger of the needed size and double the old size:
                      // adding the 17th entry to a 16-slot array gives 32 slots.
                      if (commonAncestors.size < needed) {
                        val size = commonAncestors.size
                        val grown = arrayOfNulls<Any>(Math.max(needed, size * 2))
                        System.arraycopy(commonAncestors, 0, grown, 0, size)
                        commonAncestors = grown
                      }
                      commonAncestors[commonCount] = candidate
                      commonCount = needed
                    } else {
                      val needed = newCount + 1
                      if (newAncestors.size < needed) {
                        val size = newAncestors.size
                        val grown = arrayOfNulls<Any>(Math.max(needed, size * 2))
                        System.arraycopy(newAncestors, 0, grown, 0, size)
                        newAncestors = grown
                      }
                      newAncestors[newCount] = candidate
                      newCount = needed
                    }
                    if (candidate === activeFocusTarget) {
                      activeOutsideAncestors = false
                    }
                  } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNodeBase) {
                    var delegate = candidate.delegate
                    var count = 0
                    while (delegate != null) {
                      if ((delegate.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                          candidate = delegate
                        } else {
                          if (stack == null) {
                            stack = NodeVector(arrayOfNulls<ModifierNodeHost2>(16))
                          }
                          if (candidate != null) {
                            stack.add(candidate)
                            candidate = null
                          }
                          stack.add(delegate)
                        }
                      }
                      delegate = delegate.child
                    }
                    if (count == 1) {
                      continue
                    }
                  }
                  candidate = ButtonRenderer.popOrNull(stack)
                }
              }
              current = current.parent
            }
          }
          layoutNode = layoutNode.parentNode()
          val nodes = layoutNode?.nodes
          current = if (nodes != null) nodes.tail as TailNode else null
        }

        // The move goes ahead when the old target is an ancestor of node, when nothing held focus,
        // or when canDeactivateFocus lets the old chain go, which also sends that chain its
        // callbacks.
        if (!activeOutsideAncestors || activeFocusTarget == null || canDeactivateFocus(activeFocusTarget, false)) {
          // Reads made by FocusNodeLambda are observed for node through observeSnapshot, so later
          // changes to them reach node again.
          observeSnapshot(node, FocusNodeLambda(node, 19.toByte()))
          // Only ActiveParent and Inactive nodes are set as the owner's active target here; Active
          // and Captured ones are left as they are.
          when (node.focusState) {
            FocusState.Active -> {}
            FocusState.ActiveParent ->
              ((ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed)
                .setActiveFocusTarget(node)
            FocusState.Captured -> {}
            FocusState.Inactive ->
              ((ButtonRenderer.requireOwner(node) as OwnerView).focusOwner as BloqueInteractionFailed)
                .setActiveFocusTarget(node)
          }
          val inactive = FocusState.Inactive
          val active = FocusState.Active
          // When the old target sits outside node's ancestors, it is told it went from Active to
          // Inactive.
          if (activeOutsideAncestors && activeFocusTarget != null) {
            activeFocusTarget.dispatchFocusCallbacks(active, inactive)
          }
          val activeParent = FocusState.ActiveParent
          // The old target's ancestors are notified from the last collected, the outermost, down
          // to the nearest, each going from ActiveParent to Inactive.
          if (activeAncestors != null) {
            var index = activeAncestors.size - 1
            val content = activeAncestors.content
            if (index < content.size) {
              while (index >= 0) {
                val ancestor = content[index] as FocusTarget
                // Any callback may move focus elsewhere; as soon as the owner's target is no
                // longer node, the method stops and reports failure.
                if (focusOwner.activeFocusTarget() !== node) {
                  return false
                }
                ancestor.dispatchFocusCallbacks(activeParent, inactive)
                index--
              }
            }
          }
          // The new ancestors are also walked outermost first; newCount is decremented first to
          // turn the count into the last filled index, and an empty list gives -1, so the loop
          // never runs.
          newCount--
          if (newCount < newAncestors.size) {
            while (newCount >= 0) {
              val ancestor = newAncestors[newCount] as FocusTarget
              if (focusOwner.activeFocusTarget() !== node) {
                return false
              }
              // A new ancestor that was itself the focused node goes from Active to ActiveParent;
              // the others go from Inactive to ActiveParent.
              ancestor.dispatchFocusCallbacks(if (ancestor === activeFocusTarget) active else inactive, activeParent)
              newCount--
            }
          }
          // Node gets its own callback last, and the target is checked once more afterwards
          // because that callback may itself move focus away.
          if (focusOwner.activeFocusTarget() === node) {
            node.dispatchFocusCallbacks(previousFocusState, active)
            if (focusOwner.activeFocusTarget() === node) {
              return true
            }
          }
        }
      }
      return false
    }

    @JvmStatic
    fun canDeactivateFocus(node: FocusTarget, passDeactivatedToChild: Boolean): Boolean {
      // Asks whether focus may leave node's chain: Active and Inactive always let it go, while
      // Captured holds it unless passDeactivatedToChild is true.
      return when (node.focusState) {
        FocusState.Active -> true
        FocusState.ActiveParent -> {
          val focusedChild = MediaUtils.activeChild(node)
          // An ActiveParent lets focus go only if its focused child can; a missing child counts as
          // yes. On success the node is sent ActiveParent to Inactive, so deeper nodes are
          // notified before their parents.
          if (if (focusedChild != null) canDeactivateFocus(focusedChild, passDeactivatedToChild) else true) {
            node.dispatchFocusCallbacks(FocusState.ActiveParent, FocusState.Inactive)
            true
          } else {
            false
          }
        }
        FocusState.Captured -> passDeactivatedToChild
        FocusState.Inactive -> true
      }
    }

    // Inserts an emulation prevention byte (0x03) after each 00 00 pair followed by a byte <= 0x03.
    @JvmStatic
    fun addEmulationPrevention(data: ByteArray, length: Int): ByteArray {
      // Inputs of three bytes or fewer come back as the same array; the scan covers positions up
      // to length - 3, so a triple never reads past length.
      if (length > 3) {
        val lastCheck = length - 3
        var readIndex = 0
        var escapes = 0
        var index = 0
        while (index <= lastCheck) {
          if (data[index].toInt() == 0) {
            val next = index + 1
            // The third byte is checked with mask 0xfc, so 00 00 followed by any of 00 to 03 needs
            // an escape. After a match, scanning resumes at that third byte, which can then start
            // the next 00 00 pair.
            if (data[next].toInt() == 0 && (data[index + 2].toInt() and 0xfc) == 0) {
              escapes++
              index = next
            }
          }
          index++
        }
        // A new array is built when escapes are needed or when length differs from the array size;
        // only then is the result trimmed to the first length bytes.
        if (escapes != 0 || length != data.size) {
          val outLength = length + escapes
          val out = ByteArray(outLength)
          // With no escapes the result is just a copy of the first length bytes.
          if (escapes == 0) {
            System.arraycopy(data, 0, out, 0, outLength)
            return out
          }
          // Second scan; its result is not used.
          var scan = 0
          while (scan <= lastCheck) {
            if (data[scan].toInt() == 0) {
              val next = scan + 1
              if (data[next].toInt() == 0 && (data[scan + 2].toInt() and 0xfc) == 0) {
                scan = next
              }
            }
            scan++
          }
          // Example: 00 00 01 65 with length 4 gives one escape and a 5-byte output, 00 00 03 01
          // 65.
          var writeIndex = 0
          while (readIndex < length) {
            if (readIndex <= lastCheck) {
              val b = data[readIndex]
              if (b.toInt() == 0) {
                val next = readIndex + 1
                // A matching pair is copied with 03 after it, and reading resumes at the third
                // byte so that byte is still copied or starts a new match.
                if (data[next].toInt() == 0 && (data[readIndex + 2].toInt() and 0xfc) == 0) {
                  out[writeIndex] = b
                  out[writeIndex + 1] = data[next]
                  out[writeIndex + 2] = 3
                  writeIndex += 3
                  readIndex = next + 1
                  continue
                }
              }
            }
            out[writeIndex] = data[readIndex]
            writeIndex++
            readIndex++
          }
          return out
        }
      }
      // Also reached when no escape is needed and length equals data.size, so the caller may get
      // its own array back.
      return data
    }

    @JvmStatic
    fun roundHalfAwayFromZero(value: Float): Int {
      // Adds half a unit away from zero and lets toInt truncate toward zero: 2.5f gives 3, -2.5f
      // gives -3, 2.4f gives 2; NaN converts to 0.
      return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
    }

    @JvmStatic
    suspend fun readFileWithRetry(
      file: File,
      operation: suspend () -> Any?
    ): Any? {
      // Only IOExceptions are handled; anything else from operation propagates untouched.
      try {
        return operation()
      } catch (e: IOException) {
        // A RetryableIOException is rethrown as it is; any other IOException is replaced by the
        // error FileErrors.withParentMetadata builds from file and the cause.
        if (e !is RetryableIOException) {
          // Every branch builds the same error.
          throw if (file.exists()) {
            if (file.isFile) {
              if (file.canRead()) {
                if (file.canWrite()) FileErrors.withParentMetadata(file, e) else FileErrors.withParentMetadata(file, e)
              } else {
                if (file.canWrite()) FileErrors.withParentMetadata(file, e) else FileErrors.withParentMetadata(file, e)
              }
            } else {
              if (file.canRead()) {
                if (file.canWrite()) FileErrors.withParentMetadata(file, e) else FileErrors.withParentMetadata(file, e)
              } else {
                if (file.canWrite()) FileErrors.withParentMetadata(file, e) else FileErrors.withParentMetadata(file, e)
              }
            }
          } else {
            FileErrors.withParentMetadata(file, e)
          }
        }
        throw e
      }
    }

    @JvmStatic
    fun sumArray(array: IntArray): Int {
      // The sum wraps on Int overflow, and an empty array gives 0.
      var sum = 0
      for (a in array) {
        sum += a
      }
      return sum
    }

    @JvmStatic
    fun composeOverlay(
      onDismiss: () -> Unit,
      operation: Operation,
      overlayState: OverlayState,
      controller: OverlayController,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(1055276397)
      // Each parameter has a three-bit slot starting at bit 1: 4 when the composer sees a changed
      // value, 2 when it is the same, in slots for onDismiss, operation, overlayState and
      // controller at shifts 1, 4, 7 and 10.
      val dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed or
        (if (composer.changed(operation)) 32 else 16) or
        (if (composer.changed(overlayState)) 256 else 128) or
        (if (composer.changed(controller)) 2048 else 1024)
      // Mask 0x493 tests bit 0 and the low bit of each slot; the body may be skipped only when
      // that masked value equals 1170, which is every parameter reported the same and bit 0 clear.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // rememberUpdatedState keeps the latest onDismiss, so the overlay content calls the newest
        // callback without being rebuilt when only that lambda changes.
        val currentOnDismiss = StateUtils.rememberUpdatedState(onDismiss, composer)
        StreamerUiState.showContent(
          Surface2.composableLambda(
            -933153643,
            OverlayContentLambda(overlayState, operation, controller, currentOnDismiss, 0.toByte()),
            composer
          ),
          composer,
          6
        )
      } else {
        composer.skipToGroupEnd()
      }
      // A non-null scope means something read inside the group can invalidate it; the lambda
      // stored there calls this method again with the same arguments.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = OverlayRestartLambda(onDismiss, operation, overlayState, controller, changed, 3.toByte())
      }
    }

    @JvmStatic
    fun composeStateBinding(
      key: Boolean?,
      value: Any?,
      lifecycleHost: LifecycleHost,
      onEvent: (Any?) -> Unit,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(696924721)
      var dirty: Int
      // Slots the caller already filled in changed are trusted; the composer is asked only when a
      // slot is zero.
      if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(key)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(value)) 32 else 16)
      }
      // The lifecycleHost slot is always set to 0x80 without a comparison, because its value may
      // be replaced by the default below.
      if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 2048 else 1024)
      }
      var host = lifecycleHost
      if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        // With bit 0 of changed set and the defaults still valid, the host passed in is kept;
        // otherwise the host is read from the lifecycle-host composition local.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
          composer.skipToGroupEnd()
        } else {
          host = composer.consume(LifecycleLocals.localLifecycleHost) as LifecycleHost
        }
        // The host's slot is cleared from the dirty bits, since the host may have come from the
        // default rather than from the caller.
        val dirtyWithoutHost = dirty and 0x380.inv()
        composer.endDefaults()
        // The remembered tracker is rebuilt whenever key, value or host changes, or when the slot
        // is still empty, on the first run.
        val invalid = composer.changed(key) or composer.changed(value) or composer.changed(host)
        var tracker = composer.rememberedValue()
        if (invalid || tracker === ComposerSlots.EMPTY) {
          tracker = LifecycleTracker(host.lifecycle())
          composer.updateRememberedValue(tracker)
        }
        // Shifting by 3 moves onEvent's slot from bits 10 to 12 down to bits 7 to 9, which is
        // onEvent's slot as the third parameter of composeLifecycleEffect; the mask keeps only
        // that slot.
        composeLifecycleEffect(host, tracker as LifecycleTracker, onEvent, composer, (dirtyWithoutHost shr 3) and 0x380)
      } else {
        composer.skipToGroupEnd()
      }
      val finalHost = host
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = StateBindingRestartLambda(key, value, finalHost, onEvent, changed, 4.toByte())
      }
    }

    @JvmStatic
    fun composeLifecycleEffect(
      lifecycleHost: LifecycleHost,
      tracker: LifecycleTracker,
      onEvent: (Any?) -> Unit,
      composer: UiComposer,
      changed: Int
    ) {
      composer.startRestartGroup(228371534)
      var dirty: Int
      if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(lifecycleHost)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(tracker)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEvent)) 256 else 128)
      }
      // Same skip rule for three parameters: mask 0x93 against 146, which means all three are the
      // same and bit 0 is clear.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // A dirty value of 256 in the onEvent slot means the caller reported it changed, so a new
        // effect lambda is remembered then, as well as when tracker or host changes.
        val invalid = composer.changedInstance(tracker) or ((dirty and 0x380) == 256) or
          composer.changedInstance(lifecycleHost)
        var effect = composer.rememberedValue()
        if (invalid || effect === ComposerSlots.EMPTY) {
          effect = LifecycleEffectLambda(lifecycleHost, tracker, onEvent, 11.toByte())
          composer.updateRememberedValue(effect)
        }
        // The disposable effect is keyed on host and tracker, so it is disposed and started again
        // when either one changes.
        @Suppress("UNCHECKED_CAST")
        EffectUtils.disposableEffect(lifecycleHost, tracker, effect as Function1<Any?, Any?>, composer)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = LifecycleEffectRestartLambda(lifecycleHost, tracker, onEvent, changed, 11.toByte())
      }
    }

    @JvmStatic
    fun composeScreen(screenModel: StreamerController, snackBar: () -> Unit, composer: UiComposer, changed: Int) {
      composer.startRestartGroup(-1693957094)
      val dirty = changed or (if (composer.changedInstance(screenModel)) 4 else 2) or
        (if (composer.changedInstance(snackBar)) 32 else 16)
      // Two parameter slots: mask 0x13 against 18 skips the body only when both are the same and
      // bit 0 is clear.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val density = composer.consume(CompositionLocals.localDensity) as DensityInfo
        val context = composer.consume(AndroidLocals.localContext) as Context

        // Get state from stream
        val aspectRatio = StreamerUiState.collectAsState(screenModel.aspectRatio, composer, 0)
        val scaleFactor = StreamerUiState.collectAsState(screenModel.scaleFactor, composer, 0)
        val layerItems = StreamerUiState.collectAsState(screenModel.layerItems, composer, 0)
        // The controller start is launched from the composition body, so it runs whenever this
        // body executes rather than only the first time.
        screenModel.launch(ControllerStartLambda(screenModel, context, null, 3.toByte()))
        // The scaffold gets a top bar from snackBar and a body built from the collected aspect
        // ratio, scale factor and layer items together with the current density; the remaining
        // positional arguments are left at the values passed here.
        LifecycleUtils.scaffold(
          null,
          Surface2.composableLambda(-1401436714, ScreenContentLambda(snackBar, 23.toByte()), composer),
          null,
          null,
          null,
          0,
          0L,
          0L,
          null,
          Surface2.composableLambda(
            1756320491,
            ScreenBodyLambda(aspectRatio, scaleFactor, density, screenModel, layerItems),
            composer
          ),
          composer,
          805306416,
          509
        )
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = ScreenRestartLambda(screenModel, snackBar, changed, 4.toByte())
      }
    }

    // Expands the key with HMAC rounds until the requested number of bytes is available.
    @JvmStatic
    fun deriveKeyMaterial(
      mac: SecretKey,
      nonce: ByteArray,
      suffix: ByteArray,
      requiredLength: Int
    ): ByteArray? {
      // Every round works on the same seed, nonce followed by suffix.
      val inputData = ArrayOf.concat(nonce, suffix)

      // The key's own algorithm name picks the MAC, so the key must carry a MAC algorithm name
      // that Mac.getInstance accepts.
      val hmac = Mac.getInstance(mac.algorithm)

      // Requests for fewer than 12 bytes go to Logger.fail and return null.
      if (requiredLength >= 12) {
        var accumulator = ByteArray(0)
        var iterationOutput = inputData

        // Each round first derives a chaining value from the last one, starting with the seed,
        // then MACs that value together with the seed to get one output block.
        while (accumulator.size < requiredLength) {
          hmac.reset()
          hmac.init(mac)
          hmac.update(iterationOutput)
          iterationOutput = hmac.doFinal()

          hmac.reset()
          hmac.init(mac)
          hmac.update(iterationOutput)
          hmac.update(inputData)
          val finalIterationOutput = hmac.doFinal()

          accumulator = ArrayOf.concat(accumulator, finalIterationOutput)
        }

        // Example: with a 32-byte MAC such as HmacSHA256 and requiredLength 40, two rounds make 64
        // bytes and the first 40 are returned.
        return Arrays.copyOf(accumulator, requiredLength)
      }
      Logger.fail("Failed requirement.")
      return null
    }

    @JvmStatic
    fun appendTypeDescriptor(sb: StringBuilder, clazz: Class<*>) {
      var type: Class<*> = clazz
      // Each array level adds one leading bracket: int[][] becomes "[[I" and String[] becomes
      // "[Ljava/lang/String;".
      while (type.isArray) {
        sb.append("[")
        type = type.componentType
      }
      when (type) {
        Void.TYPE -> sb.append("V")
        Integer.TYPE -> sb.append("I")
        java.lang.Long.TYPE -> sb.append("J")
        java.lang.Short.TYPE -> sb.append("S")
        java.lang.Byte.TYPE -> sb.append("B")
        java.lang.Boolean.TYPE -> sb.append("Z")
        Character.TYPE -> sb.append("C")
        java.lang.Float.TYPE -> sb.append("F")
        java.lang.Double.TYPE -> sb.append("D")
        else -> {
          // Every non-primitive type is written as L, its binary name with dots turned into
          // slashes, and a semicolon.
          sb.append("L")
          sb.append(type.name.replace('.', '/'))
          sb.append(";")
        }
      }
    }

    @JvmStatic
    fun bufferFlow(flow: FlowSource, bufferSize: Int): FlowSource? {
      // Only non-negative sizes and the two special values -1 and -2 pass; any other negative size
      // is reported through Exceptions.illegalArgument and gives null.
      if (bufferSize < 0 && bufferSize != -2 && bufferSize != -1) {
        Exceptions.illegalArgument(
          StringConcat.withInt(bufferSize, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ")
        )
        return null
      }
      var capacity = bufferSize
      // -1, conflated, becomes capacity 0 with the oldest element dropped on overflow; -2 and
      // every other size keep their value and suspend the sender when the buffer is full.
      val onBufferOverflow = if (capacity == -1) {
        capacity = 0
        OverflowPolicy.DROP_OLDEST
      } else {
        OverflowPolicy.SUSPEND
      }
      val context = EmptyContext.instance

      return when {
        // A source that can fuse merges the buffer into itself instead of gaining another operator
        // layer on top.
        flow is FusibleSource -> flow.fuse(context, capacity, onBufferOverflow)
        else -> BufferedFlowOperator(flow, context, capacity, onBufferOverflow)
      }
    }

    // Writes an int followed by 4 padding bytes and a long, aligned to 8 bytes.
    @JvmStatic
    fun createStruct(builder: BinaryBuilder, intValue: Long, longValue: Long): Int {
      // Padding is added so that after the 16 bytes of this struct the write position is a
      // multiple of 8.
      builder.prep(8, 16)
      // space is the write position and moves toward lower offsets, so the long written first ends
      // up last in the struct.
      builder.space -= 8
      builder.buffer.putLong(builder.space, longValue)
      // The four zero bytes sit between the int and the long so the long keeps its 8-byte
      // alignment.
      for (i in 0 until 4) {
        builder.buffer.put(--builder.space, 0.toByte())
      }
      // Only the low 32 bits of intValue are kept.
      builder.putInt(intValue.toInt())
      // The returned offset marks where the finished struct begins.
      return builder.offset()
    }

    @JvmStatic
    fun forOrientation(amfWriter: AmfWriter, orientation: Int): UiHelpers? {
      // Values other than 0 and 1 go to Logger.fail with "invalid orientation" and return null.
      if (orientation != 0) {
        if (orientation == 1) {
          return LandscapeHelper(amfWriter)
        }
        Logger.fail("invalid orientation")
        return null
      }
      return LandscapeHelper(amfWriter)
    }

    @JvmStatic
    fun createViewModel(modelClass: Class<*>): BaseViewModel? {
      val declaredConstructor: Constructor<*>
      try {
        // getDeclaredConstructor also finds non-public constructors, hence the visibility check
        // that follows.
        declaredConstructor = modelClass.getDeclaredConstructor()
      } catch (e: NoSuchMethodException) {
        Exceptions.instantiationFailed("Cannot create an instance of ", modelClass, e)
        return null
      }
      // A constructor that exists but is not public throws at once instead of going to the failure
      // handler.
      if (!Modifier.isPublic(declaredConstructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $modelClass")
      }
      try {
        // Any error thrown inside the constructor arrives wrapped in an InvocationTargetException,
        // which no clause here catches; a result that is not a BaseViewModel fails the cast.
        val instance = declaredConstructor.newInstance()
        return instance as BaseViewModel
      } catch (e: InstantiationException) {
        Exceptions.instantiationFailed("Cannot create an instance of ", modelClass, e)
        return null
      } catch (e: IllegalAccessException) {
        Exceptions.instantiationFailed("Cannot create an instance of ", modelClass, e)
        return null
      }
    }

    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
      val dx = (x1 - x2).toDouble()
      val dy = (y1 - y2).toDouble()
      // Computed in double precision and then narrowed: points (0,0) and (3,4) are 5.0f apart.
      return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    @JvmStatic
    fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
      val dx = (x1 - x2).toDouble()
      val dy = (y1 - y2).toDouble()
      return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    @JvmStatic
    fun drawLayer(drawScope: DrawScopeHost, layer: GraphicsLayerRef) {
      val canvas = drawScope.drawContext().currentCanvas()
      // The layer already being drawn in this context, if any, becomes the parent that records
      // this layer as a dependency.
      val parentLayer = drawScope.drawContext().layer as GraphicsLayerRef?
      val impl = layer.impl
      // A released layer draws nothing and leaves the canvas untouched.
      if (layer.isReleased) {
        return
      }
      // drawOffset is changed only on the software path below, and the saved value is put back at
      // the end.
      val savedOffset = layer.drawOffset
      val nativeCanvas = NativeCanvasUtils.nativeCanvas(canvas)
      val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
      // Without hardware acceleration the layer's position, transform, alpha and clip are applied
      // to the canvas by hand.
      if (!hardwareAccelerated) {
        val topLeft = layer.topLeft
        // topLeft and size hold two 32-bit ints each, x or width in the high half and y or height
        // in the low half; topLeft (10, 20) is stored as (10 shl 32) or 20.
        val x = (topLeft shr 32).toInt().toFloat()
        val left = x - layer.outsetLeft
        val y = (topLeft and 0xffffffffL).toInt().toFloat()
        val top = y - layer.outsetTop
        val size = layer.size
        val right = x + (size shr 32).toInt() + layer.outsetRight
        val bottom = y + (size and 0xffffffffL).toInt() + layer.outsetBottom
        val alpha = impl.alpha()
        val colorFilter = impl.colorFilter()
        val blendMode = impl.blendMode()
        // A plain save is enough when alpha is 1, blend mode 3 is set, there is no color filter
        // and compositing strategy 1 is not set; otherwise an offscreen layer is needed.
        if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && impl.compositingStrategy() != 1) {
          nativeCanvas.save()
        } else {
          // The paint is created once per layer and reused, with alpha, blend mode and filter set
          // again before each draw.
          var paint = layer.paint
          if (paint == null) {
            paint = Factories.createPaint()
            layer.paint = paint
          }
          paint.setAlpha(alpha)
          paint.setBlendMode(blendMode)
          paint.setColorFilter(colorFilter)
          nativeCanvas.saveLayer(left, top, right, bottom, paint.nativePaint)
        }
        nativeCanvas.translate(left, top)
        val matrix = impl.matrix()
        // The matrix is shifted by the outsets before it is applied so that content keeps its
        // place inside the enlarged bounds.
        matrix.preTranslate(layer.outsetLeft, layer.outsetTop)
        nativeCanvas.concat(matrix)
        val offset = layer.drawOffset
        val outsetX = layer.outsetLeft
        val outsetY = layer.outsetTop
        // Outsets are packed as raw float bits, x high and y low, and added to drawOffset, so
        // content drawn later is shifted past the outset area.
        val packedX = java.lang.Float.floatToRawIntBits(outsetX).toLong()
        layer.drawOffset = PackedOffsets.add(
          offset,
          (java.lang.Float.floatToRawIntBits(outsetY).toLong() and 0xffffffffL) or (packedX shl 32)
        )
      }
      // A display list is recorded only when the implementation has none; an error while recording
      // is dropped and drawing goes on.
      layer.prepare()
      if (!impl.hasDisplayList()) {
        try {
          layer.impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
        } catch (e: Throwable) {
          // Recording failures are ignored.
        }
      }
      // Z is enabled only when a positive shadow elevation makes it needed, and disabled again at
      // the end.
      val hasShadow = impl.shadowElevation() > 0.0f
      if (hasShadow) {
        canvas.enableZ()
      }
      // Outline clipping is applied by hand only on the software path.
      val clip = !hardwareAccelerated && layer.clip
      if (clip) {
        canvas.save()
        val outline = layer.outline()
        if (outline is RectOutline) {
          DrawCanvas.clipRect(canvas, outline.rect)
        } else if (outline is RoundedOutline) {
          // A rounded outline reuses one cached path per layer, reset before each use, rather than
          // creating a new path on each draw.
          var path = layer.clipPath
          if (path != null) {
            path.reset()
          } else {
            path = PathFactory.create()
            layer.clipPath = path
          }
          LayerPath.addRoundRect(path, outline.roundRect)
          canvas.clipPath(path)
        } else {
          // An outline that is none of the three known kinds ends the draw through
          // noWhenBranchMatched.
          if (outline !is PathOutline) {
            CoroutineUtils.noWhenBranchMatched()
            return
          }
          canvas.clipPath(outline.path)
        }
      }
      // The parent's tracker must be in a tracking pass; dependencies added outside one are
      // reported through TrackingChecks.fail.
      if (parentLayer != null) {
        val tracker = parentLayer.tracker
        if (!tracker.isTracking) {
          TrackingChecks.fail("Only add dependencies during a tracking")
        }
        // One child is kept in a single field; a second child moves both into a LayerSet and
        // clears the field, so one child costs no set.
        val dependencySet = tracker.dependencySet as LayerSet?
        if (dependencySet != null) {
          dependencySet.add(layer)
        } else if ((tracker.dependency as GraphicsLayerRef?) != null) {
          val set = LayerSet()
          val first = tracker.dependency as GraphicsLayerRef
          set.add(first)
          set.add(layer)
          tracker.dependencySet = set
          tracker.dependency = null
        } else {
          tracker.dependency = layer
        }
        // Removing the layer from the previous pass's dependencies tells whether it is new; only a
        // new dependency raises parentUsageCount, so a layer drawn again in later passes is
        // counted once.
        val oldDependencySet = tracker.oldDependencySet as LayerSet?
        val isNewDependency: Boolean
        if (oldDependencySet != null) {
          isNewDependency = !oldDependencySet.remove(layer)
        } else if ((tracker.oldDependency as GraphicsLayerRef?) !== layer) {
          isNewDependency = true
        } else {
          tracker.oldDependency = null
          isNewDependency = false
        }
        if (isNewDependency) {
          layer.parentUsageCount++
        }
      }
      // On a software canvas the layer draws its content through its own draw scope, created once
      // and kept on the layer.
      if (!(canvas as NativeDrawCanvas).internalCanvas.isHardwareAccelerated) {
        var layerScope = layer.drawScope
        if (layerScope == null) {
          layerScope = LayerDrawScope()
          layer.drawScope = layerScope
        }
        val context = layerScope.drawContext
        val density = layer.density
        val layoutDirection = layer.layoutDirection
        val drawSize = StreamerUiState.toSize(layer.size)
        val previousDensity = context.currentDensity()
        val previousLayoutDirection = context.currentLayoutDirection()
        val previousCanvas = context.currentCanvas()
        val previousSize = context.currentSize()
        // The scope's density, direction, canvas, size and layer are saved before being set for
        // this layer.
        val previousLayer = context.layer as GraphicsLayerRef?
        context.setDensity(density)
        context.setLayoutDirection(layoutDirection)
        context.setCanvas(canvas)
        context.setSize(drawSize)
        context.layer = layer
        canvas.save()
        // The finally block restores the canvas and every saved context value, even when drawing
        // the content throws.
        try {
          layer.drawContent(layerScope)
        } finally {
          canvas.restore()
          context.setDensity(previousDensity)
          context.setLayoutDirection(previousLayoutDirection)
          context.setCanvas(previousCanvas)
          context.setSize(previousSize)
          context.layer = previousLayer
        }
      } else {
        // A hardware canvas draws the recorded display list.
        impl.draw(canvas)
      }
      // Restores run in the reverse order of the saves: clip, then Z, then the transform save.
      if (clip) {
        canvas.restore()
      }
      if (hasShadow) {
        canvas.disableZ()
      }
      if (!hardwareAccelerated) {
        nativeCanvas.restore()
      }
      layer.drawOffset = savedOffset
    }

    @JvmStatic
    suspend fun collectTrackIds(
      minicap: CoroutineScope,
      imageFeedRepo: IceServerUploader,
      webFeedRepo: IceServerUploader,
      imageLayerRepo: BoxQuery<ImageLayerConfig>,
      webLayerRepo: BoxQuery<WebLayerConfig>
    ): JSONArray {
      @Suppress("UNCHECKED_CAST")
      val imageFeeds = imageFeedRepo.get(minicap) as Iterable<String>
      // Each stored id is parsed with toLong, so any entry that is not a number throws
      // NumberFormatException.
      val imageFeedIds = imageFeeds.map { it.toLong() }.toLongArray()

      @Suppress("UNCHECKED_CAST")
      val webFeeds = webFeedRepo.get(minicap) as Iterable<String>
      val webFeedIds = webFeeds.map { it.toLong() }.toLongArray()

      // Layers whose parentId is in the feed id list are selected, and only their layerId strings
      // are kept.
      val imageLayers = imageLayerRepo.query(InCondition(ImageLayerColumns.parentId, imageFeedIds)).build()
      val layerIds = imageLayers.property(ImageLayerColumns.layerId).findStrings()
      val webLayers = webLayerRepo.query(InCondition(WebLayerColumns.parentId, webFeedIds)).build()
      val webLayerIds = webLayers.property(WebLayerColumns.layerId).findStrings()

      val combinedIds = JSONArray()
      // Image layer ids come first, followed by web layer ids; duplicates are kept.
      val allIds = layerIds + webLayerIds

      for (id in allIds) {
        combinedIds.put(id)
      }

      return combinedIds
    }

    @JvmStatic
    fun getDeviceName(context: ServiceContext): String? {
      // The user-set device name exists in global settings only from API level 25; older levels go
      // straight to the fallback.
      val name: String? = if (Build.VERSION.SDK_INT >= 25) {
        Settings.Global.getString(context.contentResolver, "device_name")
      } else {
        null
      }
      // A null or empty name falls back to the manufacturer and model joined by a space.
      return if (TextUtils.isEmpty(name)) Build.MANUFACTURER + " " + Build.MODEL else name
    }

    @JvmStatic
    fun getLeftEllipsisOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
      val lineLeft = layout.getLineLeft(lineIndex)
      // A shift is needed only for an ellipsized left-to-right line whose left edge is negative;
      // every other line gets 0.
      if (layout.getEllipsisCount(lineIndex) <= 0
        || layout.getParagraphDirection(lineIndex) != 1 || lineLeft >= 0f) {
        return 0f
      }

      // getEllipsisStart is relative to the line, so the line start is added to get a text offset.
      val ellipsisStart = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
      val ellipsisWidth = layout.getPrimaryHorizontal(ellipsisStart) - lineLeft
      // The visible width up to the ellipsis is extended by the measured width of the ellipsis
      // character.
      val ellipsisTextWidth = ellipsisWidth + paint.measureText("\u2026")

      val paragraphAlignment = layout.getParagraphAlignment(lineIndex)
      // When the alignment maps to 1 the spare width is halved: width 200, text width 150 and
      // lineLeft -30 give 25 + 30 = 55; otherwise 50 + 30 = 80.
      return when (paragraphAlignment?.let { AlignmentSwitchMap.map[it.ordinal] }) {
        1 -> (layout.width - ellipsisTextWidth) / 2f + Math.abs(lineLeft)
        else -> (layout.width - ellipsisTextWidth) + Math.abs(lineLeft)
      }
    }

    @JvmStatic
    fun getRightEllipsisOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
      // Lines without an ellipsis need no shift.
      if (layout.getEllipsisCount(lineIndex) <= 0) return 0f

      val paragraphDirection = layout.getParagraphDirection(lineIndex)
      // Only a right-to-left line whose right edge passes the layout width needs one.
      if (paragraphDirection != -1 || layout.width >= layout.getLineRight(lineIndex)) {
        return 0f
      }

      val ellipsisStart = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
      val primaryHorizontal = layout.getPrimaryHorizontal(ellipsisStart)
      // Width from the ellipsis position to the line's right edge; with lineRight 240 and the
      // ellipsis at 100 this is 140.
      val ellipsisWidth = layout.getLineRight(lineIndex) - primaryHorizontal
      val ellipsisTextWidth = ellipsisWidth + paint.measureText("\u2026")
      val paragraphAlignment = layout.getParagraphAlignment(lineIndex)

      // With width 200, lineRight 240 and text width 150: mapping 1 gives -40 - 25 = -65,
      // otherwise -40 - 50 = -90.
      return when (paragraphAlignment?.let { AlignmentSwitchMap.map[it.ordinal] }) {
        1 -> (layout.width - layout.getLineRight(lineIndex)) - ((layout.width - ellipsisTextWidth) / 2f)
        else -> (layout.width - layout.getLineRight(lineIndex)) - (layout.width - ellipsisTextWidth)
      }
    }

    @JvmStatic
    fun lastElement(nodes: ArrayList<*>?): Any? {
      // Null and empty lists both give null.
      return if (nodes.isNullOrEmpty()) null else nodes[nodes.size - 1]
    }

    // Drops the emulation prevention byte from each 00 00 03 sequence.
    @JvmStatic
    fun removeEmulationPrevention(data: ByteArray): ByteArray {
      // Arrays shorter than three bytes cannot hold a 00 00 03 triple and come back unchanged.
      if (data.size >= 3) {
        val length = data.size
        val lastCheck = length - 3
        var escapes = 0
        var index = 0
        while (index <= lastCheck) {
          if (data[index].toInt() == 0) {
            val next = index + 1
            // Only an exact 03 after 00 00 counts; after a match, scanning goes on at the 03 byte.
            if (data[next].toInt() == 0 && data[index + 2].toInt() == 3) {
              escapes++
              index = next
            }
          }
          index++
        }
        // With no triples found the input array itself is returned.
        if (escapes != 0) {
          val outLength = data.size - escapes
          val out = ByteArray(outLength)
          var writeIndex = 0
          var readIndex = 0
          while (readIndex < length) {
            // Example: 00 00 03 01 becomes 00 00 01; the pair is copied, the 03 is skipped, and
            // reading resumes after it.
            if (readIndex <= lastCheck && data[readIndex].toInt() == 0) {
              val next = readIndex + 1
              if (data[next].toInt() == 0) {
                val third = readIndex + 2
                if (data[third].toInt() == 3) {
                  Log.d("SrtConnection", String.format("Skip %d offset", readIndex))
                  out[writeIndex] = data[readIndex]
                  out[writeIndex + 1] = data[next]
                  writeIndex += 2
                  readIndex = third + 1
                  continue
                }
              }
            }
            out[writeIndex] = data[readIndex]
            writeIndex++
            readIndex++
          }
          // Hex dumps of the input and the output are written to the debug log under the same tag.
          if (escapes > 0) {
            val builder = StringBuilder("\nBefore nal_2_rbsp: ")
            val inputLength = data.size
            for (position in 0 until inputLength) {
              builder.append(String.format("%02X ", data[position]))
            }
            builder.append("\n After nal_2_rbsp: ")
            for (position in 0 until outLength) {
              builder.append(String.format("%02X ", out[position]))
            }
            Log.d("SrtConnection", builder.toString())
          }
          return out
        }
      }
      return data
    }

    // The root of the coordinates' layout tree (TaggedCallback tag 8): Compose's findRootCoordinates.
    @JvmStatic
    fun findLastNode(coordinates: androidx.compose.ui.layout.LayoutCoordinates): androidx.compose.ui.layout.LayoutCoordinates =
      coordinates.findRootCoordinates()

    // Transforms matrix from the coordinates' space into the root's (TaggedCallback tag 8): Compose's transformFrom.
    @JvmStatic
    fun applyBounds(root: androidx.compose.ui.layout.LayoutCoordinates, coordinates: androidx.compose.ui.layout.LayoutCoordinates, matrix: FloatArray) {
      // The float array is wrapped into a Compose Matrix for transformFrom.
      root.transformFrom(coordinates, androidx.compose.ui.graphics.Matrix(matrix))
    }

    // A new instance of a view model class through its no-argument constructor (ViewModelFactory2, the copy of
    // androidx's NewInstanceFactory): the same steps and messages as androidx's JvmViewModelProviders.createViewModel.
    @JvmStatic
    fun newInstanceOf(modelClass: Class<*>): CloseableStore = try {
      // An exception thrown inside the constructor arrives as an InvocationTargetException, which
      // is not among the caught types and so propagates.
      modelClass.getDeclaredConstructor().newInstance() as CloseableStore
    } catch (e: NoSuchMethodException) {
      throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
      throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
      throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
  }
}
