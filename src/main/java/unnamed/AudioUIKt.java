// material3 Text(String) under the name the screens call (AudioUIKt.TextLabel): TextComposable's.
package unnamed;

public final class AudioUIKt extends TextComposable {
    private AudioUIKt() {
    }
}
