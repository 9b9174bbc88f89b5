// A task that RefCountedDispatcher queues and runs in order (kotlinx.coroutines' DispatchedTask): a Runnable.
package unnamed;

public interface TaskItem extends Runnable {
}
