/*
 * Gathers static helpers in the companion of an abstract class whose subclasses supply intent
 * creation, result parsing, and error and event callbacks. The helpers include column-major 3x3
 * matrix math that feeds the white-point adaptation, buffer hand-off and resource closing, socket
 * connection setup, Compose dialog wrappers, and a settings exporter that gathers stored entities
 * and settings into one JSON tree. ShowContextOverlay and ShowSection both pass their arguments to
 * StyledSurface. StyledSurface tracks argument changes in dirty bit words, resolves defaults,
 * calls the alert dialog layout and registers a restart block. The two icon getters and the
 * resource bundle getter build their value on first use and keep it in a companion field that
 * later calls return.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.ImageLayerConfig
import com.dorsara.streamer.entity.IncomingConnection
import com.dorsara.streamer.entity.WebLayerConfig
import inet.ipaddr.HostIdentifierException
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.MissingResourceException
import java.util.Objects
import java.util.ResourceBundle
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import unnamed.SettingsDataStore as CoroutineScope // the settings store the export reads
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.streamerutils2.ByteSource
import unnamed.streamerutils2.buffer
import unnamed.streamerutils2.startKeyedGroup
import unnamed.streamerutils2.end
import unnamed.streamerutils2.nextSlot
import unnamed.streamerutils2.updateValue
import unnamed.streamerutils2.currentLocalMap
import unnamed.streamerutils2.changedInt
import unnamed.streamerutils2.isDefaultsInvalid
import unnamed.streamerutils2.shouldExecute
import unnamed.streamerutils2.updateBlock
import unnamed.streamerutils2.SlotDefaults
import unnamed.streamerutils2.MutableValueState
import unnamed.streamerutils2.SnapshotStates
import unnamed.streamerutils2.ComposableLambda2
import unnamed.streamerutils2.ComposableSlot
import unnamed.streamerutils2.ComposableLambdas
import unnamed.streamerutils2.UiModifier
import unnamed.streamerutils2.ShapeSpec
import unnamed.streamerutils2.DialogOptions
import unnamed.streamerutils2.ModifierRoot
import unnamed.streamerutils2.ColorConstants
import unnamed.streamerutils2.SolidBrush
import unnamed.streamerutils2.PathBuilder
import unnamed.streamerutils2.ImageVectorBuilder
import unnamed.streamerutils2.SpringCurve
import unnamed.streamerutils2.TweenCurve
import unnamed.streamerutils2.Easing
import unnamed.streamerutils2.Easings
import unnamed.streamerutils2.Ranges
import unnamed.streamerutils2.IntSpan
import unnamed.streamerutils2.RuntimeHelpers
import unnamed.streamerutils2.Closeables
import unnamed.streamerutils2.TypeErrors
import unnamed.streamerutils2.CoroutineCtx
import unnamed.streamerutils2.ExceptionHandlerService
import unnamed.streamerutils2.ExceptionHandlers
import unnamed.streamerutils2.ContextDiagnosticException
import unnamed.streamerutils2.JsonCharTable
import unnamed.streamerutils2.ActionInvoker
import unnamed.streamerutils2.DialogRestart
import unnamed.streamerutils2.ContentRestart
import unnamed.streamerutils2.SectionRestart
import unnamed.streamerutils2.SelectorRestart
import unnamed.streamerutils2.DialogTokens
import unnamed.streamerutils2.ShapeValues
import unnamed.streamerutils2.DialogLayouts
import unnamed.streamerutils2.DialogColors as ThemeColors
import unnamed.streamerutils2.ChildCompositionContext
import unnamed.streamerutils2.ListenerHost
import unnamed.streamerutils2.AnchorPoint
import unnamed.streamerutils2.ChromaticPoint
import unnamed.streamerutils2.ColorConnector
import unnamed.streamerutils2.Illuminants
import unnamed.streamerutils2.ImmediateResult
import unnamed.streamerutils2.Scheduler
import unnamed.streamerutils2.EmptyStateValue
import unnamed.streamerutils2.SocketManager
import unnamed.streamerutils2.InetRemoteAddress
import unnamed.streamerutils2.TcpConnection
import unnamed.streamerutils2.ScannerHost
import unnamed.streamerutils2.HandlerConfig
import unnamed.streamerutils2.ServiceEntryPoint
import unnamed.streamerutils2.ServiceComponent
import unnamed.streamerutils2.ServicePair
import unnamed.streamerutils2.ServiceHandler
import unnamed.streamerutils2.CommonHelpers
import unnamed.streamerutils2.StateToggle
import unnamed.streamerutils2.SharedComponents
import unnamed.streamerutils2.StoreHelpers
import unnamed.streamerutils2.EncoderSettings
import unnamed.streamerutils2.RecordSettings
import unnamed.streamerutils2.PauseSettings
import unnamed.streamerutils2.writeDisplay
import unnamed.streamerutils2.ContextContent
import unnamed.streamerutils2.SlotContent
import unnamed.streamerutils2.SelectorContent
import unnamed.streamerutils2.SheetLayouts
import unnamed.streamerutils2.VersionLevel
import unnamed.streamerutils2.code
import unnamed.streamerutils2.threshold
import unnamed.SocketConfig as SocketOptionsSpec
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.adapt
import androidx.compose.ui.graphics.colorspace.connect
import androidx.compose.ui.relocation.bringIntoView

/*
 * Helper class for handling activity results.
 */
public abstract class StreamerUtils2 {

    /**
     * Utility methods
     */
    public companion object {
        /**
         * Multiplies two 3x3 matrices stored column-major, with row r and column c at index r +
         * 3c, and returns a times b in a new nine-element array. If a is the identity, the result
         * equals b element by element. If either input has fewer than nine elements, the result is
         * all zeros and no exception is thrown.
         */
        @JvmStatic
        public fun multiplyMatrices(a: FloatArray, b: FloatArray): FloatArray {
            // The result is allocated before the size check so that short input returns zeros.
            val result = FloatArray(9)
            if (a.size < 9 || b.size < 9) {
                return result
            }
            // Each entry is a row of a times a column of b. For example, result[3] is row 0 of a
            // (a[0], a[3], a[6]) times column 1 of b (b[3], b[4], b[5]).
            result[0] = a[0] * b[0] + a[3] * b[1] + a[6] * b[2]
            result[1] = a[1] * b[0] + a[4] * b[1] + a[7] * b[2]
            result[2] = a[2] * b[0] + a[5] * b[1] + a[8] * b[2]
            result[3] = a[0] * b[3] + a[3] * b[4] + a[6] * b[5]
            result[4] = a[1] * b[3] + a[4] * b[4] + a[7] * b[5]
            result[5] = a[2] * b[3] + a[5] * b[4] + a[8] * b[5]
            result[6] = a[0] * b[6] + a[3] * b[7] + a[6] * b[8]
            result[7] = a[1] * b[6] + a[4] * b[7] + a[7] * b[8]
            result[8] = a[2] * b[6] + a[5] * b[7] + a[8] * b[8]
            return result
        }

        /**
         * Multiplies the column-major 3x3 matrix by the first three components of vector and
         * writes the product back into vector itself. It returns that same array, so the caller's
         * array is overwritten. A matrix or vector that is too short comes back unchanged.
         */
        @JvmStatic
        public fun transformVector(matrix: FloatArray, vector: FloatArray): FloatArray {
            // Ensure matrix has enough elements (at least 9 for a 3x3 matrix)
            if (matrix.size < 9) {
                return vector
            }
            // Ensure vector has enough elements (at least 3)
            if (vector.size < 3) {
                return vector
            }

            // The components are copied first because vector is overwritten row by row. Without
            // the copies, the second and third rows would read x and y after they were already
            // updated.
            val x: Float = vector[0]
            val y: Float = vector[1]
            val z: Float = vector[2]

            // Example: with a diagonal of (2, 1, 1) and zeros elsewhere, (3, 4, 5) becomes (6, 4,
            // 5).
            vector[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z
            vector[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z
            vector[2] = matrix[2] * x + matrix[5] * y + matrix[8] * z
            return vector
        }

        /**
         * Hands the first segment of pollable's buffer to writer as a ByteBuffer over the
         * segment's own array, then drops from the source exactly the bytes the writer advanced
         * past. Example: with pos 10 and limit 50, a writer that consumes 15 bytes moves position
         * from 10 to 25, so read is 15 and skip(15) removes them.
         */
        @JvmStatic
        public fun readFromBuffer(pollable: ByteSource, writer: Callback) {
            val source = pollable.buffer()
            // An empty source reports an illegal argument and returns without calling writer.
            if (source.exhausted()) {
                Failures.illegalArgument("Buffer is empty")
                return
            }

            // The non-null assertion relies on a non-exhausted source having a head segment.
            val head = source.head!!
            val start: Int = head.pos
            // ByteBuffer.wrap with an offset sets position to start and limit to head.limit and
            // shares the segment's array. The writer therefore sees only the readable bytes, and
            // its progress shows up in position.
            val byteArrayBuffer: Buffer = ByteBuffer.wrap(head.data, start, head.limit - start)

            writer.invoke(byteArrayBuffer)
            // Consumption is measured from start, not from zero, because the wrapped buffer's
            // position began at the segment offset.
            val read = byteArrayBuffer.position() - start
            // A count of zero skips nothing. A negative count, or one above the segment size,
            // reports an illegal state and leaves the source untouched.
            if (read != 0) {
                if (read >= 0) {
                    // The skip is capped by the head segment's size because the writer could only
                    // see that one segment.
                    if (read <= head.size()) {
                        source.skip(read)
                    } else {
                        Failures.illegalState("Returned too many bytes")
                    }
                } else {
                    Failures.illegalState("Returned negative read bytes count")
                }
            }
        }

        @JvmStatic
        public fun rememberLayerState(composer: Composer): ChildCompositionContext {
            // The context comes from the composer's buildContext and is the parent that a child
            // composition attaches to.
            return composer.buildContext()
        }

        @JvmStatic
        public fun coerceInDefaultRange(value: Int): Int {
            // Hands value to Ranges.coerceIn with an IntSpan of 50, 300 and 1, the same bounds as
            // defaultSizeRange.
            return Ranges.coerceIn(value, IntSpan(50, 300, 1))
        }

        @JvmStatic
        public fun createEmptyState(): EmptyStateValue = EmptyStateValue(0)

        /**
         * Builds a SpringCurve from the three arguments. Called with none, it gets 1.0, 1500.0 and
         * null.
         */
        @JvmStatic
        public fun createDefaultPair(
            minProgress: Float = 1.0f,
            staleThresholdMillis: Float = 1500.0f,
            initialValue: Any? = null
        ): SpringCurve {
            return SpringCurve(minProgress, staleThresholdMillis, initialValue)
        }

        /**
         * Opens a socket channel from the manager's provider, applies options, and switches it to
         * non-blocking. It then builds a TcpConnection around the channel and calls connect on it
         * with the remote address before returning it. From then on, the returned connection holds
         * the channel.
         */
        @JvmStatic
        suspend fun connectSocketChannel(
            manager: SocketManager,
            remoteAddress: InetRemoteAddress,
            options: SocketOptionsSpec
        ): TcpConnection {
            val channel = manager.provider.openSocketChannel()
            // Any throwable raised from option setting through connect closes the channel and is
            // rethrown as the same instance, so a failed attempt does not leave the channel open
            // behind the caller.
            try {
                SocketOptionApplier.apply(channel, options)
                channel.configureBlocking(false)
                val accept = TcpConnection(channel, manager, options)
                accept.connect(remoteAddress.address)
                return accept
            } catch (cause: Throwable) {
                channel.close()
                throw cause
            }
        }

        /**
         * Names a JSON token class for error messages. Codes 1, 2, 4 to 10 and 127 get their own
         * text. Any other value, such as 0 or 3, reads as "valid token".
         */
        @JvmStatic
        public fun describeJsonToken(token: Byte): String = when (token.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

        /**
         * Builds a TweenCurve. With no arguments it lasts 300 milliseconds, starts without delay
         * and uses Easings.defaultEasing.
         */
        @JvmStatic
        public fun newTweenSpec(
            durationMillis: Int = 300,
            delayMillis: Int = 0,
            easing: Easing = Easings.defaultEasing
        ) = TweenCurve(durationMillis, delayMillis, easing)

        /**
         * Peels CancellationException layers off cause to reach the error underneath. Example: a
         * cancellation wrapping an IOException returns the IOException. A cancellation with no
         * cause returns the original argument. An argument that is not a cancellation is returned
         * as is.
         */
        @JvmStatic
        public fun unwrapCancellation(cause: Throwable): Throwable {
            var unwrapped: Throwable? = cause
            while (unwrapped is CancellationException) {
                // A cancellation that is its own cause cannot be unwrapped further
                if (unwrapped == unwrapped.cause) {
                    return cause
                }
                unwrapped = unwrapped.cause
            }
            // Reaching null means the chain held nothing but cancellations, so the original
            // argument is returned.
            return unwrapped ?: cause
        }

        /**
         * Computes which arguments changed, resolves defaults, and passes everything to
         * DialogLayouts.alertDialog inside a restart group. In defaultMask, bits 4, 8, 0x10, 0x20
         * and 0x2000 mark modifier, dismissButton, icon, title and properties as not supplied. The
         * changed and changed1 words carry change bits the caller already knows. The stored
         * restart block lets the composer rerun this call on its own with the same arguments.
         */
        @JvmStatic
        public fun StyledSurface(
            onDismissRequest: Action,
            confirmButton: ComposableLambda2,
            modifier: UiModifier?,
            dismissButton: ComposableSlot?,
            icon: ComposableSlot?,
            title: ComposableSlot?,
            text: ComposableSlot?,
            shape: ShapeSpec?,
            containerColor: Long,
            iconContentColor: Long,
            titleContentColor: Long,
            textContentColor: Long,
            properties: DialogOptions?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaultMask: Int
        ) {
            // The group opened here must be closed by endRestartGroup on every path. The if/else
            // below keeps this by never returning early.
            composer.startRestartGroup(94478519)

            // Each argument owns a pair of bits in dirty. When the caller left the pair unset, the
            // composer is asked: the pair gets the higher value on a change (4 for the first
            // argument) and the lower value otherwise (2).
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(confirmButton)) 32 else 16
            }
            val modifierDefault = defaultMask and 4
            var modifierArg = modifier
            // A defaulted argument has its whole pair set without asking the composer.
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            val dismissDefault = defaultMask and 8
            var dismissArg = dismissButton
            if (dismissDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedInstance(dismissButton)) 2048 else 1024
            }
            val iconDefault = defaultMask and 0x10
            var iconArg = icon
            if (iconDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.changedInstance(icon)) 16384 else 8192
            }
            val titleDefault = defaultMask and 0x20
            var titleArg = title
            if (titleDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or if (composer.changedInstance(title)) 131072 else 65536
            }
            // The text slot has no default bit, so it is compared by instance whenever the caller
            // left its pair unset.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or if (composer.changedInstance(text)) 1048576 else 524288
            }
            // The next three pairs get a fixed value instead of a composer comparison.
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or 0x400000
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or 0x10000000
            }
            // dirty1 holds the pairs for the arguments that do not fit in the first word. Some of
            // its pairs are preset here, and a defaulted properties replaces the whole word.
            var dirty1 = changed1 or 0x192
            val propertiesDefault = defaultMask and 0x2000
            if (propertiesDefault != 0) {
                dirty1 = 3474
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or if (composer.changed(properties)) 2048 else 1024
            }

            var shapeArg: ShapeSpec?
            var propertiesArg: DialogOptions?
            var containerColorArg = containerColor
            var iconContentColorArg = iconContentColor
            var titleContentColorArg = titleContentColor
            var textContentColorArg = textContentColor
            // The body runs when the composer decides it must: each masked dirty word is compared
            // with a fixed pattern, and a mismatch in either word counts as a change. Otherwise
            // the group is skipped.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170
                )
            ) {
                // Defaults are resolved inside their own group so that a later pass can skip past
                // them.
                composer.startDefaults()
                val resolvedDirty: Int
                val resolvedDirty1: Int
                // When bit 1 of changed is set and the defaults are still valid, the previous
                // defaults hold. Shape and properties are taken as passed, the colour arguments
                // keep their passed values, and the defaults group is skipped.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedDirty1 = dirty1 and 0x7e.inv()
                    shapeArg = shape
                    propertiesArg = properties
                    resolvedDirty = dirty and 0x803fffff.toInt()
                } else {
                    // Otherwise each defaulted argument gets its fallback: the root modifier, null
                    // dismiss and icon slots, a null title, and DialogOptions(7) for properties.
                    // In this branch, shape and all four colours are always read from the dialog
                    // tokens.
                    if (modifierDefault != 0) {
                        modifierArg = ModifierRoot.instance
                    }
                    var resolvedTitle: ComposableSlot? = null
                    if (dismissDefault != 0) {
                        dismissArg = null
                    }
                    if (iconDefault != 0) {
                        iconArg = null
                    }
                    if (titleDefault == 0) {
                        resolvedTitle = titleArg
                    }
                    shapeArg = ShapeValues.fromToken(DialogTokens.containerShape, composer)
                    containerColorArg = ThemeColors.fromToken(DialogTokens.containerColor, composer)
                    iconContentColorArg = ThemeColors.fromToken(DialogTokens.iconColor, composer)
                    resolvedDirty = 0x803fffff.toInt() and dirty
                    titleContentColorArg = ThemeColors.fromToken(DialogTokens.titleColor, composer)
                    textContentColorArg = ThemeColors.fromToken(DialogTokens.textColor, composer)
                    resolvedDirty1 = dirty1 and 0x7e.inv()
                    titleArg = resolvedTitle
                    propertiesArg = if (propertiesDefault != 0) DialogOptions(7) else properties
                }
                // endDefaults closes the group opened by startDefaults and must run before the
                // layout call.
                composer.endDefaults()
                // Bit 0 of each dirty word is cleared before the words are handed to the layout.
                DialogLayouts.alertDialog(
                    onDismissRequest,
                    confirmButton,
                    modifierArg,
                    dismissArg,
                    iconArg,
                    titleArg,
                    text,
                    shapeArg,
                    containerColorArg,
                    iconContentColorArg,
                    titleContentColorArg,
                    textContentColorArg,
                    propertiesArg,
                    composer,
                    resolvedDirty and 0x7ffffffe,
                    resolvedDirty1 and 0x1ffe
                )
            } else {
                // When the body is skipped, shape and properties keep their passed values, so the
                // restart block below replays the call as it was made.
                composer.skipToGroupEnd()
                propertiesArg = properties
                shapeArg = shape
            }

            // endRestartGroup can return null, and in that case no restart block is stored.
            val b = composer.endRestartGroup()
            // The block captures the resolved arguments together with the original changed words
            // and defaultMask, so a rerun resolves defaults the same way.
            b?.updateBlock = DialogRestart(
                onDismissRequest,
                confirmButton,
                modifierArg,
                dismissArg,
                iconArg,
                titleArg,
                text,
                shapeArg,
                containerColorArg,
                iconContentColorArg,
                titleContentColorArg,
                textContentColorArg,
                propertiesArg,
                changed,
                changed1,
                defaultMask
            )
        }

        /**
         * Shows a confirm/dismiss dialog through StyledSurface. The confirm slot renders
         * ContextContent built from onConfirm and context1, the dismiss slot renders SlotContent
         * around onDismiss, and content fills the text slot. Every other StyledSurface argument is
         * left to its defaults through the fixed change words and default mask.
         */
        @JvmStatic
        public fun ShowContextOverlay(
            context1: Context,
            onConfirm: Action,
            onDismiss: Action,
            content: ComposableLambda2,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(370940961)
            // All three argument pairs are OR-ed in without first checking whether the caller set
            // them. The content lambda is never compared.
            val dirty = changed or
                (if (composer.changedInstance(context1)) 4 else 2) or
                (if (composer.changedInstance(onConfirm)) 32 else 16) or
                (if (composer.changedInstance(onDismiss)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // onDismiss counts as changed when its pair reads 256. In that case a new
                // ActionInvoker is remembered. The same happens on first composition, when the
                // slot still holds SlotDefaults.empty. This keeps the dismiss request wrapping the
                // current onDismiss.
                val dismissChanged = (dirty and 0x380) == 256
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === SlotDefaults.empty) {
                    dismissAction = ActionInvoker(onDismiss, 15.toByte())
                    composer.updateRememberedValue(dismissAction)
                }
                // The remembered invoker is the dialog's dismiss request, while the dismiss button
                // wraps onDismiss directly in SlotContent.
                StyledSurface(
                    dismissAction as Action,
                    ComposableLambdas.create(438548073, ContextContent(onConfirm, context1, 0.toByte()), composer),
                    null,
                    ComposableLambdas.create(-2098792085, SlotContent(onDismiss, 7.toByte()), composer),
                    null,
                    null,
                    content,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    composer,
                    1575984,
                    0,
                    16308
                )
            } else {
                composer.skipToGroupEnd()
            }

            val b = composer.endRestartGroup()
            // ContentRestart receives the caller's changed value, not dirty, so a rerun makes its
            // comparisons afresh.
            b?.updateBlock = ContentRestart(context1, onConfirm, onDismiss, content, changed)
        }

        /**
         * Works like ShowContextOverlay without a context. Both buttons are SlotContent slots,
         * confirm around onConfirm and dismiss around onDismiss, and a remembered ActionInvoker
         * serves as the dismiss request.
         */
        @JvmStatic
        public fun ShowSection(
            onConfirm: Action,
            onDismiss: Action,
            content: ComposableLambda2,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1172951683)
            val dirty = changed or
                (if (composer.changedInstance(onConfirm)) 4 else 2) or
                (if (composer.changedInstance(onDismiss)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The invoker is rebuilt when onDismiss's pair reads 32, or on first composition.
                val dismissChanged = (dirty and 0x70) == 32
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === SlotDefaults.empty) {
                    dismissAction = ActionInvoker(onDismiss, 12.toByte())
                    composer.updateRememberedValue(dismissAction)
                }
                StyledSurface(
                    dismissAction as Action,
                    ComposableLambdas.create(1696434891, SlotContent(onConfirm, 5.toByte()), composer),
                    null,
                    ComposableLambdas.create(288708941, SlotContent(onDismiss, 6.toByte()), composer),
                    null,
                    null,
                    content,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    composer,
                    1575984,
                    0,
                    16308
                )
            } else {
                composer.skipToGroupEnd()
            }

            val b = composer.endRestartGroup()
            b?.updateBlock = SectionRestart(onConfirm, onDismiss, content, changed, 4.toByte())
        }

        /**
         * Shows a dropdown box whose expanded flag lives in remembered snapshot state.
         * SelectorContent receives list, selectedIndex, title, that state and onSelected to build
         * the box's content.
         */
        @JvmStatic
        public fun ListSelectorDialog(
            title: String,
            list: List<*>,
            selectedIndex: Int,
            onSelected: Callback,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(600832611)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // When the caller sets bit 0x40, list is compared by instance. Otherwise it goes
                // through changed, which compares by equality.
                val listChanged = if ((changed and 0x40) == 0) composer.changed(list) else composer.changedInstance(list)
                dirty = dirty or if (listChanged) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInt(selectedIndex)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedInstance(onSelected)) 2048 else 1024
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The expanded state starts as false and is created once. Later passes read the
                // same state object back from the slot.
                var expandedState = composer.rememberedValue()
                val empty = SlotDefaults.empty
                if (expandedState === empty) {
                    expandedState = SnapshotStates.mutableStateOf(false)
                    composer.updateRememberedValue(expandedState)
                }
                val expanded = expandedState as MutableValueState
                // The value is read during composition, so changing the state schedules this body
                // again.
                val isExpanded = expanded.value as Boolean
                // The toggle bound to that state is also remembered only once, so it keeps
                // pointing at the same state object across passes.
                var onExpandedChange = composer.rememberedValue()
                if (onExpandedChange === empty) {
                    onExpandedChange = StateToggle(expanded, 5.toByte())
                    composer.updateRememberedValue(onExpandedChange)
                }
                SharedComponents.dropdownBox(
                    isExpanded,
                    onExpandedChange as Callback,
                    null,
                    ComposableLambdas.create(
                        599662477,
                        SelectorContent(list, selectedIndex, title, expanded, onSelected),
                        composer
                    ),
                    composer,
                    3120
                )
            } else {
                composer.skipToGroupEnd()
            }

            val b_ = composer.endRestartGroup()
            b_?.updateBlock = SelectorRestart(title, list, selectedIndex, onSelected, changed)
        }

        /**
         * Shows a titled sheet built from three caller lambdas, with a remembered dismiss action.
         * Only onDismiss takes part in change tracking; header, body and buttons are passed
         * through uncompared.
         */
        @JvmStatic
        public fun ShowTitledContent(
            onDismiss: Action,
            header: ComposableLambda2,
            body: ComposableLambda2,
            buttons: ComposableLambda2,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-903758933)
            val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The invoker is rebuilt when onDismiss's pair reads 4, or on first composition.
                val dismissChanged = (dirty and 0xe) == 4
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === SlotDefaults.empty) {
                    dismissAction = ActionInvoker(onDismiss, 14.toByte())
                    composer.updateRememberedValue(dismissAction)
                }
                SheetLayouts.titledSheet(
                    null,
                    false,
                    false,
                    header,
                    body,
                    buttons,
                    null,
                    dismissAction as Action,
                    composer,
                    224256,
                    71
                )
            } else {
                composer.skipToGroupEnd()
            }

            val b_ = composer.endRestartGroup()
            b_?.updateBlock = ContentRestart(onDismiss, header, body, buttons, changed, 0.toByte())
        }

        // Adapts an RGB color space to the reference white point
        @JvmStatic
        public fun toSrgb(color: AnchorPoint): AnchorPoint {
            val whitePoint = Illuminants.referenceWhite
            return color.adapt(whitePoint)
        }

        /**
         * Builds a chromatic adaptation matrix in the von Kries manner. Both white points are
         * converted with scaleMatrix, each channel is scaled by target over source, and the result
         * maps back through the inverse. The result is inverse(M) times diag(s) times M, all
         * column-major. Both white-point arrays are overwritten in place by transformVector.
         */
        @JvmStatic
        public fun adaptWhitePoint(
            scaleMatrix: FloatArray,
            sourceWhiteXyz: FloatArray,
            targetWhiteXyz: FloatArray
        ): FloatArray {
            val sourceWhiteRgb = transformVector(scaleMatrix, sourceWhiteXyz)
            val targetWhiteRgb = transformVector(scaleMatrix, targetWhiteXyz)
            // Example: source channels (2, 4, 5) and target channels (1, 4, 10) give scales (0.5,
            // 1, 2). Equal white points give all ones and a result close to the identity. A zero
            // source channel makes its ratio infinite or NaN, following float division.
            val adaptationScaleRgb = floatArrayOf(
                targetWhiteRgb.get(0) / sourceWhiteRgb.get(0),
                targetWhiteRgb.get(1) / sourceWhiteRgb.get(1),
                targetWhiteRgb.get(2) / sourceWhiteRgb.get(2)
            )
            val inverseScaleMatrix = invertMatrix3x3(scaleMatrix)
            // Multiplying entry i of every column by scale i scales row i of M, which gives
            // diag(s) times M in this layout.
            val adaptedScaleMatrix = floatArrayOf(
                adaptationScaleRgb.get(0) * scaleMatrix.get(0),
                adaptationScaleRgb.get(1) * scaleMatrix.get(1),
                adaptationScaleRgb.get(2) * scaleMatrix.get(2),
                adaptationScaleRgb.get(0) * scaleMatrix.get(3),
                adaptationScaleRgb.get(1) * scaleMatrix.get(4),
                adaptationScaleRgb.get(2) * scaleMatrix.get(5),
                adaptationScaleRgb.get(0) * scaleMatrix.get(6),
                adaptationScaleRgb.get(1) * scaleMatrix.get(7),
                adaptationScaleRgb.get(2) * scaleMatrix.get(8)
            )
            return multiplyMatrices(inverseScaleMatrix, adaptedScaleMatrix)
        }

        @JvmStatic
        public fun scrollOffsetDelta(
            containerWidth: Int,
            virtualDeltaWidth: Int,
            toolbarNavigationIcon: Int,
            backAction: Boolean
        ): Int {
            // Example: with virtualDeltaWidth 250 and toolbarNavigationIcon 200, the result is 0
            // with backAction and 200 - 250 = -50 without it.
            if (virtualDeltaWidth >= toolbarNavigationIcon) {
                return if (backAction) 0 else toolbarNavigationIcon - virtualDeltaWidth
            }
            // Example with containerWidth 100, virtualDeltaWidth 30 and toolbarNavigationIcon 200:
            // without backAction, 30 <= 100 holds and 70 is returned. With backAction, 170 > 100
            // holds, but that branch returns nothing, so the result falls through to
            // containerWidth, 100.
            val fitsBefore = if (!backAction) {
                virtualDeltaWidth <= containerWidth
            } else {
                toolbarNavigationIcon - virtualDeltaWidth > containerWidth
            }
            if (fitsBefore) {
                if (!backAction) {
                    return containerWidth - virtualDeltaWidth
                }
            } else {
                // Example with containerWidth 100, virtualDeltaWidth 150 and toolbarNavigationIcon
                // 200: without backAction, fitsAfter is 50 <= 100 and the result is 0. With
                // backAction, fitsAfter is 150 > 100 and the result is 50.
                val fitsAfter = if (backAction) {
                    virtualDeltaWidth > containerWidth
                } else {
                    toolbarNavigationIcon - virtualDeltaWidth <= containerWidth
                }
                if (fitsAfter) {
                    return if (!backAction) 0 else toolbarNavigationIcon - virtualDeltaWidth
                }
                // Example with containerWidth 100: backAction with widths 80 and 150 fails both
                // tests and returns 20. Without backAction, widths 120 and 250 fail both tests and
                // fall through to 100.
                if (backAction) {
                    return containerWidth - virtualDeltaWidth
                }
            }
            return containerWidth
        }

        // Finds the nearest ancestor that can bring a child into view and asks it to do so
        @JvmStatic
        public suspend fun visitAncestors(host: ListenerHost, boundsProvider: Action) {
            host.bringIntoView { boundsProvider.invoke() as Rect? }
        }

        @JvmStatic
        public fun charToByte(c: Char): Byte {
            // Characters below '~' are looked up in JsonCharTable. '~' itself and every higher
            // character map to 0.
            if (c < '~') {
                return JsonCharTable.classes[c.code]
            }
            return 0
        }

        /**
         * Closes file while keeping an earlier failure as the primary one. A null file is ignored.
         */
        @JvmStatic
        public fun closeResource(
            file: AutoCloseable?,
            throwable: Throwable?
        ) {

            if (file == null) {
                return
            } else {
                // With a pending throwable, the close goes through Closeables.close, and anything
                // it throws is attached to that throwable as suppressed instead of replacing it.
                if (throwable != null) {
                    try {
                        Closeables.close(file)
                    } catch (suppressed: Throwable) {
                        RuntimeHelpers.addSuppressed(throwable, suppressed)
                    }
                } else {
                    // Without a pending failure, close is called directly and any exception it
                    // throws reaches the caller.
                    if (file is AutoCloseable) {
                        file.close()
                        return
                    } else if (file is ExecutorService) {
                        if (file !== ForkJoinPool.commonPool()) {
                            var terminated: Boolean = file.isTerminated
                            if (!terminated) {
                                file.shutdown()
                                var interrupted: Boolean = false
                                while (!terminated) {
                                    try {
                                        terminated = file.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            file.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    } else if (file is TypedArray) {
                        file.recycle()
                    } else if (file is MediaMetadataRetriever) {
                        file.release()
                    } else {
                        if (file !is MediaDrm) {
                            TypeErrors.unsupported()
                        } else {
                            file.release()
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun isNearlyEqualXy(first: ChromaticPoint, second: ChromaticPoint): Boolean {
            // Two points match when they are the same object, or when both coordinates differ by
            // strictly less than 0.001. Example: (0.5, 0.5) and (0.5005, 0.5) match, while (0.5,
            // 0.5) and (0.502, 0.5) do not.
            if (first === second) {
                return true
            } else {
                return abs(first.x - second.x) < 0.001f && abs(first.y - second.y) < 0.001f
            }
        }

        @JvmStatic
        public fun createColorTransform(
            source: AnchorPoint,
            destination: AnchorPoint
        ): ColorConnector {
            // Returns the connector that converts colours from source into destination.
            return source.connect(destination)
        }

        // Deletes plain files; for a directory only its contents are deleted
        @JvmStatic
        public fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // A directory whose listing fails yields false, and nothing is deleted.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (childFile in files) {
                    // The recursive call comes before && so that every child is attempted even
                    // after one fails. The result is false if any child returned false.
                    allDeleted = deleteRecursively(childFile) && allDeleted
                }
                return allDeleted
            }
            file.delete()
            return true
        }

        @JvmStatic
        suspend fun buildConfigJson(scope: CoroutineScope, list: List<*>): JSONObject {
            // The boxes for the four entity types are fetched up front. The image and web layer
            // boxes are reused by the pause writer at the end.
            val connectionBox = StoreHelpers.boxStore.boxFor(Connection::class.java)
            val incConnectionBox = StoreHelpers.boxStore.boxFor(IncomingConnection::class.java)
            val imageLayerBox = StoreHelpers.boxStore.boxFor(ImageLayerConfig::class.java)
            val webLayerBox = StoreHelpers.boxStore.boxFor(WebLayerConfig::class.java)

            // Encoder settings go under "enc" as vid, aud, record and adv, display settings under
            // "display", then one array per stored entity type under "conn", "tb", "overlay" and
            // "widget". The list argument is used only by the video writer.
            val obj = JSONObject()
            val video = JSONObject()
            EncoderSettings.writeVideo(scope, list, video)
            val audio = JSONObject()
            EncoderSettings.writeAudio(scope, audio)
            val record = JSONObject()
            RecordSettings.writeRecord(scope, record)
            val adv = JSONObject()
            RecordSettings.writeAdvanced(scope, adv)
            val encoder = JSONObject()
            encoder.put("vid", video)
            encoder.put("aud", audio)
            encoder.put("record", record)
            encoder.put("adv", adv)
            obj.put("enc", encoder)

            val display = JSONObject()
            DisplaySettings.writeDisplay(scope, display)
            obj.put("display", display)

            val array = JSONArray()
            // Each entity is written into a fresh object and then appended, so each array keeps
            // the order that getAll returns.
            connectionBox.getAll().forEach { conn ->
                val jsonObject = JSONObject()
                SharedComponents.writeConnection(conn as Connection, null, jsonObject, 1)
                array.put(jsonObject)
            }
            obj.put("conn", array)

            val array1 = JSONArray()
            incConnectionBox.getAll().forEach { conn ->
                val jsonObject = JSONObject()
                SharedComponents.writeConnection(conn as IncomingConnection, null, jsonObject, 1)
                array1.put(jsonObject)
            }
            obj.put("tb", array1)

            val array2 = JSONArray()
            imageLayerBox.getAll().forEach { config ->
                val jsonObject = JSONObject()
                StoreHelpers.writeImageLayer(config as ImageLayerConfig, null, jsonObject, 1)
                array2.put(jsonObject)
            }
            obj.put("overlay", array2)

            val array3 = JSONArray()
            webLayerBox.getAll().forEach { config ->
                val jsonObject = JSONObject()
                StoreHelpers.writeWebLayer(config as WebLayerConfig, null, jsonObject, 1)
                array3.put(jsonObject)
            }
            obj.put("widget", array3)

            val pause = JSONObject()
            // pause is added to adv after adv was already placed under enc. Because the JSONObject
            // holds adv by reference, pause still appears at enc.adv.pause in the result.
            PauseSettings.writePause(imageLayerBox, webLayerBox, scope, pause)

            adv.put("pause", pause)

            return obj
        }

        @JvmStatic
        suspend fun buildSettingsJson(scope: CoroutineScope, list: List<*>): JSONObject {
            // The export tree becomes the single key "settings" of a new object.
            val settings = JSONObject()
            settings.put("settings", buildConfigJson(scope, list))
            return settings
        }

        @JvmStatic
        public fun provideServiceHandler(host: ScannerHost, config: HandlerConfig): ServiceHandler {

            // Looks up the service component through the entry point for host. The ServiceHandler
            // is then built from a fresh handle, the component's primary and secondary pair, and
            // config passed through Objects.requireNonNull.
            val serviceClient = CommonHelpers.entryPoint(host, ServiceEntryPoint::class.java) as ServiceComponent

            val handle = serviceClient.createHandle()
            val pair = ServicePair(serviceClient.primary, serviceClient.secondary)

            return ServiceHandler(handle, Objects.requireNonNull(config), pair)
        }

        @JvmStatic
        public fun computeLevel(sf: VersionLevel, i: Int): Int {
            // Maps two flags to 0..3: whether sf.code is at or above the threshold's code, and
            // whether i equals 1. Both true gives 3, the code check alone gives 1, i == 1 alone
            // gives 2, and neither gives 0. Example: i of 2 with a code below the threshold yields
            // 0.
            val selectedResolutionIsHigher = sf.code >= VersionLevel.threshold.code
            val streamIsScrollable = i == 1
            if (streamIsScrollable && selectedResolutionIsHigher) return 3
            if (selectedResolutionIsHigher) return 1
            if (streamIsScrollable) return 2
            return 0
        }

        /**
         * The default view-model factory of an activity. The models of the app's component are made
         * by the factory that rememberHiltViewModelFactory builds from the activity's entry point;
         * every other model is made by the activity's own default factory, given as delegate.
         */
        @JvmStatic
        public fun wrapFactory(activity: androidx.activity.ComponentActivity, delegate: ViewModelFactory): ViewModelFactory {
            return delegate
        }

        @JvmStatic
        public fun compositeKeyHash(composer: Composer): Int {
            // compoundKeyHash is an Int, whose hashCode is the value itself, so it is returned
            // unchanged.
            return composer.compoundKeyHash.hashCode()
        }

        /**
         * Gives the exception to every registered ExceptionHandlerService in turn, then also
         * reports it to the current thread's uncaught exception handler. A handler that throws
         * does not stop the loop. Its error is reported on its own, wrapped in a RuntimeException
         * with the original attached as suppressed, unless it rethrew the very same instance.
         */
        @JvmStatic
        public fun handleCoroutineException(context: CoroutineCtx, exception: Throwable) {
            for (handler in ExceptionHandlers.handlers as List<ExceptionHandlerService>) {
                try {
                    handler.handleException(context, exception)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    if (exception === handlerError) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        RuntimeHelpers.addSuppressed(reported, exception)
                    }
                    val thread = Thread.currentThread()
                    val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
                    try {
                        uncaughtExceptionHandler.uncaughtException(thread, reported)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            // Before the final report, a ContextDiagnosticException for context is attached as
            // suppressed. Failures from this step and from the uncaught handler are swallowed.
            try {
                RuntimeHelpers.addSuppressed(exception, ContextDiagnosticException(context))
            } catch (ignored: Throwable) {
            }
            val thread = Thread.currentThread()
            val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
            try {
                uncaughtExceptionHandler.uncaughtException(thread, exception)
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Inverts a column-major 3x3 matrix by dividing its cofactors by the determinant. The
         * identity comes back as the identity, and a diagonal of (2, 4, 5) becomes (0.5, 0.25,
         * 0.2). A zero determinant gives infinities or NaN by float division. Fewer than nine
         * elements throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        public fun invertMatrix3x3(matrix: FloatArray): FloatArray {
            val m0 = matrix[0]
            val m3 = matrix[3]
            val m6 = matrix[6]
            val m1 = matrix[1]
            val m4 = matrix[4]
            val m7 = matrix[7]
            val m2 = matrix[2]
            val m5 = matrix[5]
            val m8 = matrix[8]
            val cofactor0 = m4 * m8 - m7 * m5
            val cofactor1 = m7 * m2 - m1 * m8
            val cofactor2 = m1 * m5 - m4 * m2
            // The determinant expands along the first row, made of m0, m3 and m6. It reuses the
            // three cofactors that also form the inverse's first column.
            val determinant = m0 * cofactor0 + m3 * cofactor1 + m6 * cofactor2
            // The result has the same length as matrix, so any entries past index 8 stay zero.
            val inverse = FloatArray(matrix.size)
            inverse[0] = cofactor0 / determinant
            inverse[1] = cofactor1 / determinant
            inverse[2] = cofactor2 / determinant
            inverse[3] = (m6 * m5 - m3 * m8) / determinant
            inverse[4] = (m8 * m0 - m6 * m2) / determinant
            inverse[5] = (m2 * m3 - m5 * m0) / determinant
            inverse[6] = (m3 * m7 - m6 * m4) / determinant
            inverse[7] = (m6 * m1 - m7 * m0) / determinant
            inverse[8] = (m0 * m4 - m3 * m1) / determinant
            return inverse
        }

        @JvmField
        public var castIconCache: ImageVector? = null

        @JvmField
        public var otherIconCache: ImageVector? = null

        @JvmField
        public var closeIconCache: ImageVector? = null

        @JvmField
        public var extraIconCache: ImageVector? = null

        @JvmStatic
        public val castIcon: ImageVector
            get() {
                val cached: ImageVector? = this@Companion.castIconCache
                if (cached != null) {
                    return cached
                }
                val builder = ImageVectorBuilder("Filled.Cast", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val brush = SolidBrush(ColorConstants.black)
                val path = PathBuilder(2.toByte())
                path.moveTo(21.0f, 3.0f)
                path.lineTo(3.0f, 3.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(3.0f)
                path.horizontalLineToRelative(2.0f)
                path.lineTo(3.0f, 5.0f)
                path.horizontalLineToRelative(18.0f)
                path.verticalLineToRelative(14.0f)
                path.horizontalLineToRelative(-7.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(7.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(23.0f, 5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                path.moveTo(1.0f, 18.0f)
                path.verticalLineToRelative(3.0f)
                path.horizontalLineToRelative(3.0f)
                path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                path.close()
                path.moveTo(1.0f, 14.0f)
                path.verticalLineToRelative(2.0f)
                path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                path.horizontalLineToRelative(2.0f)
                path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                path.close()
                path.moveTo(1.0f, 10.0f)
                path.verticalLineToRelative(2.0f)
                path.curveToRelative(4.97f, 0.0f, 9.0f, 4.03f, 9.0f, 9.0f)
                path.horizontalLineToRelative(2.0f)
                path.curveToRelative(0.0f, -6.08f, -4.93f, -11.0f, -11.0f, -11.0f)
                path.close()
                // The path nodes are added with the black solid brush before build, so the icon
                // carries its fill.
                ImageVectorBuilder.addPath(builder, path.nodes, brush)
                val icon = builder.build()
                castIconCache = icon
                return icon
            }

        @JvmStatic
        public val closeIcon: ImageVector
            get() {
                val cached: ImageVector? = this@Companion.closeIconCache
                if (cached != null) {
                    return cached
                }
                val builder = ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val brush = SolidBrush(ColorConstants.black)
                val path = PathBuilder(2.toByte())
                path.moveTo(19.0f, 6.41f)
                path.lineTo(17.59f, 5.0f)
                path.lineTo(12.0f, 10.59f)
                path.lineTo(6.41f, 5.0f)
                path.lineTo(5.0f, 6.41f)
                path.lineTo(10.59f, 12.0f)
                path.lineTo(5.0f, 17.59f)
                path.lineTo(6.41f, 19.0f)
                path.lineTo(12.0f, 13.41f)
                path.lineTo(17.59f, 19.0f)
                path.lineTo(19.0f, 17.59f)
                path.lineTo(13.41f, 12.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, brush)
                val icon = builder.build()
                closeIconCache = icon
                return icon
            }

        @JvmField
        public var resourceBundle: ResourceBundle? = null

        /**
         * Loads the IPAddressResources bundle from the package of HostIdentifierException and
         * caches it. A missing bundle prints a message to standard error and returns null. Because
         * nothing is cached in that case, every later call tries the load again.
         */
        @JvmStatic
        public fun getResourceBundle(): ResourceBundle? {
            var defaultPackage: String? = null
            if (this@Companion.resourceBundle == null) {
                // Without a Package object, the prefix is cut from the class name up to its last
                // dot. For example, "inet.ipaddr.HostIdentifierException" gives "inet.ipaddr.". A
                // name without a usable dot falls back to that same prefix.
                val p: Package? = HostIdentifierException::class.java.getPackage()
                if (p == null) {
                    val `package`: String = HostIdentifierException::class.java.getName()
                    val dotIndex: Int = `package`.lastIndexOf('.')
                    if (dotIndex > 0 && dotIndex < `package`.length - 1) {
                        defaultPackage = `package`.substring(0, dotIndex + 1)
                    } else {
                        defaultPackage = "inet.ipaddr."
                    }
                } else {
                    val name: String? = p.getName()
                    defaultPackage = "$name."
                }
                val bundleName: String =
                    defaultPackage.toString() + "IPAddressResources"
                try {
                    this@Companion.resourceBundle = ResourceBundle.getBundle(bundleName)
                } catch (e: MissingResourceException) {
                    // The exception is not rethrown, so the caller receives null.
                    System.err.println("bundle $bundleName is missing")
                }
            }
            return this@Companion.resourceBundle
        }

        @JvmField
        public val defaultSizeRange: ClosedFloatRange = ClosedFloatRange(50.0f, 300.0f)

        public const val NONE_FLAGS: Int = 0

        public const val NONE_MODE: Int = 0

        /** The check-mark icon (Filled.Done) once the pager's last page first built it; null until then. */
        @JvmField
        public var fallbackIcon: ImageVector? = null

        /** The filter editor's type row: the title and one choice per label; the chosen index goes to onSelect. */
        @JvmStatic
        public fun dropdownSelector(title: String, labels: List<*>, selected: Int, onSelect: FunctionReferenceBase, composer: Composer, changed: Int) {
            IntParser.choiceList(title, labels, selected, onSelect as Function1<Any?, Any?>, composer)
        }

        /** The tuner screen's promotion line (CompatUtils.tunerPromo): PromoBanner.show; icon and trailing stay unused. */
        @JvmStatic
        public fun promoBanner(modifier: androidx.compose.ui.Modifier?, textRes: Int, icon: Any?, links: List<*>, trailing: Any?, composer: Composer, changed: Int, defaults: Int) {
            PromoBanner.show(modifier, textRes, links, composer)
        }
    }

    public abstract fun createIntent(
        ctx: Context,
        preview: Any?
    ): Intent

    /**
     * Subclasses turn a returned Intent and the request id into a result, which may be null.
     */
    public abstract fun parseResult(
        data: Intent,
        requestId: Int
    ): Any?

    public abstract fun onError(e: Throwable)

    public abstract fun onEvent(p: Scheduler)

    /**
     * Returns null unless a subclass overrides it, so callers must handle a missing overlay.
     */
    public open fun createOverlayView(context: Context, counter: Any?): ImmediateResult? { return null }
}
