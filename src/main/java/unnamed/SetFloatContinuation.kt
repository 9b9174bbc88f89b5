/*
 * Runs three suspendable tasks from one two-argument continuation class, chosen by the variant
 * byte. Variant 0 scrolls an OffsetScrollTarget vertically by a float and returns the y part of
 * the offset that scrollBy gives back. Variants 1 and 2 save a float preference for a
 * StreamerActivity or a UvcActivity. invoke builds a fresh instance through D and runs H with
 * Unit. resumed tells H whether its one suspending call has already been issued, so a re-entry
 * only reads the result.
 */
package unnamed

import com.dorsara.streamer.StreamerActivity
import com.dorsara.streamer.UvcActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.ui.geometry.Offset as FloatPayload
import androidx.compose.ui.semantics.ScrollAxisRange
import unnamed.setfloatcontinuation.OffsetScrollTarget
import unnamed.setfloatcontinuation.fail
import unnamed.setfloatcontinuation.floatPreference
import unnamed.setfloatcontinuation.packed
import unnamed.setfloatcontinuation.props
import unnamed.setfloatcontinuation.save
import unnamed.setfloatcontinuation.valueOf

class SetFloatContinuation : oq4, Function2<Any?, Any?, Any?> {
    @JvmField
    var resumed: Boolean = false
    /**
     * 0 selects the scroll task, 1 the StreamerActivity save, and any other value the UvcActivity
     * save.
     */
    @JvmField
    val variant: Byte
    @JvmField
    val receiver: Any?
    @JvmField
    var value: Float = 0f

    /**
     * Used for variants 1 and 2. value is the level to save, and D copies it unchanged into every
     * new instance.
     */
    constructor(
        activity: BaseStreamerActivity?,
        value: Float,
        completion: Continuation<*>?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.receiver = activity
        this.value = value
    }

    /**
     * Builds a variant 0 instance. value stays 0 here until D sets it from the invoke argument.
     */
    constructor(target: OffsetScrollTarget?, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 0
        this.receiver = target
    }

    /**
     * Only variant 0 reads input. Variants 1 and 2 ignore it and carry this.value over.
     */
    override fun D(completion: Continuation<*>, input: Any?): Continuation<*> {
        return when (variant.toInt()) {
            0 -> {
                val vd = SetFloatContinuation(receiver as OffsetScrollTarget, completion)
                vd.value = (input as Number).toFloat()
                vd
            }

            1 -> SetFloatContinuation(
                receiver as StreamerActivity,
                this.value,
                completion,
                1
            )

            else -> SetFloatContinuation(
                receiver as UvcActivity,
                this.value,
                completion,
                2
            )
        }
    }

    override fun H(result: Any?): Any? {
        var tag: Any? = Unit
        val suspended = dm0.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val target = receiver as OffsetScrollTarget
                var outcome = result
                if (resumed) {
                    m53.G(result)
                } else {
                    m53.G(result)
                    val preset = this.value
                    val parameters = target.node.config
                    val scrollKey = ParameterKeys.scrollBy
                    // A scrollBy action must be present in the node's config. Otherwise the error
                    // from Errors.illegalState is thrown before any scrolling.
                    val scrollBy = parameters.props.get(scrollKey) as Function2<Any?, Any?, Any?>?
                        ?: throw Errors.illegalState("Required value was null.")
                    val range = target.node.config.valueOf(ParameterName.scrollRange) as ScrollAxisRange
                    // Offset packed as x in the high 32 bits and y in the low 32 bits
                    val payload = FloatPayload(
                        (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32)
                            or (java.lang.Float.floatToRawIntBits(preset).toLong() and 0xffffffffL)
                    )
                    this.resumed = true
                    // scrollBy receives the offset (0, preset) with itself as the continuation.
                    // For example, a preset of 5f packs to 0x0000000040A00000. The mask keeps a
                    // negative y such as -1f (bits 0xBF800000) from sign-extending into the x
                    // half.
                    outcome = scrollBy.invoke(payload, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }

                // Reads the low 32 bits of the returned offset back as a float, which is its y
                // component. On resume, outcome is the result passed into H.
                return java.lang.Float.intBitsToFloat(((outcome as FloatPayload).packed and 0xffffffffL).toInt())
            }

            1 -> {
                if (resumed) {
                    if (resumed) {
                        m53.G(result)
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        tag = null
                    }
                } else {
                    m53.G(result)
                    // Saves this instance's level into the activity's preferences through the
                    // shared float preference.
                    val preferenceUse = Prefs.floatPreference
                    val preference = (receiver as StreamerActivity).preferences()
                    val level = this.value
                    this.resumed = true
                    // tag stays Unit unless save suspends. H therefore returns COROUTINE_SUSPENDED
                    // while waiting and Unit once the save has finished.
                    if (preferenceUse.save(preference, level, this) === suspended) {
                        tag = suspended
                    }
                }

                return tag
            }

            else -> {
                if (resumed) {
                    if (resumed) {
                        m53.G(result)
                    } else {
                        Failures.fail("call to 'resume' before 'invoke' with coroutine")
                        tag = null
                    }
                } else {
                    m53.G(result)
                    val preferenceUse = Prefs.floatPreference
                    // Same save as variant 1, but into the UvcActivity's preferences.
                    val preference = (receiver as UvcActivity).preferences()
                    val level = this.value
                    this.resumed = true
                    if (preferenceUse.save(preference, level, this) === suspended) {
                        tag = suspended
                    }
                }

                return tag
            }
        }
    }

    /**
     * Variant 0 turns the first argument into a Float that D stores as the scroll amount. The
     * other variants cast it to CoroutineScope, which D does not use.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                val floatValue = (p1 as Number).toFloat()
                (D(p2 as Continuation<*>, floatValue) as SetFloatContinuation).H(Unit)
            }

            else -> (D(p2 as Continuation<*>, p1 as CoroutineScope) as SetFloatContinuation).H(Unit)
        }
    }
}
