package unnamed;

import android.view.WindowInsets;

public final class InsetsConsumer implements TextStyleHolder {
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Always throws and never returns normally.
     */
    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    @Override
    public TransformResult wrap(AnnotatedText text) {
        // The text is passed on unchanged, paired with the shared default mapping.
        return new TransformResult(text, DefaultMapping.INSTANCE);
    }
}
