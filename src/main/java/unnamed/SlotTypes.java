// The types of SlotState's parent, transition, listener and animator fields. SlotState only holds them (nothing
// sets or reads them), and no file shows their members, so they declare none.
package unnamed;

interface SlotParent {
}

interface SlotTransition {
}

interface SlotListener {
}

interface SlotAnimator {
}
