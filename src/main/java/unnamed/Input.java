// A runtime permission as the settings screens read it: value() is whether it is granted (PermissionState is one).
package unnamed;

public interface Input {
    boolean value();
}
