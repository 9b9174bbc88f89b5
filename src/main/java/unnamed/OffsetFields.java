// Holder of the offsetIsNegative property (null until known).
package unnamed;

public class OffsetFields {
    public Boolean offsetIsNegative;
}
