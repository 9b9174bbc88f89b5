// Font style part of a TextStyleCacheKey; compared by equals and hashCode.
package unnamed;

public interface StyleNode {
}
