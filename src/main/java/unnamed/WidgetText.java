// The preview label's text composable under the name LayerPreviewLambda calls it: TextComposable.text.
package unnamed;

public final class WidgetText extends TextComposable {
}
