// The owner of the FlowSlots (the role of kotlinx.coroutines' AbstractSharedFlow under the project name).
package unnamed;

public interface SlotOwner {
}
