// The companion object of the WidgetEditor route (WidgetEditor.Companion); its serializer is WidgetEditorSerializer.INSTANCE.
package unnamed;

public final class WidgetEditorCompanion {
}
