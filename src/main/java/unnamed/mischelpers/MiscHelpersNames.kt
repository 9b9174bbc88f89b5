// Served library types and steps under the names MiscHelpersKt.kt calls them. MiscHelpersKt.kt imports each by
// name, so the same short names elsewhere in package unnamed are not affected.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed.mischelpers

import androidx.compose.runtime.Composer
import unnamed.CameraInfo

// ---- Compose runtime: the Composer's members not already named in unnamed.lifecycleutils / asynclauncher ----

/** changed(Float) */
fun Composer.c(value: Float): Boolean = changed(value)

// ---- Compose ui: string resources ----

/** stringResource (R) and stringResource with format arguments (S): the served ones, through unnamed.v53. */
object v53 {
    @JvmStatic
    fun R(id: Int, composer: Composer): String = unnamed.v53.R(id, composer)

    @JvmStatic
    fun S(id: Int, args: Array<Any?>, composer: Composer): String = unnamed.v53.S(id, args, composer)
}

/** i: stringResource(id) inside a replace group of its own key; g: the text followed by the number. */
object hb1 {
    @JvmStatic
    fun i(groupComposer: Composer, key: Int, id: Int, composer: Composer, isNode: Boolean): String {
        groupComposer.startReplaceGroup(key)
        val text = v53.R(id, composer)
        groupComposer.endReplaceGroup()
        return text
    }

    @JvmStatic
    fun g(value: Int, text: String): String = text + value
}

/** The camera's id (the name shown in the list). */
val CameraInfo.a: String? by CameraInfo::id

/** The camera's lens facing: 0 front, 1 back, 2 external. */
val CameraInfo.c: Int by CameraInfo::lensFacing

/**
 * The number a camera's list name shows beside its id. Inferred (no caller builds the message): the horizontal
 * field of view, which tells a device's several back cameras apart; shown in whole degrees.
 */
val CameraInfo.h: Float by CameraInfo::fieldOfView

/** IntOffset from its packed value (x in the high 32 bits, y in the low 32). */
fun m02(packed: Long): androidx.compose.ui.unit.IntOffset =
    androidx.compose.ui.unit.IntOffset((packed shr 32).toInt(), packed.toInt())
