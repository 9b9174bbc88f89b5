package unnamed;

import java.util.List;
import java.util.Set;

// A set of named string values (URL or form parameters), as Ktor's Parameters: names and the values under a name.

public interface ParameterSet {
    Set getNameSet();

    List getValues(String name);

    boolean isImmutable();

    boolean isEmpty();

    Set names();
}
