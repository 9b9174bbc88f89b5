package unnamed.mediautils;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import com.softvelum.larixbroadcaster.web.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.TextComposables;

/**
 * The fixed composable contents of MediaUtils' dialogs, screen and field (what the original held in its
 * ComposableSingletons class), as composable lambdas of (composer, changed) over the served material3 parts.
 */
public final class MediaDialogContents {
    /** Text's defaults mask: everything but the text at its default. */
    private static final int TEXT_DEFAULTS = 0x3fffe;

    /** Empty content: a slot that shows nothing. */
    public static final ComposableLambda EMPTY = lambda(-1203374101, (composer, changed) -> {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    });

    /** The served Icons.Default.Info icon in the theme's content color, as a placeholder content. */
    public static final ComposableLambda INFO_ICON = lambda(-1850217327, (composer, changed) -> {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            icon(InfoKt.getInfo(Icons.Filled.INSTANCE), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /** A Text of "please wait". */
    public static final ComposableLambda PLEASE_WAIT_TEXT = stringText(1731009853, R.string.please_wait);

    private MediaDialogContents() {
    }

    private static ComposableLambda lambda(int key, Function2<Composer, Integer, Unit> block) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, block);
    }

    /** A composable lambda showing the string resource as a Text. */
    public static ComposableLambda stringText(int key, int textRes) {
        return lambda(key, (composer, changed) -> {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                text(textRes, composer);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The same as a button's content (a lambda of the button's row scope, the composer and the changed flags), as
     * TextButton calls its content.
     */
    public static ComposableLambda rowText(int key, int textRes) {
        return ComposableLambdaKt.composableLambdaInstance(key, false,
                (Function3<Object, Composer, Integer, Unit>) (row, composer, changed) -> {
                    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                        text(textRes, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                });
    }

    /** Text(stringResource(textRes)). */
    public static void text(int textRes, Composer composer) {
        text(StringResources_androidKt.stringResource(textRes, composer, 0), composer);
    }

    /** Text(text) at the defaults. */
    public static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, TEXT_DEFAULTS);
    }

    /** Icon(vector, contentDescription = null) at the default size and tint. */
    public static void icon(ImageVector vector, Composer composer) {
        unnamed.Icons.icon(vector, null, null, 0L, composer, 48, 12);
    }

    /** TextButton(onClick) { Text(stringResource(textRes)) }. */
    public static void textButton(Function0<?> onClick, int textRes, Composer composer) {
        @SuppressWarnings("unchecked")
        Function0<Unit> click = (Function0<Unit>) onClick;
        Function3<RowScope, Composer, Integer, Unit> label = (row, rowComposer, changed) -> {
            if (rowComposer.shouldExecute((changed & 17) != 16, changed & 1)) {
                text(textRes, rowComposer);
            } else {
                rowComposer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        };
        ButtonKt.TextButton(click, null, false, null, null, null, null, null, null, label, composer, 0, 0x1fe);
    }

    /** The screen of a route with one action: an OK button that runs it. */
    public static void actionScreen(Function0<?> action, Composer composer, int changed) {
        composer.startRestartGroup(-1394710431);
        int dirty = changed | (composer.changedInstance(action) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            textButton(action, R.string.ok_action, composer);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, ignored) -> {
                actionScreen(action, scopeComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
