// An action of the image crop screen (e.g. an explicit save).
package unnamed;

public abstract class CropAction {
}
