// A value that a Producer emits (the type the step functions of SuspendStep.kt pass on).
package unnamed

interface Emission
