/*
 * A Serializable type that reports how many divisions it is made of.
 */
package unnamed;

import java.io.Serializable;

public interface Divisible extends Serializable {
    int getDivisionCount();
}
