// The quick settings' video filter choice, by the filter's id (null: none).
package unnamed

data class FilterSelectEvent(@JvmField val filterId: String?) : ActionBase(21.toByte())
