// The recompositions of LifecycleUtils' composables (the blocks their restart groups are updated with): each calls
// the composable again with the same arguments.
package unnamed.lifecycleutils

import androidx.compose.runtime.Composer

/** The recomposition of LifecycleUtils.PermissionRequestContent (kind 5) with the same arguments. */
class n8(
    private val viewModel: unnamed.CodecCapabilityViewModel,
    private val onBack: unnamed.Action,
    private val changed: Int,
    private val kind: Byte
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind.toInt()) {
            5 -> unnamed.LifecycleUtils.PermissionRequestContent(
                viewModel, onBack, composer as Composer, changedFlagsOf(changed or 1)
            )
            else -> throw IllegalStateException("n8 kind $kind")
        }
        return Unit
    }
}

/** The recomposition of LifecycleUtils.ConfirmDialog with the same arguments. */
class e15(
    private val title: Function2<Any?, Any?, Any?>,
    private val confirmEnabled: Boolean,
    private val onConfirm: unnamed.Action,
    private val showSecondary: Boolean,
    private val onSecondary: unnamed.Action,
    private val onClose: unnamed.Action,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        unnamed.LifecycleUtils.ConfirmDialog(
            title, confirmEnabled, onConfirm, showSecondary, onSecondary, onClose, composer as Composer,
            changedFlagsOf(changed or 1), defaults
        )
        return Unit
    }
}

/** The recomposition of LifecycleUtils.ToggleButton with the same arguments. */
class n64(
    private val checked: Boolean,
    private val title: Function2<Any?, Any?, Any?>,
    private val modifier: androidx.compose.ui.Modifier,
    private val enabled: Boolean,
    private val summary: Function2<Any?, Any?, Any?>?,
    private val style: unnamed.ComposableState,
    private val onCheckedChange: Function1<Any?, Any?>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        unnamed.LifecycleUtils.ToggleButton(
            checked, title, modifier, enabled, summary, style, onCheckedChange, composer as Composer,
            changedFlagsOf(changed or 1), defaults
        )
        return Unit
    }
}
