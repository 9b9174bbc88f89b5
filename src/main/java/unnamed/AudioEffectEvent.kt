// The quick settings' audio effect switch: the effect type (AudioEffect.EFFECT_TYPE_AEC/AGC/NS) and whether it is on.
package unnamed

data class AudioEffectEvent(@JvmField val type: java.util.UUID, @JvmField val enabled: Boolean) : ActionBase(21.toByte())
