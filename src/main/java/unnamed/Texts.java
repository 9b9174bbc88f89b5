// Holder of material3 Text(String) under the name the settings screens call (Texts.Text): TextComposable's.
package unnamed;

public final class Texts extends TextComposable {
    private Texts() {
    }
}
