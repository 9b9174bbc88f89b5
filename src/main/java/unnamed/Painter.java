package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers that the shrunk build merged into one holder; each hands on to the served
 * library function.
 */
public final class Painter {
    private Painter() {
    }

    /** BundleCompat.getParcelable: reads a Parcelable of the given class on every API level. */
    public static <T extends Parcelable> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }

    /** ViewModelKt.getViewModelScope: the view model's scope, cancelled when it is cleared. */
    public static CoroutineScope scopeOf(ViewModel owner) {
        return ViewModelKt.getViewModelScope(owner);
    }

    /** CoroutineContext.Element's get: the element itself when the key is its own, else null. */
    public static <E extends kotlin.coroutines.CoroutineContext.Element> E getElement(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<E> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** CoroutineContext.Element's minusKey: the empty context when the key is the element's own. */
    public static kotlin.coroutines.CoroutineContext minusElementKey(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** CoroutineContext.Element's minusKey (as the shrunk build names it for ModifierNodeElement). */
    public static kotlin.coroutines.CoroutineContext wrap(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** CoroutineContext.Element's plus: the element joined with the other context. */
    public static kotlin.coroutines.CoroutineContext andThen(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext other) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, other);
    }

    /** CoroutineContext.Element's get (as the shrunk build names it for ModifierNodeElement). */
    public static kotlin.coroutines.CoroutineContext.Element asNode(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /** CoroutineContext.Element's plus: the element combined with the given context. */
    public static kotlin.coroutines.CoroutineContext plusContext(
            kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /** ViewModelKt.getViewModelScope under the name the view models call it by. */
    public static CoroutineScope getViewModelScope(ViewModel owner) {
        return ViewModelKt.getViewModelScope(owner);
    }

    /**
     * The outlined icon button whose restart ScreenContent (label 0) holds: material3 OutlinedIconButton(onClick,
     * modifier, enabled, shape, colors, border, interactionSource, content), all arguments given.
     */
    public static void render(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.IconButtonColors colors,
            androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.IconButtonKt.OutlinedIconButton(onClick, modifier, enabled, shape, colors, border,
                interactionSource, content, composer, changed, 0);
    }

    /** The device's default emoji font provider config, or null when it has none (DefaultEmojiCompatConfig.create). */
    public static FontProviderHolder findFontProvider(android.content.Context context) {
        return FontProviderHolder.find(context);
    }
    /** The delete question for the item called name (EditorDialogs.deleteDialog). */
    public static void deleteDialog(String name, androidx.compose.ui.Modifier modifier, Action onDelete, Action onDismiss,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        EditorDialogs.deleteDialog(name, modifier, onDelete, onDismiss, composer, changed, defaults);
    }

    /**
     * The outlined button of an image layer row (ImageLayerComposable): the OutlinedIconButton that render hands on
     * to, under the name that caller gives it. A null modifier, shape, colors, border or interaction source takes
     * the button's default (the caller passes null for each it leaves out); enabled is passed as given.
     */
    public static void clickableCard(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.IconButtonColors colors,
            androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (shape == null ? 8 : 0) | (colors == null ? 16 : 0)
                | (border == null ? 32 : 0) | (interactionSource == null ? 64 : 0);
        androidx.compose.material3.IconButtonKt.OutlinedIconButton(onClick, modifier, enabled, shape, colors, border,
                interactionSource, content, composer, changed, defaults);
    }
}
