// The answers of the capture screen's dialog (OkClickListener: ok sends ConfirmEvent, cancel CancelEvent) to the
// service's queue. No file shows which dialog sends them or a branch that answers them.
package unnamed

data object ConfirmEvent : ActionBase(21.toByte())

data object CancelEvent : ActionBase(21.toByte())
