// The provider type that ServiceLoaderAction looks up through java.util.ServiceLoader: nothing in the tree calls a
// member of it and no provider is registered under META-INF/services, so the loader finds none.
package unnamed;

public interface ServiceType {
}
