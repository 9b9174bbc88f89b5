package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/** The text of a lambda object, as Kotlin renders it (Reflection.renderLambdaToString). */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
