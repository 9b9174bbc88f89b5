// How a text field's shown text is transformed: the served Compose VisualTransformation under the project's name.
package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;

public interface TextStyleHolder extends VisualTransformation {
}
