// material3 Text(String) under the name the screens call (TextComposables.text): TextComposable's.
package unnamed;

public final class TextComposables extends TextComposable {
    private TextComposables() {
    }
}
