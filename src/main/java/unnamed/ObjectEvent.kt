// Base of the events StreamerViewModel2 (a BaseLayerLoader) handles in onData.
package unnamed

interface ObjectEvent
