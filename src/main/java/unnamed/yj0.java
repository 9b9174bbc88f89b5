// Value handed back unchanged by ConstantSelector.
package unnamed;

public class yj0 {
}
