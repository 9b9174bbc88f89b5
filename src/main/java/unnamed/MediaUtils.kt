/*
 * Gathers static helpers for a media app's UI and settings code: Compose functions for dialogs,
 * text fields, a pinnable list item and a reorderable list screen, each deciding from dirty bits
 * whether its body runs or is skipped; exporters copying connection and recording preferences into
 * a JSONObject; 4x4 matrix checks and inversion; binary searches over ParagraphInfo lists;
 * focus-tree queries; layout group assignment; pre-28 key dispatch; and TimePoint–Instant
 * conversion. Shared state is held in the companion: reflection results guarded by fetched flags,
 * nullable icon slots, and MeasureCache.last, which resolveCache reuses and replaces. The
 * paragraph searches need lists sorted on the searched key.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlin.time.ExperimentalTime::class)

package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.Window
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Instant
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.mediautils.Bounds
import unnamed.mediautils.ZERO
import unnamed.mediautils.VectorAsset
import unnamed.mediautils.ComposerScope
import unnamed.mediautils.beginRestartGroup
import unnamed.mediautils.beginReplaceGroup
import unnamed.mediautils.endGroup
import unnamed.mediautils.skipGroup
import unnamed.mediautils.changedInt
import unnamed.mediautils.changedLong
import unnamed.mediautils.changedFloat
import unnamed.mediautils.shouldExecute
import unnamed.mediautils.block
import unnamed.mediautils.ComposeSentinels
import unnamed.mediautils.MutableValue
import unnamed.mediautils.TimePoint
import unnamed.mediautils.nanoAdjustment
import unnamed.mediautils.TimePointFactory
import unnamed.mediautils.RangeUtils
import unnamed.mediautils.NumberParsing
import unnamed.mediautils.StringConversions
import unnamed.mediautils.Lists
import unnamed.mediautils.Strings
import unnamed.mediautils.Joining
import unnamed.mediautils.StateErrors
import unnamed.mediautils.noWhenBranch
import unnamed.mediautils.PreferenceStore
import unnamed.mediautils.checkNetwork
import unnamed.mediautils.maxConnections
import unnamed.mediautils.timeInfoMetadata
import unnamed.mediautils.ntpServer
import unnamed.mediautils.reconnectTimeout
import unnamed.mediautils.isEnhancedRtmp
import unnamed.mediautils.SettingsExport
import unnamed.mediautils.TextParsers
import unnamed.mediautils.MediaTypeRef
import unnamed.mediautils.HttpRequest
import unnamed.mediautils.headers
import unnamed.mediautils.KeyEventHandler
import unnamed.mediautils.ViewKeyHelper
import unnamed.mediautils.LifecycleHolder
import unnamed.mediautils.lifecycle
import unnamed.mediautils.scopeHolder
import unnamed.mediautils.LifecycleScopeRef
import unnamed.mediautils.Jobs
import unnamed.mediautils.MainLoader
import unnamed.mediautils.CoreHelpers
import unnamed.mediautils.CompositionUtils
import unnamed.mediautils.EffectLambda
import unnamed.mediautils.ValueChangeLambda
import unnamed.mediautils.ComposableContent
import unnamed.mediautils.FocusableNode
import unnamed.mediautils.NodeLink
import unnamed.mediautils.DelegatingNode
import unnamed.mediautils.NodeStack
import unnamed.mediautils.kinds
import unnamed.mediautils.aggregateKinds
import unnamed.mediautils.focusState
import unnamed.mediautils.boundsIn
import unnamed.mediautils.Coords
import unnamed.mediautils.isAttached
import unnamed.mediautils.CoordinatorUtils
import unnamed.mediautils.AndroidOwner
import unnamed.mediautils.getFocusOwner
import unnamed.mediautils.FocusManagerRef
import unnamed.mediautils.activeTarget
import unnamed.mediautils.TreeNode
import unnamed.mediautils.coordinator
import unnamed.mediautils.nodes.child
import unnamed.mediautils.nodes.delegate
import unnamed.mediautils.treeNode
import unnamed.mediautils.ParagraphInfo
import unnamed.mediautils.TextRanges
import unnamed.mediautils.ParagraphFormatter
import unnamed.mediautils.PinnedItemList
import unnamed.mediautils.PinnableLocals
import unnamed.mediautils.PinnableItem
import unnamed.mediautils.readObserver
import unnamed.mediautils.getValue
import unnamed.mediautils.setValue
import unnamed.mediautils.StateFactory
import unnamed.mediautils.DerivedStates
import unnamed.mediautils.FlowState
import unnamed.mediautils.LazyListStates
import unnamed.mediautils.LambdaFactory
import unnamed.mediautils.ScopeHolder
import unnamed.mediautils.SuspendBlock
import unnamed.mediautils.ComposeHelpers
import unnamed.mediautils.ScreenBodies
import unnamed.mediautils.DialogDefaults
import unnamed.mediautils.ComposeSupport
import unnamed.mediautils.AndroidLocals
import unnamed.mediautils.UiLocals
import unnamed.mediautils.DensityRef
import unnamed.mediautils.Direction
import unnamed.mediautils.toPx
import unnamed.mediautils.density
import unnamed.mediautils.fontScale
import unnamed.mediautils.DensityValue
import unnamed.mediautils.PaddingSpec
import unnamed.mediautils.PaddingMath
import unnamed.mediautils.BaseModifier
import unnamed.mediautils.SizeModifiers
import unnamed.mediautils.FocusRequesterRef
import unnamed.mediautils.FocusModifiers
import unnamed.mediautils.FocusChangeLambda
import unnamed.mediautils.KeyboardConfig
import unnamed.mediautils.TextFields
import unnamed.mediautils.AndroidImage
import unnamed.mediautils.ColorSpaces
import unnamed.mediautils.BitmapHelpers
import unnamed.mediautils.TextStyleRef
import unnamed.mediautils.FontResolverRef
import unnamed.mediautils.StyleUtils
import unnamed.mediautils.MeasureCache
import unnamed.mediautils.TripleRestart
import unnamed.mediautils.ActionPairRestart
import unnamed.mediautils.TextFieldRestart
import unnamed.mediautils.PinnableRestart
import unnamed.mediautils.SingleRestart
import unnamed.mediautils.PairRestart
import unnamed.mediautils.LabelLambda
import unnamed.mediautils.DisposeLambda
import unnamed.mediautils.Dialogs
import unnamed.mediautils.ReorderState
import unnamed.mediautils.AutoScroller
import unnamed.mediautils.PxPadding
import unnamed.mediautils.ListOrientation
import unnamed.mediautils.ListStateAdapter
import unnamed.mediautils.Axis
import unnamed.mediautils.SuspendCallback
import unnamed.mediautils.ListStateLambda
import unnamed.mediautils.AutoScrollLambda
import unnamed.mediautils.ScreenUiState
import unnamed.mediautils.ScreenModel
import unnamed.mediautils.MoveLambda
import unnamed.mediautils.ModelLambda
import unnamed.mediautils.DialogLambda
import unnamed.mediautils.ScreenLambda
import unnamed.mediautils.ListContentLambda
import unnamed.mediautils.LayoutWidget
import unnamed.mediautils.WidgetContainer
import unnamed.mediautils.GuideWidget
import unnamed.mediautils.WidgetGroup
import unnamed.mediautils.FlowCollectorRef
import unnamed.mediautils.CatchAction
import unnamed.mediautils.FieldModifiers
import unnamed.mediautils.RouteState
import unnamed.mediautils.RecordingSettings
import unnamed.mediautils.Resolution
import io.ktor.http.HttpMessage

abstract class MediaUtils {

    abstract fun bounds(): Bounds

    companion object {

        /** WidgetAnchor's grouping step: puts widget and its dependents into group (see SolverSystem.collect). */
        @JvmStatic
        fun resolveBarrierGroup(widget: ConstraintWidget2, orientation: Int, groups: ArrayList<Any?>, group: SolverSystem?): SolverSystem =
            SolverSystem.collect(widget, orientation, groups, group)

        @JvmField
        var firstAsset: VectorAsset? = null

        @JvmField
        var secondAsset: VectorAsset? = null

        @JvmField
        var thirdAsset: VectorAsset? = null

        /**
         * Set to true after the first lookup of onMenuKeyEvent in dispatchKeyEvent, whether the
         * lookup succeeded or not, so getMethod is not retried on later menu-key events.
         */
        @JvmField
        var actionBarMethodFetched: Boolean = false

        /**
         * The onMenuKeyEvent(KeyEvent) method found on the first action bar's class; stays null
         * when getMethod threw NoSuchMethodException.
         */
        @JvmField
        var actionBarMenuKeyMethod: Method? = null

        /**
         * Same once-only guard as actionBarMethodFetched, for the reflective lookup of Dialog's
         * mOnKeyListener field.
         */
        @JvmField
        var dialogKeyListenerFetched: Boolean = false

        /**
         * Dialog's private mOnKeyListener field, made accessible once; null when getDeclaredField
         * threw NoSuchFieldException, in which case dialogs are dispatched as if they had no key
         * listener.
         */
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var fourthAsset: VectorAsset? = null

        @JvmField
        var fifthAsset: VectorAsset? = null

        @JvmField
        var sixthAsset: VectorAsset? = null

        /**
         * Reads node.coordinator afresh for each test and returns true only when its tree node is
         * both placed and attached; a null coordinator or tree node at either read gives false.
         */
        @JvmStatic
        fun isPlacedAndAttached(node: FocusableNode): Boolean {
            val coordinator = node.coordinator
            if (coordinator != null) {
                val treeNode = coordinator.treeNode
                if (treeNode != null && treeNode.isPlaced()) {
                    val coordinator1 = node.coordinator
                    if (coordinator1 != null) {
                        val treeNode1 = coordinator1.treeNode
                        if (treeNode1 != null && treeNode1.isAttached()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isIdentity(matrix: FloatArray): Boolean {
            // Arrays shorter than 16 entries are reported as not identity rather than read out of
            // bounds; longer arrays are judged on their first 16 entries only.
            if (matrix.size < 16) {
                return false
            }
            // Compares with IEEE float equality: indices 0, 5, 10 and 15 must be exactly 1 and all
            // others exactly 0, so -0.0f counts as zero, any NaN fails, and 0.9999999f on the
            // diagonal fails. These diagonal indices are the same whether the array is row- or
            // column-major.
            return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f &&
                matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f &&
                matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f
        }

        @JvmStatic
        fun isOwnedRoot(node: TreeNode): Boolean {
            // A node without an owner is never an owned root. With an owner, it counts when its
            // parent is missing or ownerless, or when layoutState.forced is set, so a forced child
            // of an owned parent also returns true.
            if (node.owner != null) {
                val parent = node.parentNode()
                if ((parent?.owner) == null || node.layoutState.forced) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun toInstant(point: TimePoint): Instant {
            // Instant.ofEpochSecond normalises the nanosecond part, so an adjustment outside
            // 0..999,999,999 carries into the seconds: (5, 1_500_000_000) becomes 6.5 seconds, and
            // (5, -1) becomes 4.999999999 seconds.
            return Instant.ofEpochSecond(point.epochSeconds.toLong(), point.nanoAdjustment.toLong())
        }

        @JvmStatic
        fun toTimePoint(instant: Instant): TimePoint {
            // Instant keeps nano within 0..999,999,999 while epochSecond may be negative, so the
            // factory receives already normalised parts; an instant half a second before the epoch
            // arrives as (-1, 500_000_000).
            return TimePointFactory.fromEpochSeconds(instant.epochSecond, instant.nano)
        }

        /**
         * Each preference read is cast to the type its key needs, so a stored value of another
         * type throws ClassCastException partway through, leaving json holding only the keys
         * written before it.
         */
        @JvmStatic
        @Throws(JSONException::class)
        suspend fun putConnectionSettings(store: PreferenceStore, json: JSONObject) {
            json.put("check_network", ConnectionSettings.checkNetwork.read(store) as Boolean)
            json.put("max_conn", (ConnectionSettings.maxConnections.read(store) as Number).toInt())
            // The metadata key is added only when time-info metadata is on; otherwise it is left
            // out entirely rather than written as false or an empty value.
            if (ConnectionSettings.timeInfoMetadata.read(store) as Boolean) {
                json.put("metadata", "timeinfo")
            }
            // org.json removes a key when put receives null, so a null NTP preference leaves no
            // ntp entry at all.
            json.put("ntp", ConnectionSettings.ntpServer.read(store))
            val timeout = JSONObject()
            // Reconnect defaults to 0 and is read only when reconnecting is enabled; the stored
            // timeout is then clamped to 0..3600, so 5000 exports as 3600 and -5 as 0.
            var reconnectSeconds = 0
            if (ConnectionSettings.reconnectEnabled.read(store) as Boolean) {
                reconnectSeconds = RangeUtils.coerceIn(
                    (ConnectionSettings.reconnectTimeout.read(store) as Number).toInt(),
                    RangeUtils.intRange(0, 3600)
                )
            }
            timeout.put("reconn", reconnectSeconds)
            // The reconnect value sits in its own nested object, so readers find it under timeout
            // and then reconn rather than at the top level.
            json.put("timeout", timeout)
            SettingsExport.putStreamSettings(store, json)
            json.put("enhancedRtmp", ConnectionSettings.isEnhancedRtmp(store) as Boolean)
        }

        /**
         * Same pattern as putConnectionSettings: every read is cast, and a mismatched stored type
         * throws ClassCastException after the earlier keys are already in json.
         */
        @JvmStatic
        @Throws(JSONException::class)
        suspend fun putRecordingSettings(store: PreferenceStore, json: JSONObject) {
            json.put("enabled", RecordingSettings.enabled.read(store) as Boolean)
            val duration: Int
            // Duration is 0 when the limit switch is off; otherwise the maxDuration string is
            // parsed by RecordingSettings.parseDuration and its result is written as is.
            if (!(RecordingSettings.limitDuration.read(store) as Boolean)) {
                duration = 0
            } else {
                val maxDuration = RecordingSettings.maxDuration.read(store) as String
                duration = RecordingSettings.parseDuration(maxDuration)
            }
            json.put("duration", duration)
            // Reserved space is stored in bytes and exported in GiB.
            val reserveGb = (RecordingSettings.reservedSpace(store) as Number).toFloat() / 1.0737418E09f
            json.put("reserveGb", reserveGb)
            val prefix = RecordingSettings.filePrefix.read(store) as String
            // The stored prefix goes through formatPrefix before export, so json holds the
            // formatted form, not the stored one.
            json.put("prefix", RecordingSettings.formatPrefix(prefix))
            json.put("custom", RecordingSettings.useCustom.read(store) as Boolean)
            // The format is normalised once and reused below, so the hevc test compares against
            // the normalised string, not the stored one.
            val format = TextParsers.normalizeFormat(RecordingSettings.videoFormat.read(store) as String)
            json.put("format", format)
            val width = (RecordingSettings.videoWidth.read(store) as Number).toInt()
            val height = (RecordingSettings.videoHeight.read(store) as Number).toInt()
            val resolution = Resolution(width, height)
            // The resolution is written only when it differs from the default, compared with
            // equals; a default resolution exports as the string 0.
            json.put("res", if (resolution != RecordingSettings.defaultResolution()) resolution.toString() else "0")
            // Bitrate is stored as a string; parseIntOr gets 0 as its fallback, so an unparsable
            // value exports 0.
            json.put("bitrate", NumberParsing.parseIntOr(0, RecordingSettings.videoBitrate.read(store) as String))
            // Only one profile key is ever written: hevcProfile for the hevc format, avcProfile
            // for every other format.
            if (!Checks.areEqual(format, "hevc")) {
                // AVC mapping: 1 gives baseline, 2 main, 8 high; any other number, including the
                // -1 fallback for an unparsable string, writes no avcProfile key.
                val profile = NumberParsing.parseIntOr(-1, RecordingSettings.avcProfile.read(store) as String)
                if (profile != 1) {
                    if (profile != 2) {
                        if (profile == 8) {
                            json.put("avcProfile", "high")
                        }
                    } else {
                        json.put("avcProfile", "main")
                    }
                } else {
                    json.put("avcProfile", "baseline")
                }
            } else {
                // HEVC mapping: 1 gives main and 2 main10; other values, including the -1
                // fallback, write no hevcProfile key.
                val profile = NumberParsing.parseIntOr(-1, RecordingSettings.hevcProfile.read(store) as String)
                if (profile != 1) {
                    if (profile == 2) {
                        json.put("hevcProfile", "main10")
                    }
                } else {
                    json.put("hevcProfile", "main")
                }
            }
            json.put("recordOverlays", RecordingSettings.recordOverlays.read(store) as Boolean)
        }

        @JvmStatic
        fun hasFlexibleDimension(horizontalParent: Int, verticalParent: Int, horizontalBehaviour: Int, verticalBehaviour: Int): Boolean {
            // True when either axis qualifies: its behaviour is 1 or 2, or it is 4 while that
            // axis's parent value is not 2. For example (horizontalParent 2, verticalParent 0,
            // horizontal 4, vertical 0) gives false, while changing horizontalParent to 1 gives
            // true.
            return (horizontalBehaviour == 1 || horizontalBehaviour == 2 || (horizontalBehaviour == 4 && horizontalParent != 2)) ||
                (verticalBehaviour == 1 || verticalBehaviour == 2 || (verticalBehaviour == 4 && verticalParent != 2))
        }

        /**
         * Each parameter owns a 3-bit slot in dirty (context bits 1-3, primaryAction 4-6,
         * secondaryAction 7-9), and bit 0 comes only from changed. A slot gets 4 when
         * changedInstance reports a new instance and 2 when it reports the same one, and changed
         * is ORed in, so caller-supplied bits survive.
         */
        @JvmStatic
        fun showContextDialog(context: Context, primaryAction: Action, secondaryAction: Action, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(-1222921838)
            val dirty = (if (composer.changedInstance(context)) 4 else 2) or changed or
                (if (composer.changedInstance(primaryAction)) 32 else 16) or
                (if (composer.changedInstance(secondaryAction)) 256 else 128)
            // 0x93 keeps bit 0 and the low bit of each slot; with all three unchanged dirty is
            // 2|16|128 = 146 and the flag passed to shouldExecute is false, while a new context
            // gives 4|16|128 = 148, masked to 144, so the flag is true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                Dialogs.contextDialog(
                    context, primaryAction, secondaryAction, ComposeHelpers.contextDialogContent, composer,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380)
                )
            } else {
                composer.skipGroup()
            }
            // When the scope is non-null it keeps a restart object holding the same arguments and
            // the unmodified changed bits, not dirty, so the next run makes its own comparisons
            // again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TripleRestart(context, primaryAction, secondaryAction, changed, 11.toByte())
            }
        }

        /**
         * Two-parameter version of the showContextDialog scheme: primaryAction uses slot bits 1-3
         * and secondaryAction bits 4-6.
         */
        @JvmStatic
        fun showConfirmDialog(primaryAction: Action, secondaryAction: Action, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(-2132430284)
            val dirty = (if (composer.changedInstance(primaryAction)) 4 else 2) or changed or
                (if (composer.changedInstance(secondaryAction)) 32 else 16)
            // 0x13 is bit 0 plus the low bit of both slots; 2|16 = 18 means both actions are the
            // same instances, and only then is the flag passed to shouldExecute false.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Dialogs.confirmDialog(
                    primaryAction, secondaryAction, ComposeHelpers.confirmDialogContent, composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x180)
                )
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ActionPairRestart(primaryAction, secondaryAction, changed, 1.toByte())
            }
        }

        /**
         * label has no dirty check of its own: value uses slot 1 (32/16), onValueChange slot 2
         * (256/128) and imeAction slot 3 (2048/1024). Bit 8 of defaults marks imeAction as
         * omitted, in which case the body substitutes 6.
         */
        @JvmStatic
        fun settingsTextField(
            label: String?,
            value: String,
            onValueChange: Callback,
            imeAction: Int,
            composer: ComposerScope,
            changed: Int,
            defaults: Int
        ) {
            var action = imeAction
            composer.beginRestartGroup(-1381960034)
            var dirty = (if (composer.changed(value)) 32 else 16) or changed or
                (if (composer.changedInstance(onValueChange)) 256 else 128)
            // When imeAction is defaulted its slot is filled with 0xc00 without comparing; when
            // the caller already supplied bits in that slot they are trusted and no changedInt
            // call is made.
            val actionDefault = defaults and 8
            if (actionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(action)) 2048 else 1024)
            }
            // 1170 is 2|16|128|1024; since nothing here sets bit 1 for label, the flag can be
            // false only when the caller's changed already carries 2 in the label slot.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                if (actionDefault != 0) {
                    action = 6
                }
                val options = KeyboardConfig(3, action, 113)
                // (dirty and 0x380) == 256 means onValueChange is a new instance; then, or on
                // first composition when the slot holds ComposeSentinels.EMPTY, a fresh
                // ValueChangeLambda is remembered, otherwise the previous wrapper instance goes to
                // the field again.
                val callbackChanged = (dirty and 0x380) == 256
                var wrapped = composer.rememberedValue()
                if (callbackChanged || wrapped === ComposeSentinels.EMPTY) {
                    wrapped = ValueChangeLambda(onValueChange, 0.toByte())
                    composer.updateRememberedValue(wrapped)
                }
                // (dirty shr 3) and 0xe moves value's slot down into slot 0, the position value
                // takes in outlinedTextField; the label text reaches the field only through the
                // composable label lambda.
                TextFields.outlinedTextField(
                    value, wrapped as Callback, null, false, false, null,
                    LambdaFactory.composableLambda(-1715063228, LabelLambda(label, 2.toByte()), composer), null, null,
                    null, false, null, options, null, true, 0, 0, null, null, composer,
                    ((dirty shr 3) and 0xe) or 0x180000, 12582912, 8224700
                )
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart keeps action after any default substitution together with the
                // unmodified defaults mask, so a restart substitutes 6 again when bit 8 is set.
                scope.block = TextFieldRestart(label, value, onValueChange, action, changed, defaults)
            }
        }

        /**
         * On API 26 and later the helper receives the config code and ColorSpaces.defaultSpace;
         * below 26 the config is mapped to a Bitmap.Config, the bitmap is created without
         * DisplayMetrics and then marked as having alpha.
         */
        @JvmStatic
        fun createImageBitmap(width: Int, height: Int, config: Int): AndroidImage {
            val colorSpace = ColorSpaces.defaultSpace
            val bitmapConfig = BitmapHelpers.toBitmapConfig(config)
            val bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = BitmapHelpers.createBitmap(width, height, config, colorSpace)
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return AndroidImage(bitmap)
        }

        /**
         * Unlike the dialog helpers, each parameter is compared only when the caller left its slot
         * empty: key in bits 1-3, index 4-6, pinnedList 7-9, content 10-12; supplied slot bits are
         * taken as they are.
         */
        @JvmStatic
        fun pinnableItem(key: Any?, index: Int, pinnedList: PinnedItemList, content: ComposableContent, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(872548579)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(key)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(pinnedList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The PinnableItem is rebuilt when key or pinnedList changes or on first
                // composition, while index is overwritten on every run, so a new index alone does
                // not rebuild the item.
                val invalid = composer.changed(key) or composer.changed(pinnedList)
                var remembered = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (invalid || remembered === empty) {
                    remembered = PinnableItem(key, pinnedList)
                    composer.updateRememberedValue(remembered)
                }
                val item = remembered as PinnableItem
                item.index = index
                val parentState = item.parentState
                val local = PinnableLocals.localPinnable
                // parent is the PinnableItem that an enclosing pinnableItem provides through this
                // same local (see the provideLocal call below), or null when there is none.
                var parent = composer.consume(local) as PinnableItem?
                val snapshot = ComposeSupport.currentSnapshot()
                val observer = snapshot?.readObserver()
                // The parent comparison and update run between makeCurrentNonObservable and
                // restoreNonObservable, and the finally block restores the snapshot state even
                // when release or pin throws.
                val previous = ComposeSupport.makeCurrentNonObservable(snapshot)
                try {
                    if (parent !== parentState.getValue() as PinnableItem?) {
                        parentState.setValue(parent)
                        // The parent handle is swapped only while this item is pinned (pinsCount
                        // above 0): the old handle is released and the new parent, if any, is
                        // pinned; an unpinned item only records the new parent in parentState.
                        if (item.pinsCount > 0) {
                            val handle = item.parentHandle
                            if (handle != null) {
                                handle.release()
                            }
                            if (parent != null) {
                                parent.pin()
                            } else {
                                parent = null
                            }
                            item.parentHandle = parent
                        }
                    }
                } finally {
                    ComposeSupport.restoreNonObservable(snapshot, previous, observer)
                }
                val itemChanged = composer.changed(item)
                var disposer = composer.rememberedValue()
                // The dispose callback is rebuilt together with the item, so the disposable effect
                // keyed on item refers to the current PinnableItem.
                if (itemChanged || disposer === empty) {
                    disposer = DisposeLambda(item, 10.toByte())
                    composer.updateRememberedValue(disposer)
                }
                ComposeHelpers.disposableEffect(item, disposer as Callback, composer)
                // Provides this item to content through the local read above, which makes it the
                // parent of nested pinnable items; (dirty shr 6) and 0x70 moves content's slot
                // from bits 10-12 into bits 4-6, and 8 fills slot 0.
                CompositionUtils.provideLocal(local.provides(item), content, composer, ((dirty shr 6) and 0x70) or 8)
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PinnableRestart(key, index, pinnedList, content, changed)
            }
        }

        /**
         * Single-parameter case: action uses slot bits 1-3, and masking with 3 against 2 makes the
         * flag passed to shouldExecute false only when action is the same instance.
         */
        @JvmStatic
        fun showChoiceDialog(action: Action, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(-1854862242)
            val dirty = (if (composer.changedInstance(action)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // (dirty and 0xe) forwards the action slot and 0xdb0 sets both low bits of slots
                // 1, 2 and 3, one for each of the three fixed content arguments.
                Dialogs.choiceDialog(
                    action, ComposeHelpers.choiceDialogTitle, ComposeHelpers.choiceDialogText,
                    ComposeHelpers.choiceDialogButtons, composer, (dirty and 0xe) or 0xdb0
                )
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SingleRestart(action, changed, 18.toByte())
            }
        }

        /**
         * route is never compared and is absent from the 0x11 mask, so the flag passed to
         * shouldExecute depends only on action, held in slot 1 (32 new, 16 same); route reaches
         * only the restart object.
         */
        @JvmStatic
        fun routeScreen(route: RouteState, action: Action, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(859201154)
            val dirty = (if (composer.changedInstance(action)) 32 else 16) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x11) != 16)) {
                // shr 3 shifts action's slot into slot 0 for actionScreen, which takes action as
                // its first parameter.
                ScreenBodies.actionScreen(action, composer, (dirty shr 3) and 0xe)
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(route, action, changed, 24.toByte())
            }
        }

        /**
         * value sits in slot 0 (4/2) and onValueChange in slot 1 (32/16); 0x13 against 18 makes
         * the flag false only when both are unchanged.
         */
        @JvmStatic
        fun focusableTextField(value: String?, onValueChange: Callback, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(-706462202)
            val dirty = changed or (if (composer.changed(value)) 4 else 2) or
                (if (composer.changedInstance(onValueChange)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The focus requester, the focused flag (starting false) and the focus-change
                // listener are remembered with no keys, so each is created on the first
                // composition only and survives later value or callback changes.
                var requester = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (requester === empty) {
                    requester = FocusRequesterRef()
                    composer.updateRememberedValue(requester)
                }
                val focusRequester = requester as FocusRequesterRef
                var focused = composer.rememberedValue()
                if (focused === empty) {
                    focused = StateFactory.newMutableState(false)
                    composer.updateRememberedValue(focused)
                }
                val focusedState = focused as MutableValue
                // Fills the full width (fraction 1.0f) and then attaches the remembered requester;
                // onFocusChanged is layered on top of that chain.
                val modifier = FocusModifiers.focusRequester(SizeModifiers.fillWidth(BaseModifier.empty, 1.0f), focusRequester)
                var listener = composer.rememberedValue()
                if (listener === empty) {
                    listener = FocusChangeLambda(focusRequester, focusedState, 5.toByte())
                    composer.updateRememberedValue(listener)
                }
                val fieldModifier = FieldModifiers.onFocusChanged(modifier, listener as Callback)
                val options = KeyboardConfig(0, 6, 116)
                // Forwards the value and callback slots and adds 0x180000 to the first flag word;
                // unlike settingsTextField, the label comes from the fixed
                // FieldModifiers.labelContent.
                TextFields.outlinedTextField(
                    value, onValueChange, fieldModifier, false, false, null, FieldModifiers.labelContent, null, null,
                    null, false, null, options, null, true, 0, 0, null, null,
                    composer, (dirty and 0xe) or 0x180000 or (dirty and 0x70), 12582912, 8224696
                )
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(value, onValueChange, changed, 28.toByte())
            }
        }

        // Packs two floats into one long, the first one in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // toRawBits keeps sign, infinities and NaN payloads. For first 1.0f (0x3F800000) and
            // second -1.0f (0xBF800000) the result is 0x3F800000BF800000.
            val high = first.toRawBits().toLong()
            // The mask stops sign extension of a negative second bit pattern; without it any
            // second float with its sign bit set would fill the high half, and so first's bits,
            // with ones.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Builds a reorderable list screen from model's UI state: a remembered list state, an
         * auto-scroller and a ReorderState keyed on what they capture, then a back handler, an
         * effect while a close is requested, an optional alert dialog and a scaffold whose content
         * receives list and reorder state. model is slot 0 and onBack slot 1; modelBits == 4
         * serves below as a quick model-changed test before calling changedInstance again.
         */
        @JvmStatic
        fun reorderScreen(model: ScreenModel, onBack: Action, composer: ComposerScope, changed: Int) {
            composer.beginRestartGroup(-406680546)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
                (if (composer.changedInstance(onBack)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The flow is collected into state starting from a default ScreenUiState, so the
                // first composition reads that default until the flow delivers a value.
                val uiState = FlowState.collectAsState(model.uiState, ScreenUiState(), composer, 64)
                val view = composer.consume(AndroidLocals.view) as View
                val listState = LazyListStates.remember(composer)
                val modelBits = dirty and 0xe
                // The move callback captures model and view, so it is rebuilt when either changes;
                // otherwise the same SuspendCallback instance is reused and wrapped by
                // rememberUpdated below.
                val moveChanged = (modelBits == 4 || composer.changedInstance(model)) or composer.changedInstance(view)
                var moveBlock = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (moveChanged || moveBlock === empty) {
                    moveBlock = MoveLambda(model, view, null)
                    composer.updateRememberedValue(moveBlock)
                }
                val onMove = moveBlock as SuspendCallback
                // Replace groups fence each block of remembered values so slot positions stay
                // stable between runs; this one closes at the second endGroup after the
                // ReorderState is remembered, and each nested one closes at its own endGroup.
                composer.beginReplaceGroup(-645045624)
                // All-zero padding, so the start, end, top and bottom pixel values derived below
                // are all zero.
                val padding = PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f)
                composer.beginReplaceGroup(1347434050)
                val viewportChanged = composer.changed(listState)
                var viewportBlock = composer.rememberedValue()
                if (viewportChanged || viewportBlock === empty) {
                    viewportBlock = ListStateLambda(listState, 0.toByte())
                    composer.updateRememberedValue(viewportBlock)
                }
                val viewportSource = viewportBlock as Action
                composer.endGroup(false)
                composer.beginReplaceGroup(996643712)
                // Remembered with no keys: one composition-bound coroutine scope for the
                // auto-scroller, created on the first run and kept afterwards.
                var scrollHolder = composer.rememberedValue()
                if (scrollHolder === empty) {
                    val compositionScope = ComposeHelpers.createCompositionScope(composer)
                    val holder = ScopeHolder(compositionScope)
                    composer.updateRememberedValue(holder)
                    scrollHolder = holder
                }
                val scrollScope = (scrollHolder as ScopeHolder).scope
                // rememberUpdated wraps the viewport lambda and the 100L interval in state, so
                // AutoScrollLambda can read their latest values without the AutoScroller being
                // rebuilt.
                val viewportState = StateFactory.rememberUpdated(viewportSource, composer)
                val intervalState = StateFactory.rememberUpdated(100L, composer)
                composer.beginReplaceGroup(1852585201)
                val listChanged = composer.changed(listState)
                // The scroller is rebuilt when the scroll scope, the list state or the 100L
                // constant changes; a new listState therefore yields a new AutoScroller.
                val scrollerChanged = composer.changed(scrollScope) or listChanged or composer.changedLong(100L)
                var scrollerBlock = composer.rememberedValue()
                if (scrollerChanged || scrollerBlock === empty) {
                    val step = AutoScrollLambda(viewportState, intervalState, 2.toByte())
                    scrollerBlock = AutoScroller(listState, scrollScope, step)
                    composer.updateRememberedValue(scrollerBlock)
                }
                val scroller = scrollerBlock as AutoScroller
                composer.endGroup(false)
                composer.endGroup(false)
                val density = composer.consume(UiLocals.density) as DensityRef
                // 48 dp converted to pixels with the current density; the same 48.0f goes to
                // changedFloat below as part of the ReorderState key.
                val threshold = density.toPx(48.0f)
                var reorderHolder = composer.rememberedValue()
                // A second key-less scope holder, separate from the auto-scroll one, whose scope
                // is handed to ReorderState.
                if (reorderHolder === empty) {
                    val compositionScope = ComposeHelpers.createCompositionScope(composer)
                    val holder = ScopeHolder(compositionScope)
                    composer.updateRememberedValue(holder)
                    reorderHolder = holder
                }
                val reorderScope = (reorderHolder as ScopeHolder).scope
                val moveState = StateFactory.rememberUpdated(onMove, composer)
                val direction = composer.consume(UiLocals.layoutDirection) as Direction
                // Start and end are resolved against layout direction, so in right-to-left layout
                // they swap sides; with zero padding both are 0 here.
                val startPx = density.toPx(PaddingMath.start(padding, direction))
                val endPx = density.toPx(PaddingMath.end(padding, direction))
                val topPx = density.toPx(0.0f)
                val bottomPx = density.toPx(0.0f)
                val paddingPx = PxPadding(startPx, endPx, topPx, bottomPx)
                composer.beginReplaceGroup(1347465600)
                val orientationChanged = composer.changed(listState)
                var orientationBlock = composer.rememberedValue()
                if (orientationChanged || orientationBlock === empty) {
                    orientationBlock = ListStateLambda(listState, 1.toByte())
                    composer.updateRememberedValue(orientationBlock)
                }
                val orientationSource = orientationBlock as Action
                composer.endGroup(false)
                // Orientation is read through a derived state over the list-state lambda, and its
                // current value joins the ReorderState key.
                val orientation = DerivedStates.derived(orientationSource)
                val orientationValue = orientation.getValue() as ListOrientation
                composer.beginReplaceGroup(1347468268)
                val scopeChanged = composer.changed(reorderScope) or composer.changed(listState) or composer.changedFloat(48.0f)
                val layoutChanged = composer.changed(padding) or scopeChanged or composer.changed(scroller)
                val reorderChanged = composer.changed(orientationValue) or layoutChanged
                var reorderBlock = composer.rememberedValue()
                if (reorderChanged || reorderBlock === empty) {
                    // Ordinal 0 gives Axis.VERTICAL and 1 gives Axis.HORIZONTAL; any other ordinal
                    // calls noWhenBranch and returns.
                    val ordinal = (orientation.getValue() as ListOrientation).ordinal
                    val axis: Axis
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Failures.noWhenBranch()
                            return
                        }
                        axis = Axis.HORIZONTAL
                    } else {
                        axis = Axis.VERTICAL
                    }
                    val adapter = ListStateAdapter(listState)
                    // ReorderState captures adapter, scope, the updated move state, threshold,
                    // pixel padding, scroller, direction and axis; a change in any key above
                    // replaces it with a new instance.
                    reorderBlock = ReorderState(adapter, reorderScope, moveState, threshold, paddingPx, scroller, direction, axis)
                    composer.updateRememberedValue(reorderBlock)
                }
                val reorderState = reorderBlock as ReorderState
                composer.endGroup(false)
                composer.endGroup(false)
                // The back callback is ModelLambda kind 0 over model only, so it is rebuilt just
                // when model changes.
                val backChanged = modelBits == 4 || composer.changedInstance(model)
                var backBlock = composer.rememberedValue()
                if (backChanged || backBlock === empty) {
                    backBlock = ModelLambda(model, 0.toByte())
                    composer.updateRememberedValue(backBlock)
                }
                CoreHelpers.backHandler(false, backBlock as Action, composer, 0, 1)
                // While closeRequested is true, launchedEffect runs EffectLambda over onBack and
                // model; it is keyed on Unit, so a rebuilt remembered block does not by itself
                // give the effect a new key.
                if ((uiState.getValue() as ScreenUiState).closeRequested) {
                    composer.beginReplaceGroup(683328755)
                    // (dirty and 0x70) == 32 means onBack is a new instance; a change of either
                    // onBack or model rebuilds the remembered effect block.
                    val effectChanged = ((dirty and 0x70) == 32) or (modelBits == 4 || composer.changedInstance(model))
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = EffectLambda(onBack, model, null, 7.toByte())
                        composer.updateRememberedValue(effect)
                    }
                    ComposeHelpers.launchedEffect(effect as SuspendBlock, composer, Unit)
                    composer.endGroup(false)
                } else {
                    // An empty replace group on the other branch keeps the group structure
                    // matching whichever branch runs.
                    composer.beginReplaceGroup(683468100)
                    composer.endGroup(false)
                }
                if ((uiState.getValue() as ScreenUiState).dialogVisible) {
                    composer.beginReplaceGroup(683541260)
                    val dismissChanged = modelBits == 4 || composer.changedInstance(model)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        // Dismissing the dialog calls ModelLambda kind 4 on model, rebuilt only
                        // when model changes; the two composable lambdas get DialogLambda kinds 0
                        // and 1 over the same model.
                        dismiss = ModelLambda(model, 4.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    Dialogs.alertDialog(
                        dismiss as Action, LambdaFactory.composableLambda(-703214552, DialogLambda(model, 0.toByte()), composer), null,
                        LambdaFactory.composableLambda(-1626381978, DialogLambda(model, 1.toByte()), composer), null, null,
                        DialogDefaults.iconContent, null, 0L, 0L, 0L, 0L, null,
                        composer, 1575984, 0, 16308
                    )
                    composer.endGroup(false)
                } else {
                    composer.beginReplaceGroup(684456132)
                    composer.endGroup(false)
                }
                // The scaffold's first composable lambda gets model and uiState, and its content
                // lambda gets listState, uiState, reorderState and view, which is how the reorder
                // state reaches the list items.
                ComposeSupport.scaffold(
                    null, LambdaFactory.composableLambda(799491554, ScreenLambda(model, uiState, 5.toByte()), composer), null, null, null, 0, 0L, 0L, null,
                    LambdaFactory.composableLambda(-804710803, ListContentLambda(listState, uiState, reorderState, view), composer), composer, 805306416, 509
                )
            } else {
                composer.skipGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart re-enters with the same model and onBack and the unmodified changed
                // bits.
                scope.block = ScreenLambda(model, onBack, changed, 6.toByte())
            }
        }

        /**
         * Reads Content-Length from the message's headers; a missing header gives null and a
         * present one is handed to StringConversions.toLongOrNull.
         */
        @JvmStatic
        fun contentLength(message: HttpMessage): Long? {
            val value = message.headers().get("Content-Length")
            if (value != null) {
                return StringConversions.toLongOrNull(value)
            }
            return null
        }

        /**
         * A missing Content-Type header gives null; otherwise the raw header value is parsed by
         * TextParsers.parseContentType.
         */
        @JvmStatic
        fun contentType(request: HttpRequest): MediaTypeRef? {
            val value = request.headers.get("Content-Type")
            if (value != null) {
                return TextParsers.parseContentType(value)
            }
            return null
        }

        // Before API 28 the activity and dialog key dispatch is replicated by hand.
        @JvmStatic
        fun dispatchKeyEvent(handler: KeyEventHandler?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            // handled records only the action bar's answer; result is what the activity and dialog
            // paths return.
            var handled = false
            // Without a handler there is nothing to fall back to, so the method returns false.
            if (handler != null) {
                // From API 28 the handler's superDispatchKeyEvent is used directly and none of the
                // steps below run.
                if (Build.VERSION.SDK_INT >= 28) {
                    return handler.superDispatchKeyEvent(event)
                }
                var result = true
                if (callback is Activity) {
                    // onUserInteraction is called before the event is routed anywhere, as
                    // Activity.dispatchKeyEvent does on the platform.
                    callback.onUserInteraction()
                    val window = callback.window
                    // 8 is the action bar window feature, 82 the menu key.
                    if (window.hasFeature(8)) {
                        val actionBar = callback.actionBar
                        if (event.keyCode == 82 && actionBar != null) {
                            // getMethod runs on the first menu key only; a missing method leaves
                            // actionBarMenuKeyMethod null with the flag set, so reflection is not
                            // retried.
                            if (!actionBarMethodFetched) {
                                try {
                                    actionBarMenuKeyMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                                } catch (ignored: NoSuchMethodException) {
                                }
                                actionBarMethodFetched = true
                            }
                            val method = actionBarMenuKeyMethod
                            if (method != null) {
                                try {
                                    // A null return, IllegalAccessException or
                                    // InvocationTargetException leaves handled false, and the
                                    // event continues to the window.
                                    val value = method.invoke(actionBar, event)
                                    if (value != null) {
                                        handled = value as Boolean
                                    }
                                } catch (ignored: IllegalAccessException) {
                                } catch (ignored: InvocationTargetException) {
                                }
                            }
                            if (handled) {
                                return result
                            }
                        }
                    }
                    // Routing order for activities: the window first, then the decor view's
                    // unhandled-key listeners, then KeyEvent.dispatch with the activity as
                    // receiver and the decor view's dispatcher state; result stays true when an
                    // earlier stage consumed the event.
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewKeyHelper.dispatchUnhandled(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                    return result
                }
                if (callback is Dialog) {
                    // The private field lookup happens once; if it fails, every dialog is treated
                    // as having no key listener.
                    if (!dialogKeyListenerFetched) {
                        try {
                            val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            dialogKeyListenerField = field
                            field.isAccessible = true
                        } catch (ignored: NoSuchFieldException) {
                        }
                        dialogKeyListenerFetched = true
                    }
                    val field = dialogKeyListenerField
                    val listener: DialogInterface.OnKeyListener?
                    if (field != null) {
                        listener = try {
                            field.get(callback) as DialogInterface.OnKeyListener?
                        } catch (e: IllegalAccessException) {
                            null
                        }
                    } else {
                        listener = null
                    }
                    // A listener returning true from onKey consumes the event and the window is
                    // skipped, so result stays true; window is asserted with !!, so a dialog
                    // without a window throws here.
                    if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                        val window = callback.window!!
                        if (!window.superDispatchKeyEvent(event)) {
                            val decorView = window.decorView
                            if (!ViewKeyHelper.dispatchUnhandled(decorView, event)) {
                                result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                            }
                        }
                    }
                    return result
                }
                // Any other callback: the view's unhandled-key listeners get the event first, then
                // the handler's superDispatchKeyEvent; true from either returns true.
                if (view != null && ViewKeyHelper.dispatchUnhandled(view, event) || handler.superDispatchKeyEvent(event)) {
                    return true
                }
            }
            return false
        }

        /**
         * Asks the node's owner, cast to AndroidOwner, for its focus manager's active target and
         * returns it only while attached; a detached target yields null, and the casts throw if
         * the owner types differ.
         */
        @JvmStatic
        fun activeFocusTarget(node: FocusableNode): FocusableNode? {
            val active = ((CoreHelpers.requireOwner(node) as AndroidOwner).getFocusOwner() as FocusManagerRef).activeTarget()
            if (active != null && active.isAttached) {
                return active
            }
            return null
        }

        /**
         * Puts widget into a WidgetGroup for one orientation (0 uses horizontalGroupId, any other
         * value verticalGroupId) and spreads that group through its anchors. Existing ids merge
         * groups, containers borrow a child's group, and otherwise a new group with a fresh id is
         * created; the widget's id is then set and each relevant anchor collects into the same
         * group.
         */
        @JvmStatic
        fun assignGroup(widget: LayoutWidget, orientation: Int, groups: ArrayList<WidgetGroup>, group: WidgetGroup?): WidgetGroup? {
            var current = group
            val groupId: Int
            if (orientation == 0) {
                groupId = widget.horizontalGroupId
            } else {
                groupId = widget.verticalGroupId
            }
            // When the widget already carries a different group id, that group wins: current's
            // widgets move into it and current is removed from groups. Example: widget id 3,
            // current id 5, groups [g3, g5] leaves groups [g3] with current g3. An id equal to
            // current's returns at once.
            if (groupId != -1 && (current == null || groupId != current.id)) {
                for (index in 0 until groups.size) {
                    val candidate = groups[index]
                    if (candidate.id == groupId) {
                        if (current != null) {
                            current.moveTo(orientation, candidate)
                            groups.remove(current)
                        }
                        current = candidate
                        break
                    }
                }
            } else if (groupId != -1) {
                return current
            }
            // No group yet: a container adopts the group of its first child having an id for this
            // orientation; the loop resets childGroup to -1 when it runs past the last child.
            if (current == null) {
                if (widget is WidgetContainer) {
                    var index = 0
                    var childGroup = -1
                    while (true) {
                        if (index >= widget.childCount) {
                            childGroup = -1
                            break
                        }
                        val child = widget.children[index]
                        if (orientation == 0) {
                            childGroup = child.horizontalGroupId
                            if (childGroup != -1) {
                                break
                            }
                        }
                        if (orientation == 1) {
                            childGroup = child.verticalGroupId
                            if (childGroup != -1) {
                                break
                            }
                        }
                        index++
                    }
                    if (childGroup != -1) {
                        for (i in 0 until groups.size) {
                            val candidate = groups[i]
                            if (candidate.id == childGroup) {
                                current = candidate
                                break
                            }
                        }
                    }
                }
                // Fresh groups take WidgetGroup.nextId and increment it, so ids come from one
                // counter shared by all callers; the chosen group is then appended to groups.
                if (current == null) {
                    current = WidgetGroup()
                    current.widgets = ArrayList()
                    current.resultHolder = null
                    current.resultValue = -1
                    current.id = WidgetGroup.nextId++
                    current.orientation = orientation
                }
                groups.add(current)
            }
            val widgets = current.widgets
            // Membership stops the recursion: a widget reached again through another anchor
            // returns without collecting a second time.
            if (widgets.contains(widget)) {
                return current
            }
            widgets.add(widget)
            // Guide widgets also collect through their anchor in the crossing direction: a guide
            // with orientation 0 collects with 1, any other with 0.
            if (widget is GuideWidget) {
                widget.anchor.collect(if (widget.orientation == 0) 1 else 0, current, groups)
            }
            val id = current.id
            // Horizontal grouping follows left and right anchors, vertical grouping top, bottom
            // and baseline; center is followed in both.
            if (orientation == 0) {
                widget.horizontalGroupId = id
                widget.left.collect(orientation, current, groups)
                widget.right.collect(orientation, current, groups)
            } else {
                widget.verticalGroupId = id
                widget.top.collect(orientation, current, groups)
                widget.bottom.collect(orientation, current, groups)
                widget.baseline.collect(orientation, current, groups)
            }
            widget.center.collect(orientation, current, groups)
            return current
        }

        // Binary search for the paragraph containing the character index.
        @JvmStatic
        fun findParagraphIndex(index: Int, paragraphs: List<*>): Int {
            // The index may equal the last paragraph's end but not exceed it; a larger index goes
            // to Errors.illegalArgument with both numbers in the message.
            val lastEnd = (Lists.last(paragraphs) as ParagraphInfo).endIndex
            if (index > (Lists.last(paragraphs) as ParagraphInfo).endIndex) {
                Errors.illegalArgument("Index " + index + " should be less or equal than last line's end " + lastEnd)
            }
            var high = paragraphs.size - 1
            var low = 0
            var mid = 0
            while (true) {
                if (low > high) {
                    // A miss stores -(insertion point + 1), always negative, so it fails the range
                    // check below; index 10 with paragraphs [0,5) and [5,10) ends here as -3 even
                    // though the first check allowed it.
                    mid = -(low + 1)
                    break
                }
                // ushr 1 halves low + high as unsigned, so the midpoint stays correct even if the
                // sum overflows Int.
                mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphInfo
                val comparison: Int
                // A paragraph matches when startIndex <= index < endIndex, so an index on a
                // boundary belongs to the later paragraph and empty paragraphs never match. With
                // [0,5) and [5,10), index 5 gives 1.
                if (paragraph.startIndex > index) {
                    comparison = 1
                } else if (paragraph.endIndex <= index) {
                    comparison = -1
                } else {
                    comparison = 0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = mid - 1
            }
            if (mid >= 0 && mid < paragraphs.size) {
                return mid
            }
            val size = paragraphs.size
            // On a miss the message includes every paragraph, formatted by ParagraphFormatter,
            // alongside the index and the list size.
            val debugInfo = Joining.joinToString(paragraphs, null, ParagraphFormatter(7.toByte()), 31)
            Errors.illegalArgument(
                Strings.builder("Found paragraph index ", mid, " should be in range [0, ", size, ").\nDebug info: index=").append(index)
                    .append(", paragraphs=[").append(debugInfo).append("]").toString()
            )
            return mid
        }

        @JvmStatic
        fun findParagraphByLine(lineIndex: Int, paragraphs: List<*>): Int {
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphInfo
                val comparison: Int
                if (paragraph.startLineIndex > lineIndex) {
                    comparison = 1
                } else if (paragraph.endLineIndex <= lineIndex) {
                    comparison = -1
                } else {
                    comparison = 0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /**
         * Clamps before searching, so a y above the first paragraph or below the last never yields
         * a negative result: with [0,20) and [20,50), y -4 gives 0, 25 gives 1 and 60 gives 1. A y
         * inside a gap between paragraphs still returns -(insertion point + 1).
         */
        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<*>, y: Float): Int {
            if (y <= 0.0f) {
                return 0
            }
            if (y >= (Lists.last(paragraphs) as ParagraphInfo).bottom) {
                return paragraphs.size - 1
            }
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphInfo
                val comparison: Int
                if (paragraph.top > y) {
                    comparison = 1
                } else if (paragraph.bottom <= y) {
                    comparison = -1
                } else {
                    comparison = 0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /**
         * Visits, in order, each non-empty paragraph from the one containing the range's minimum
         * up to the last one starting before its maximum. With [0,5), [5,5), [5,12) and range
         * 3..8, the first and third reach action and the empty one is skipped. The start search
         * carries findParagraphIndex's preconditions, so a minimum past the text end fails there.
         */
        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<*>, range: Long, action: Callback) {
            var index = findParagraphIndex(TextRanges.min(range), paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index] as ParagraphInfo
                if (paragraph.startIndex >= TextRanges.max(range)) {
                    break
                }
                if (paragraph.startIndex != paragraph.endIndex) {
                    action.invoke(paragraph)
                }
                index++
            }
        }

        /**
         * Returns the node's bounds in its coordinator's coordinates, or Bounds.ZERO when the node
         * is detached, has no coordinator, or the coordinates are not attached; the !! means a
         * null from toCoordinates throws instead of giving ZERO.
         */
        @JvmStatic
        fun focusRect(node: FocusableNode): Bounds {
            if (node.isAttached) {
                val coordinator = node.coordinator
                if (coordinator != null) {
                    var coords: Coords? = CoordinatorUtils.toCoordinates(coordinator)
                    if (!coords!!.isAttached()) {
                        coords = null
                    }
                    if (coords != null) {
                        return node.boundsIn(coords)
                    }
                }
            }
            return Bounds.ZERO
        }

        /**
         * Reuses, in order, the passed cache and then the shared MeasureCache.last when direction
         * and font resolver are the same instances, the style with defaults resolved for direction
         * is equal, and density() matches. Otherwise it builds a cache with density and font scale
         * copied into a DensityValue and stores it as MeasureCache.last; that single shared slot
         * is replaced each time inputs alternate.
         */
        @JvmStatic
        fun resolveCache(cache: MeasureCache?, direction: Direction, style: TextStyleRef, density: DensityRef, fontResolver: FontResolverRef): MeasureCache {
            if (cache != null && direction === cache.direction && StyleUtils.resolveDefaults(style, direction) == cache.style &&
                density.density() == cache.density.density && fontResolver === cache.fontResolver
            ) {
                return cache
            }
            val last = MeasureCache.last
            if (last != null && direction === last.direction && StyleUtils.resolveDefaults(style, direction) == last.style &&
                density.density() == last.density.density && fontResolver === last.fontResolver
            ) {
                return last
            }
            val resolvedStyle = StyleUtils.resolveDefaults(style, direction)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            val frozenDensity = DensityValue(densityValue, fontScale)
            val created = MeasureCache(direction, resolvedStyle, frozenDensity, fontResolver)
            MeasureCache.last = created
            return created
        }

        /**
         * Depth-first search below target for the first focus node (kind bit 0x400) whose
         * focusState ordinal is 0, 1 or 2. Subtrees whose aggregateKinds lack 0x400 are expanded
         * without examining their nodes; within a chain, the first node carrying 0x400 ends that
         * chain's search, so a focus node in ordinal 3 hides everything beneath it. Returns null
         * when target is detached or nothing matches.
         */
        @JvmStatic
        fun findChildFocusTarget(target: FocusableNode): FocusableNode? {
            val attached = target.node.isAttached
            if (attached) {
                if (!attached) {
                    StateErrors.illegalState("visitChildren called on an unattached node")
                }
                // Initial capacity 16; removeAt on the last index makes the stack last-in
                // first-out.
                val stack = NodeStack(arrayOfNulls<NodeLink>(16))
                val self = target.node
                val firstChild = self.child
                if (firstChild == null) {
                    CoreHelpers.addChildrenTo(stack, self)
                } else {
                    stack.add(firstChild)
                }
                while (true) {
                    var size = stack.size
                    if (size == 0) {
                        return null
                    }
                    size--
                    var node: NodeLink? = stack.removeAt(size) as NodeLink
                    if ((node!!.aggregateKinds and 0x400) == 0) {
                        CoreHelpers.addChildrenTo(stack, node)
                        continue
                    }
                    while (node != null) {
                        if ((node.kinds and 0x400) != 0) {
                            var branches: NodeStack? = null
                            while (node != null) {
                                if (node is FocusableNode) {
                                    if (node.node.isAttached) {
                                        val ordinal = node.focusState().ordinal
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return node
                                        }
                                        // Ordinal 3 is passed over and the next branch is popped;
                                        // any other ordinal outside 0-3 calls noWhenBranch and
                                        // ends the search with null.
                                        if (ordinal != 3) {
                                            Failures.noWhenBranch()
                                            return null
                                        }
                                    }
                                } else if ((node.kinds and 0x400) != 0 && node is DelegatingNode) {
                                    // A delegating node with the focus kind is followed through
                                    // its delegates: a single focus-kind delegate replaces node
                                    // directly; with two or more, all of them go onto branches and
                                    // are popped last-first.
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kinds and 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = NodeStack(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (node != null) {
                                                    branches.add(node)
                                                    node = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = CoreHelpers.popOrNull(branches)
                            }
                            break
                        }
                        node = node.child
                    }
                }
            }
            return null
        }

        /**
         * Get-or-create without locks: an existing scope in the lifecycle's holder is returned;
         * otherwise a new scope on a fresh job plus the main immediate dispatcher is offered with
         * compareAndSet from null.
         */
        @JvmStatic
        fun scopeOf(owner: LifecycleHolder): LifecycleScopeRef {
            val lifecycle = owner.lifecycle()
            val holder = lifecycle.scopeHolder
            while (true) {
                val existing = holder.ref.get() as LifecycleScopeRef?
                if (existing != null) {
                    return existing
                }
                val job = Jobs.supervisorJob()
                val context = CompositionUtils.plusContext(job, MainLoader.dispatcher.immediate)
                val scope = LifecycleScopeRef(lifecycle, context)
                val ref = holder.ref
                // The winner launches EffectLambda kind 5 on its scope and returns it. A losing
                // thread leaves this loop once ref holds another scope, rereads it in the outer
                // loop and returns that one, dropping its own unlaunched scope, so every caller
                // gets the same instance.
                do {
                    if (ref.compareAndSet(null, scope)) {
                        CoreHelpers.launch(scope, MainLoader.dispatcher.immediate, null, EffectLambda(scope, null, 5.toByte()), 2)
                        return scope
                    }
                } while (ref.get() == null)
            }
        }

        // Inverts a 4x4 matrix into result; returns false when it is singular.
        @JvmStatic
        fun invert(matrix: FloatArray, result: FloatArray): Boolean {
            // Either array shorter than 16 gives false with result untouched.
            if (matrix.size >= 16 && result.size >= 16) {
                // All 16 inputs are copied into locals before any write, so matrix and result may
                // be the same array for in-place inversion.
                val m00 = matrix[0]
                val m01 = matrix[1]
                val m02 = matrix[2]
                val m03 = matrix[3]
                val m10 = matrix[4]
                val m11 = matrix[5]
                val m12 = matrix[6]
                val m13 = matrix[7]
                val m20 = matrix[8]
                val m21 = matrix[9]
                val m22 = matrix[10]
                val m23 = matrix[11]
                val m30 = matrix[12]
                val m31 = matrix[13]
                val m32 = matrix[14]
                val m33 = matrix[15]
                // b00-b05 are the 2x2 determinants of the top two rows and b06-b11 those of the
                // bottom two; det is their Laplace expansion, and each output entry is a cofactor
                // built from them times 1/det.
                val b00 = m00 * m11 - m01 * m10
                val b01 = m00 * m12 - m02 * m10
                val b02 = m00 * m13 - m03 * m10
                val b03 = m01 * m12 - m02 * m11
                val b04 = m01 * m13 - m03 * m11
                val b05 = m02 * m13 - m03 * m12
                val b06 = m20 * m31 - m21 * m30
                val b07 = m20 * m32 - m22 * m30
                val b08 = m20 * m33 - m23 * m30
                val b09 = m21 * m32 - m22 * m31
                val b10 = m21 * m33 - m23 * m31
                val b11 = m22 * m33 - m23 * m32
                val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
                // Only an exact zero counts as singular: a nearly singular matrix yields very
                // large entries, and NaN in the input makes det NaN, which passes this test, fills
                // result with NaN and returns true. Example: the diagonal 2, 2, 2, 2 has det 16
                // and inverts to diagonal 0.5.
                if (det != 0.0f) {
                    val invDet = 1.0f / det
                    result[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
                    result[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
                    result[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
                    result[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
                    val negM10 = -m10
                    result[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
                    result[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
                    val negM30 = -m30
                    result[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
                    result[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
                    result[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
                    result[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
                    result[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
                    result[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
                    result[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
                    result[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
                    result[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
                    result[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
                }
                return !(det == 0.0f)
            }
            return false
        }

        // Runs the action and keeps the original cause as suppressed when the action fails differently.
        @JvmStatic
        suspend fun invokeSafely(collector: FlowCollectorRef, action: CatchAction, cause: Throwable?) {
            // Catching Throwable also catches cancellation exceptions, which are rethrown the same
            // way.
            try {
                action.invoke(collector, cause)
            } catch (e: Throwable) {
                // The identity check is needed because Throwable.addSuppressed rejects
                // self-suppression with IllegalArgumentException, so a rethrown cause passes
                // through unchanged.
                if (cause != null && cause !== e) {
                    CoreHelpers.addSuppressed(e, cause)
                }
                throw e
            }
        }

        // The names other files call these by.

        /** The cached fifth icon (SettingsLabelContent2 fills it on first use). */
        @JvmField
        var cachedQuinary: VectorAsset? = null

        /** The lifecycle's shared scope: made once per lifecycle, cancelled when it is destroyed. */
        @JvmStatic
        fun getOrCreateSharedScope(owner: LifecycleHolder): LifecycleScopeRef = scopeOf(owner)

        /**
         * Delegates to toTimePoint, so the nanosecond part arrives already normalised by Instant.
         */
        @JvmStatic
        fun fromInstant(instant: Instant): TimePoint = toTimePoint(instant)

        /**
         * Delegates to toInstant, including its carry of out-of-range nanoseconds into seconds.
         */
        @JvmStatic
        fun toJavaInstant(point: TimePoint): Instant = toInstant(point)

        /**
         * Same packing as packFloats: first in the high 32 bits, second's bits masked into the low
         * half.
         */
        @JvmStatic
        fun packFloatsToLong(first: Float, second: Float): Long = packFloats(first, second)

        /** The layers screen (ComposeLambda2 kind 6 re-runs it): LayersScreens.render. */
        @JvmStatic
        fun renderStreamer(viewModel: StreamerViewModel, onBack: Action, composer: androidx.compose.runtime.Composer, changed: Int) =
            LayersScreens.render(viewModel, onBack, composer, changed)
    }
}
