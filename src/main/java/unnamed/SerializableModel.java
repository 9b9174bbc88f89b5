// Marks a class that kotlinx.serialization handles through a generated serializer (the code's name for @Serializable; WidgetEditor's is WidgetEditorSerializer).
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SerializableModel {
}
