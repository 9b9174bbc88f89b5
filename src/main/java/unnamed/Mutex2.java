// A plain lock object (as Compose's SynchronizedObject): code synchronizes on it.
package unnamed;

public final class Mutex2 {
}
