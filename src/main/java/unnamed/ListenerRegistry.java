/*
 * One static, insertion-ordered LinkedHashSet shared by all code in the process.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {
    public static final LinkedHashSet listeners = new LinkedHashSet<>();
}
