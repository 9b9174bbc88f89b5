// A thread-safe int counter as DeferredAction kind 3 reads it (Counter.get): the served AtomicInteger.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter extends AtomicInteger {
}
