/*
 * Collects static helpers: thin calls that forward their arguments to one Android API (autofill,
 * menu items, notifications, canvas clipping, scroll factors, text classification), and Compose
 * rows and dialogs that share one restart-group pattern. Every composable body opens a restart
 * group with its own key, folds per-argument change bits into an int, renders or skips, then
 * registers an updater holding the same arguments so the runtime can run it again. Other helpers
 * move between Date, kotlin.time.Instant and kotlinx-datetime values for display, map
 * Bitmap.Config to integer codes and back, and build a Bitmap in a Compose color space.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.StaticLayout;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.Window;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.softvelum.larixbroadcaster.web.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.time.ZoneId;
import androidx.compose.ui.autofill.AndroidAutofill;
import androidx.compose.ui.autofill.AutofillTree;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.colorspace.Rgb;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.format.MonthNames;
import kotlinx.datetime.format.Padding;

/**
 * Declared abstract and holding only static members, so the class is never instantiated.
 */
public abstract class CompatUtils {
    /**
     * Copies into baseConfig each of two colorMode bit fields in which configuration and newConfig
     * disagree. The field under mask 3 and the field under mask 12 are checked separately, so a
     * change in one leaves the other alone. Bits are only ORed in, never cleared: with base 0,
     * configuration 1 and newConfig 2 in the low field, base becomes 0 | 2 = 2, while base 1 with
     * the same inputs becomes 3.
     */
    public static void syncColorMode(Configuration configuration, Configuration newConfig, Configuration baseConfig) {
        if ((configuration.colorMode & 3) != (newConfig.colorMode & 3)) {
            ErrorReporter.setColorMode(baseConfig, baseConfig.colorMode | (newConfig.colorMode & 3));
        }
        if ((configuration.colorMode & 12) != (newConfig.colorMode & 12)) {
            ErrorReporter.setColorMode(baseConfig, baseConfig.colorMode | (newConfig.colorMode & 12));
        }
    }

    public static AutofillId autofillIdOf(View view) {
        return view.getAutofillId();
    }

    public static AutofillValue autofillTextValue(String str) {
        return AutofillValue.forText(DurationFactory.asCharSequence(str));
    }

    public static AutofillValue autofillToggleValue(boolean z) {
        return AutofillValue.forToggle(z);
    }

    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float horizontalScrollFactorFallback(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * getSystemService can return null, and then the no-op classifier is returned, so callers get
     * a classifier object rather than null when the service is missing.
     */
    public static TextClassifier textClassifierOf(TextView textView) {
        TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }

    public static float verticalScrollFactorFallback(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Decides whether trimmed text becomes a link for valueCallback, and with what string. The
     * value from ComposableRunner.parseUri is tried first; if it is non-empty but the URI carries
     * a user, a password or a port, the whole trimmed text replaces it. The bare-text rule below
     * applies only when this step yields nothing. The callback runs at most once and never
     * receives an empty string.
     */
    public static final void dispatchLinkText(String str, ValueCallback valueCallback) {
        String str2;
        // Trimming first means leading or trailing spaces neither disturb the URI parse nor trip
        // the whitespace test further down.
        String obj = StringUtils.trim(str).toString();
        Uri parse = Uri.parse(obj);
        UriInfo parseUri = ComposableRunner.parseUri(parse);
        String str3 = parseUri.value;
        if (str3.length() > 0) {
            // Credentials or a port make the whole text the link instead of the parsed value.
            if (parseUri.user.length() != 0 || parseUri.pass.length() != 0 || parseUri.hasPort) {
                str3 = obj;
            }
        } else {
            str3 = "";
        }
        str2 = str3;
        // Bare-text rule: text with no URI scheme that is not an e-mail address, holds no
        // whitespace and is 1 to 128 characters long is passed on as is. For example "abc" passes,
        // "a b" is dropped for its space, and a 129-character word is dropped for its length.
        if (str3.length() == 0) {
            String scheme = parse.getScheme();
            if (scheme == null || scheme.length() == 0) {
                if (!Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                    // The pattern is compiled on every call; matches() must cover the whole
                    // string, so the leading and trailing .* let a single whitespace character
                    // anywhere reject the text.
                    Pattern compile = Pattern.compile(".*\\s.*");
                    if (!compile.matcher(obj).matches()) {
                        int length = obj.length();
                        if (1 <= length && length < 129) {
                            str2 = obj;
                        }
                    }
                }
            }
        }
        // Whitespace-only input trims to "", which fails every branch above and fails the length
        // range, so it ends here without a callback.
        if (str2.length() > 0) {
            valueCallback.invoke(str2);
        }
    }

    /**
     * Moves file to newFile, overwriting any existing target. Only IOException becomes false;
     * unchecked exceptions from Files.move, such as SecurityException, still reach the caller.
     */
    public static boolean moveReplacing(File file, File newFile) {
        try {
            Files.move(file.toPath(), newFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    /**
     * Reports the view to its parent as both the invalidated child and the invalidated target; a
     * view with no parent is ignored, so calling this on a detached view does nothing.
     */
    public static void notifyDescendantInvalidated(View streamController) {
        ViewParent parent = streamController.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(streamController, streamController);
        }
    }

    /**
     * Only forwards the new capture state to the window callback; it does not request or release
     * pointer capture itself.
     */
    public static void setPointerCapture(Window.Callback callback, boolean z)
    {
        callback.onPointerCaptureChanged(z);
    }

    /**
     * Walks the fill values in the array, keyed by autofill id, against the children of the
     * Compose AutofillTree, and does nothing when the tree has no children. A text value whose key
     * has a child ends processing by calling InsetsConsumer.throwCast(); text values without a
     * child are skipped. A date, list or toggle value throws NotImplementedError, which stops the
     * loop at that entry so later entries are never seen.
     */
    public static final void fillAutofillValues(AndroidAutofill fillRequest, SparseArray sparseArray) {
        AutofillTree fillFields = fillRequest.getAutofillTree();
        if (!fillFields.getChildren().isEmpty()) {
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                int keyAt = sparseArray.keyAt(i);
                // The cast assumes every entry is an AutofillValue; an entry of any other type
                // throws ClassCastException here.
                AutofillValue autofillValue = (AutofillValue) sparseArray.get(keyAt);
                if (autofillValue.isText()) {
                    // The converted string is discarded; only the key lookup in the tree below
                    // decides what happens to a text entry.
                    autofillValue.getTextValue().toString();
                    if (fillFields.getChildren().get(keyAt) != null) {
                        InsetsConsumer.throwCast();
                        return;
                    }
                } else if (autofillValue.isDate()) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date");
                } else if (autofillValue.isList()) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list");
                } else if (autofillValue.isToggle()) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                }
            }
        }
    }

    public static final kotlin.time.Instant toTimeStamp(Date date) {
        // A null date skips both conversions and leads straight to the fallback below instead of a
        // null result.
        Instant instant = date != null ? date.toInstant() : null;
        kotlin.time.Instant timeStamp = instant != null ? MediaUtils.fromInstant(instant) : null;
        // Falls back to the start of 2000-01-01.
        return timeStamp == null ? MediaUtils.fromInstant(MediaUtils.toJavaInstant(AmfWriter.toZoned(new LocalDateWrapper(2000, 1, 1), ZoneConstants.zone))) : timeStamp;
    }

    /**
     * Wraps the classification's intent in a PendingIntent and sends it. The request code is the
     * hash of the classified text, or 0 when there is no text, so texts with equal hashes share a
     * request code. Any throwable, including the checked PendingIntent.CanceledException, is
     * rethrown unchanged through rethrow, so callers may see checked exceptions this signature
     * does not declare.
     */
    public static void sendClassificationIntent(Context context, TextClassification textClassification) {
        try {
            String text = textClassification.getText();
            PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                    textClassification.getIntent(), 201326592);
            // From API 34 the send goes through ApiHelper34.sendActivity; older releases call
            // send() directly.
            if (Build.VERSION.SDK_INT >= 34) {
                ApiHelper34.sendActivity(activity);
            } else {
                activity.send();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void setAlphabeticShortcutCompat(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static void setAutofillHintsCompat(ViewStructure viewStructure, String[] strArr) {
        viewStructure.setAutofillHints(strArr);
    }

    public static void setAutofillIdCompat(ViewStructure viewStructure, AutofillId autofillId, int i) {
        viewStructure.setAutofillId(autofillId, i);
    }

    public static void setAutofillTypeCompat(ViewStructure viewStructure, int i) {
        viewStructure.setAutofillType(i);
    }

    public static void setAutofillValueCompat(ViewStructure viewStructure, AutofillValue autofillValue) {
        viewStructure.setAutofillValue(autofillValue);
    }

    public static void setBadgeIconTypeNone(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void setContentDescriptionCompat(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setDataSensitive(ViewStructure viewStructure, boolean z) {
        viewStructure.setDataIsSensitive(z);
    }

    public static void setGroupAlertBehaviorDefault(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void setIconTintListCompat(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    /**
     * Draws a switch row whose checked state comes from calling action and whose handler is a
     * ComposableBinder around action2. Change bits: action contributes 4 if changed or 2 if not
     * (bits 1 to 3), action2 contributes 32 or 16 (bits 4 to 6), ORed with the caller's i. The row
     * skips when changed & 19 equals 18, both arguments unchanged (2 | 16) and bit 0 clear; if
     * action changed, 4 | 16 = 20 and 20 & 19 = 16, so it renders.
     */
    public static final void toggleRow(Action action, Action action2, Composer composer, int i) {
        composer.startRestartGroup(2022644088);
        int changed = (composer.changedInstance(action) ? 4 : 2) | i | (composer.changedInstance(action2) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean booleanValue = (Boolean) action.invoke();
            ComposableLambdaImpl composableLambda = ColorTokens.labelStyle;
            boolean changedInstance = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            // The handler is kept in the composer's slot and rebuilt only when action2's field
            // under mask 112 reads 32 or the slot is still empty, so recompositions with the same
            // action2 reuse one handler object.
            if (changedInstance || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action2, (byte) 26);
                composer.updateRememberedValue(rememberedValue);
            }
            ByteKeyedAction.renderSwitch(null, booleanValue, false, null, composableLambda, null, null, (Action) rememberedValue, composer, 24576, 109);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null; only when it returns a scope is the updater registered,
        // and the updater captures the same actions and i so the runtime can rerun this function
        // by itself.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionUpdater(action, action2, i, (byte) 4));
        }
    }

    public static void setIconTintModeCompat(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    /**
     * Draws a dropdown whose current selection is the value returned by action, with options given
     * as two side-by-side lists: the integers 1, 3600, 86400 and 0, and the automatic, hour, day
     * and manual labels. The lists must keep the same length and order for each label to line up
     * with its value. The selection handler is a ValueLambda around valueCallback, rebuilt only
     * when valueCallback's field under mask 112 reads 32 or the slot is empty.
     */
    public static final void frequencyPicker(Action action, ValueCallback valueCallback, Composer composer, int i) {
        composer.startRestartGroup(-1471164052);
        int changed = i | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(valueCallback) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            ComposableLambdaImpl composableLambda = ColorTokens.dropdownStyle;
            Object obj = action.invoke();
            List listOf = ListFactory.listOfValues(new Integer[]{1, 3600, 86400, 0});
            // Labels are looked up through SettingsUtil.getString on every pass that executes, and
            // both lists are rebuilt each time rather than remembered.
            List listOf2 = ListFactory.listOfValues(new String[]{SettingsUtil.getString(R.string.backup_frequency_automatic, composer),
                    SettingsUtil.getString(R.string.backup_frequency_hour, composer), SettingsUtil.getString(R.string.backup_frequency_day, composer),
                    SettingsUtil.getString(R.string.backup_frequency_manual, composer)});
            boolean changedInstance = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ValueLambda(valueCallback, (byte) 9);
                composer.updateRememberedValue(rememberedValue);
            }
            ByteKeyedAction.renderDropdown(null, false, false, composableLambda, false, null, obj, listOf, listOf2, null, (ValueCallback) rememberedValue, composer, 3072, 0, 2295);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ValueUpdater(action, valueCallback, i, (byte) 1));
        }
    }

    public static void setInputTypePassword(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }

    /**
     * Four-argument switch row: context, action, action2 and valueCallback occupy the bit pairs
     * 4/2, 32/16, 256/128 and 2048/1024. Mask 1171 keeps bit 0 plus each argument's unchanged bit,
     * so the panel skips only when the masked value is 1170, all four unchanged and bit 0 clear.
     * action gives the checked state, and action2 together with context feeds a composable lambda
     * passed to renderSwitch.
     */
    public static final void contextPanel(Context context, Action action, Action action2, ValueCallback valueCallback, Composer composer, int i) {
        composer.startRestartGroup(-915536318);
        int changed = i | (composer.changedInstance(context) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16) | (composer.changedInstance(action2) ? 256 : 128) | (composer.changedInstance(valueCallback) ? 2048 : 1024);
        if (composer.shouldExecute((changed & 1171) != 1170, changed & 1)) {
            boolean booleanValue = (Boolean) action.invoke();
            ComposableLambdaImpl composableLambda = ColorTokens.titleStyle;
            ComposableLambdaImpl composableLambda2 = ColorTokens.subtitleStyle;
            ComposableLambdaImpl composableLambda3 = ComposableLambdaFactory.composableLambda(713857247, new ContextLambda(action2, context, (byte) 1), composer);
            // The handler captures both valueCallback and context, so it is rebuilt when either
            // changes or the slot is empty; keying on only one would leave the other stale inside
            // the remembered handler.
            boolean callbackChanged = (changed & 7168) == 2048;
            boolean changedInstance = composer.changedInstance(context) | callbackChanged;
            Object nextSlot = composer.rememberedValue();
            if (changedInstance || nextSlot == ComposerCompanion.empty) {
                nextSlot = new ContextValueLambda(valueCallback, context, (byte) 17);
                composer.updateRememberedValue(nextSlot);
            }
            ByteKeyedAction.renderSwitch(null, booleanValue, false, composableLambda, composableLambda2, composableLambda3, null, (Action) nextSlot, composer, 224256, 69);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContextUpdater(context, action, action2, valueCallback, i));
        }
    }

    public static final void setJustificationModeCompat(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    /**
     * Switch row built from three actions: action gives the checked state, action2 is wrapped in a
     * composable lambda passed to renderSwitch, and action3 becomes the remembered handler. Mask
     * 147 keeps bit 0 and the unchanged bits 2, 16 and 128, so the row skips only when the masked
     * value equals 146.
     */
    public static final void triStateRow(Action action, Action action2, Action action3, Composer composer, int i) {
        composer.startRestartGroup(-114867758);
        int changed = i | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(action2) ? 32 : 16) | (composer.changedInstance(action3) ? 256 : 128);
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            boolean booleanValue = (Boolean) action.invoke();
            ComposableLambdaImpl composableLambda = ColorTokens.actionStyle;
            ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.composableLambda(1581039983, new ComposeLambda(action2, (byte) 7), composer);
            // Bits 7 to 9 (mask 896) hold action3's change state; 256 means it changed, and only
            // then, or on a pass where the slot is empty, is the handler rebuilt.
            boolean changed2 = (changed & 896) == 256;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action3, (byte) 24);
                composer.updateRememberedValue(rememberedValue);
            }
            ByteKeyedAction.renderSwitch(null, booleanValue, false, null, composableLambda, composableLambda2, null, (Action) rememberedValue, composer, 221184, 77);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TripleUpdater(action, action2, action3, i, (byte) 1));
        }
    }

    public static void setNumericShortcutCompat(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    /**
     * Shows a dialog through AlertDialogRenderer.render: the remembered ComposableBinder around
     * action2 is the first argument, composable lambdas built from action and action2 fill two
     * content slots, and ColorTokens.bodyStyle fills another. action2 thus serves as both handler
     * and content, and its field under mask 112 alone decides when the handler is rebuilt.
     */
    public static final void actionPanel(Action action, Action action2, Composer composer, int i) {
        composer.startRestartGroup(1824608345);
        int changed = i | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(action2) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean changed2 = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action2, (byte) 27);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(471305889, new ComposeLambda(action, (byte) 8), composer);
            ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.composableLambda(-2096516445, new ComposeLambda(action2, (byte) 9), composer);
            ComposableLambdaImpl composableLambda3 = ColorTokens.bodyStyle;
            AlertDialogRenderer.render((Action) rememberedValue, composableLambda, null, composableLambda2, null, null, composableLambda3, null, 0L, 0L, 0L, 0L, null, composer, 1575984, 0, 16308);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionUpdater(action, action2, i, (byte) 5));
        }
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * One-argument dialog: action supplies both the remembered first argument to
     * AlertDialogRenderer.render and a composable lambda. With a single argument the skip mask is
     * 3: changed action gives 4 and 4 & 3 = 0, so it renders; unchanged action gives 2, so it
     * skips unless bit 0 is set.
     */
    public static final void actionButton(Action action, Composer composer, int i) {
        composer.startRestartGroup(-303522880);
        int changed = i | (composer.changedInstance(action) ? 4 : 2);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean changed2 = (changed & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action, (byte) 14);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(-989169032, new ComposeLambda(action, (byte) 2), composer);
            ComposableLambdaImpl composableLambda2 = ColorTokens.captionStyle;
            ComposableLambdaImpl composableLambda3 = ColorTokens.captionAltStyle;
            AlertDialogRenderer.render((Action) rememberedValue, composableLambda, null, null, composableLambda2, null, composableLambda3, null, 0L, 0L, 0L, 0L, null, composer, 1597488, 0, 16300);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeLambda(i, action) carries the arguments for the rerun, where the other
            // composables here use typed updaters.
            endRestartGroup.updateScope(new ComposeLambda(i, action));
        }
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    /**
     * Draws a switch row with a composable label built from z; renderSwitch receives the constant
     * false as its checked state and no handler.
     */
    public static final void booleanCheck(boolean z, Composer composer, int i, int i2) {
        int i3;
        boolean z2 = z;
        composer.startRestartGroup(2132267271);
        // Bit 0 of i2 marks the argument as omitted, so the default applies.
        int useDefault = i2 & 1;
        if (useDefault != 0) {
            // With the default in use, i | 6 sets both bits of z's slot, so the composer is never
            // asked whether z changed. Then i3 & 3 is 2 when bit 0 of i is clear and 3 when it is
            // set; for i = 0, i3 = 6 and 6 & 3 = 2, making the first shouldExecute argument false.
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composer.changed(z2) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if (composer.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if (useDefault != 0) {
                z2 = false;
            }
            ByteKeyedAction.renderSwitch(null, false, false, null, ColorTokens.descriptionStyle, ComposableLambdaFactory.composableLambda(1434458020, new BooleanLambda((byte) 2, z2), composer), null, null, composer, 221184, 207);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater gets z2 together with i and i2; since bit 0 of i2 is kept, a rerun
            // applies the default again.
            endRestartGroup.updateScope(new BooleanUpdater(i, i2, z2));
        }
    }

    public static void setTimeoutAfterZero(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    /**
     * Dialog with content lambdas from action and action2 plus ColorTokens.headerStyle and
     * headerAltStyle in two more slots; the remembered handler wraps action2 and is rebuilt only
     * when its bits read 32 or the slot is empty. The skip test works as in toggleRow.
     */
    public static final void clickableRow(Action action, Action action2, Composer composer, int i) {
        composer.startRestartGroup(-777214884);
        int changed = i | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(action2) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean changed2 = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action2, (byte) 13);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(-152674028, new ComposeLambda(action, (byte) 5), composer);
            ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.composableLambda(-485317166, new ComposeLambda(action2, (byte) 6), composer);
            ComposableLambdaImpl composableLambda3 = ColorTokens.headerStyle;
            ComposableLambdaImpl composableLambda4 = ColorTokens.headerAltStyle;
            AlertDialogRenderer.render((Action) rememberedValue, composableLambda, null, composableLambda2, null, composableLambda3, composableLambda4, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionUpdater(action, action2, i, (byte) 2));
        }
    }

    public static void setTooltipTextCompat(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void setTooltipTextView(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }

    /**
     * Same shape as toggleRow, but passes both leadingStyle and trailingStyle to renderSwitch;
     * action gives the checked state and action2 is wrapped as the handler.
     */
    public static final void switchWithCaption(Action action, Action action2, Composer composer, int i) {
        composer.startRestartGroup(1737816194);
        int changed = (composer.changedInstance(action) ? 4 : 2) | i | (composer.changedInstance(action2) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean booleanValue = (Boolean) action.invoke();
            ComposableLambdaImpl composableLambda = ColorTokens.leadingStyle;
            ComposableLambdaImpl composableLambda2 = ColorTokens.trailingStyle;
            boolean changed2 = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action2, (byte) 25);
                composer.updateRememberedValue(rememberedValue);
            }
            ByteKeyedAction.renderSwitch(null, booleanValue, false, composableLambda, composableLambda2, null, null, (Action) rememberedValue, composer, 27648, 101);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionUpdater(action, action2, i, (byte) 3));
        }
    }

    /**
     * Switch row whose handler is a ValueCallbackLambda around valueCallback rather than a wrapped
     * action; the checked state still comes from calling action on each pass that executes.
     */
    public static final void switchDialogRow(Action action, ValueCallback valueCallback, Composer composer, int i) {
        composer.startRestartGroup(1475841821);
        int changed = (composer.changedInstance(action) ? 4 : 2) | i | (composer.changedInstance(valueCallback) ? 32 : 16);
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            boolean booleanValue = (Boolean) action.invoke();
            ComposableLambdaImpl composableLambda = ColorTokens.hintStyle;
            boolean changedInstance = (changed & 112) == 32;
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ValueCallbackLambda(valueCallback, (byte) 19);
                composer.updateRememberedValue(rememberedValue);
            }
            ByteKeyedAction.renderSwitch(null, booleanValue, false, null, composableLambda, null, null, (Action) rememberedValue, composer, 24576, 109);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ValueUpdater(action, valueCallback, i, (byte) 2));
        }
    }

    /**
     * Formats the wall-clock time of date in the zone from CoroutineUtils.currentZone(). The
     * pattern is chosen per call from the device's 24-hour setting: hour, ':', minute in 24-hour
     * mode; otherwise a zero-padded 12-hour hour, ':', minute, a space and AM or PM, so 13:05
     * begins with 01 and ends with PM. A null date throws NullPointerException at toInstant().
     */
    public static final String formatTime(Date date, Context context) {
        // kotlinx-datetime's LocalTime.Format builder (served).
        kotlinx.datetime.format.DateTimeFormat<kotlinx.datetime.LocalTime> build = kotlinx.datetime.LocalTime.Companion.Format(dateTimeFormatBuilder -> {
        if (DateFormat.is24HourFormat(context)) {
            FieldSet.appendHour24(dateTimeFormatBuilder);
            LiteralAppender.appendLiteral(dateTimeFormatBuilder, ':');
            FieldSet.appendMinute(dateTimeFormatBuilder);
        } else {
            dateTimeFormatBuilder.amPmHour(Padding.ZERO);
            LiteralAppender.appendLiteral(dateTimeFormatBuilder, ':');
            FieldSet.appendMinute(dateTimeFormatBuilder);
            LiteralAppender.appendLiteral(dateTimeFormatBuilder, ' ');
            dateTimeFormatBuilder.amPmMarker("AM", "PM");
        }
        return Unit.INSTANCE;
        });
        Instant instant = date.toInstant();
        kotlin.time.Instant fromInstant = MediaUtils.fromInstant(instant);
        ZoneId zone = ZoneConstants.zone;
        DateTimeValue dateTimeValue = AmfWriter.toDateTimeValue(fromInstant, CoroutineUtils.currentZone());
        // Only the time of day survives the zone conversion; the date is dropped, so equal times
        // on different days format the same.
        LocalTime time = dateTimeValue.dateTime.toLocalTime();
        return build.format(ConvertersKt.toKotlinLocalTime(time));
    }

    /**
     * Dialog fed by five arguments in the bit pairs 4/2, 32/16, 256/128, 2048/1024 and 16384/8192.
     * Mask 9363 keeps bit 0 plus each unchanged bit, so it skips only when the masked value is
     * 9362. action4 becomes the remembered handler, rebuilt when its field under mask 57344 reads
     * 16384, and also feeds one content lambda; action2 with action3, and action with
     * valueCallback, feed the other two.
     */
    public static final void fourActionPanel(Action action, ValueCallback valueCallback, Action action2, Action action3, Action action4, Composer composer, int i) {
        composer.startRestartGroup(1573277724);
        int changed = i | (composer.changedInstance(action) ? 4 : 2) | (composer.changedInstance(valueCallback) ? 32 : 16) | (composer.changedInstance(action2) ? 256 : 128) | (composer.changedInstance(action3) ? 2048 : 1024) | (composer.changedInstance(action4) ? 16384 : 8192);
        if (composer.shouldExecute((changed & 9363) != 9362, changed & 1)) {
            boolean changed2 = (changed & 57344) == 16384;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action4, (byte) 28);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(-648974748, new ActionUpdater(action2, action3), composer);
            ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.composableLambda(1248004710, new ComposeLambda(action4, (byte) 1), composer);
            ComposableLambdaImpl composableLambda3 = ComposableLambdaFactory.composableLambda(-201493399, new ValueUpdater(action, valueCallback), composer);
            AlertDialogRenderer.render((Action) rememberedValue, composableLambda, null, composableLambda2, null, null, composableLambda3, null, 0L, 0L, 0L, 0L, null, composer, 1575984, 0, 16308);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FiveArgUpdater(action, valueCallback, action2, action3, action4, i, (byte) 3));
        }
    }

    /**
     * Decodes the integer code produced by bitmapConfigToInt: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565,
     * and from API 26 3 RGBA_F16 and 4 HARDWARE. Every other value, and 3 or 4 before API 26 where
     * those configs do not exist, falls back to ARGB_8888; for example -1 and 7 both give
     * ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int mode)  {
        if (mode == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (mode == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (mode == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (mode == 3) {
                return Bitmap.Config.RGBA_F16;
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (mode == 4) {
                return Bitmap.Config.HARDWARE;
            }
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Shows a promo banner with the tuner_promo string and a single link. There are no value
     * arguments, so i carries only the caller's flags: the first shouldExecute argument is false
     * only when i is 0, and the updater keeps i for the rerun.
     */
    public static final void tunerPromo(int i, Composer composer) {
        composer.startRestartGroup(1220959834);
        if (composer.shouldExecute(i != 0, i & 1)) {
            StreamerUtils2.promoBanner(AppUtils.defaultPadding(), R.string.tuner_promo, null, ListFactory.singletonList("https://promo.example/app/"), null, composer, 3072, 20);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ResultReducer(i));
        }
    }

    /**
     * Inverse of toBitmapConfig for the configs it knows. ARGB_4444, ARGB_8888 and any unmatched
     * config all map to 0, so toBitmapConfig(bitmapConfigToInt(ARGB_4444)) gives ARGB_8888. The
     * ARGB_4444 test skips the API 26 checks but reaches the same 0.
     */
    public static final int bitmapConfigToInt(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config != Bitmap.Config.ARGB_4444) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (config == Bitmap.Config.RGBA_F16) {
                    return 3;
                }
            }
            if (Build.VERSION.SDK_INT >= 26) {
                if (config == Bitmap.Config.HARDWARE) {
                    return 4;
                }
            }
        }
        return 0;
    }

    /**
     * Dialog whose content comes from three lambdas, built from action, z and str, with action
     * also wrapped as the remembered handler. str and z are compared with changed(), by value,
     * while action uses changedInstance(), by identity; the skip test with masks 147 and 146
     * matches triStateRow.
     */
    public static final void labelledToggle(String str, boolean z, Action action, Composer composer, int i) {
        composer.startRestartGroup(-773306139);
        int changed = i | (composer.changed(str) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128);
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            boolean changed2 = (changed & 896) == 256;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == ComposerCompanion.empty) {
                rememberedValue = new ComposableBinder(action, (byte) 15);
                composer.updateRememberedValue(rememberedValue);
            }
            Action action2 = (Action) rememberedValue;
            ComposableLambdaImpl composableLambda = ComposableLambdaFactory.composableLambda(1407591213, new ComposeLambda(action, (byte) 4), composer);
            ComposableLambdaImpl composableLambda2 = ComposableLambdaFactory.composableLambda(972070832, new BooleanLambda((byte) 1, z), composer);
            ComposableLambdaImpl composableLambda3 = ComposableLambdaFactory.composableLambda(-749931854, new StringLambda(str, (byte) 8), composer);
            AlertDialogRenderer.render(action2, composableLambda, null, null, composableLambda2, null, composableLambda3, null, 0L, 0L, 0L, 0L, null, composer, 1597488, 0, 16300);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new LabelUpdater(str, z, action, i, (byte) 3));
        }
    }

    public static final Date toJavaDate(LocalDateWrapper date) {
        // The date is placed in time through AmfWriter.toZoned with ZoneConstants.zone, while
        // formatDate reads dates in CoroutineUtils.currentZone(), a separate source.
        return Date.from(MediaUtils.toJavaInstant(AmfWriter.toZoned(date, ZoneConstants.zone)));
    }

    /**
     * Only AndroidImageBitmap instances are unwrapped. Any other ImageBitmap is reported through
     * ErrorReporter2.report, and if that call returns, the result is null, so callers must handle
     * null.
     */
    public static final Bitmap extractBitmap(ImageBitmap holder) {
        Bitmap holder2 = null;
        if (holder instanceof AndroidImageBitmap) {
            holder2 = AndroidImageBitmap_androidKt.asAndroidBitmap(holder);
        } else {
            ErrorReporter2.report("Unable to obtain android.graphics.Bitmap");
        }
        return holder2;
    }

    public static boolean clipOutPathCompat(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    /**
     * Removes the path's area from the clip. clipOutPath exists from API 26; older releases get
     * the same effect from clipPath with Region.Op.DIFFERENCE, and the branch keeps that operation
     * to those releases.
     */
    public static final void clipOutPathOrDifference(Canvas canvas, Path path) {
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
    }

    public static boolean clipOutRectF(Canvas canvas, float f, float f2, float f3, float f4) {
        return canvas.clipOutRect(f, f2, f3, f4);
    }

    public static boolean clipOutRectI(Canvas canvas, int i, int i2, int i3, int i4) {
        return canvas.clipOutRect(i, i2, i3, i4);
    }

    public static boolean clipOutRectObj(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipOutRectFObj(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }

    /**
     * Creates a bitmap of width i and height i2, with the config decoded from i3 by
     * toBitmapConfig, hasAlpha true, no DisplayMetrics, and a platform color space for
     * anchorPoint. The space is resolved in order: equality against 16 named Compose spaces, then
     * the API 34 and API 36 helpers, then a ColorSpace.Rgb built from an Rgb's own parameters, and
     * finally sRGB for anything else.
     */
    public static final Bitmap createBitmapWithColorSpace(int i, int i2, int i3, androidx.compose.ui.graphics.colorspace.ColorSpace anchorPoint)  {
        Bitmap.Config config = toBitmapConfig(i3);
        // The chain compares in a fixed order and stops at the first match; a space equal to none
        // of the 16 leaves colorSpace null for the steps below.
        ColorSpace colorSpace = ObjectEquality.equal(anchorPoint, Anchors.srgb) ? ColorSpace.get(ColorSpace.Named.SRGB) : ObjectEquality.equal(anchorPoint, Anchors.aces) ? ColorSpace.get(ColorSpace.Named.ACES) : ObjectEquality.equal(anchorPoint, Anchors.acescg) ? ColorSpace.get(ColorSpace.Named.ACESCG) : ObjectEquality.equal(anchorPoint, Anchors.adobeRgb) ? ColorSpace.get(ColorSpace.Named.ADOBE_RGB) : ObjectEquality.equal(anchorPoint, Anchors.bt2020) ? ColorSpace.get(ColorSpace.Named.BT2020) : ObjectEquality.equal(anchorPoint, Anchors.bt709) ? ColorSpace.get(ColorSpace.Named.BT709) : ObjectEquality.equal(anchorPoint, Anchors.cieLab) ? ColorSpace.get(ColorSpace.Named.CIE_LAB) : ObjectEquality.equal(anchorPoint, Anchors.cieXyz) ? ColorSpace.get(ColorSpace.Named.CIE_XYZ) : ObjectEquality.equal(anchorPoint, Anchors.dciP3) ? ColorSpace.get(ColorSpace.Named.DCI_P3) : ObjectEquality.equal(anchorPoint, Anchors.displayP3) ? ColorSpace.get(ColorSpace.Named.DISPLAY_P3) : ObjectEquality.equal(anchorPoint, Anchors.extendedSrgb) ? ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB) : ObjectEquality.equal(anchorPoint, Anchors.linearExtendedSrgb) ? ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB) : ObjectEquality.equal(anchorPoint, Anchors.linearSrgb) ? ColorSpace.get(ColorSpace.Named.LINEAR_SRGB) : ObjectEquality.equal(anchorPoint, Anchors.ntsc1953) ? ColorSpace.get(ColorSpace.Named.NTSC_1953) : ObjectEquality.equal(anchorPoint, Anchors.proPhotoRgb) ? ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB) : ObjectEquality.equal(anchorPoint, Anchors.smpteC) ? ColorSpace.get(ColorSpace.Named.SMPTE_C) : null;
        if (colorSpace == null) {
            // Newer platforms may convert the color space directly.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 34) {
                colorSpace = ApiHelper34.toColorSpace(anchorPoint);
            }
            // The API 36 helper runs only if the API 34 helper gave null, so on the newest
            // releases both may be tried.
            if (colorSpace == null && sdk >= 36) {
                colorSpace = ApiHelper36.toColorSpace(anchorPoint);
            }
        }
        if (colorSpace == null) {
            if (anchorPoint instanceof Rgb) {
                String str = anchorPoint.getName();
                Rgb rgbSpec = (Rgb) anchorPoint;
                // Converts the white point from xy chromaticity to XYZ with Y fixed at 1: X = x /
                // y and Z = (1 - x - y) / y. For a point at x = 0.3127, y = 0.3290 this gives
                // about 0.9505, 1 and 1.0891.
                float[] array = {rgbSpec.getWhitePoint().getX() / rgbSpec.getWhitePoint().getY(), 1.0f, (1.0f - rgbSpec.getWhitePoint().getX() - rgbSpec.getWhitePoint().getY()) / rgbSpec.getWhitePoint().getY()};
                ColorSpace.Rgb.TransferParameters transferParameters;
                if (rgbSpec.getTransferParameters() != null) {
                    double d  = rgbSpec.getTransferParameters().getA();
                    double d2  = rgbSpec.getTransferParameters().getB();
                    double d3  = rgbSpec.getTransferParameters().getC();
                    double d4  = rgbSpec.getTransferParameters().getD();
                    double d5  = rgbSpec.getTransferParameters().getE();
                    double d6  = rgbSpec.getTransferParameters().getF();
                    double d7  = rgbSpec.getTransferParameters().getGamma();
                    transferParameters = new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
                } else {
                    transferParameters = null;
                }
                float[] transform = rgbSpec.getTransform();
                // With transfer parameters the space is first built from primaries and white
                // point; if the Compose space carries a transform (first entry not NaN) that
                // differs from the one the platform derived, it is rebuilt from that transform so
                // the exact matrix is kept.
                if (transferParameters != null) {
                    ColorSpaceCompat.prepare();
                    float[] fArr = rgbSpec.getPrimaries();
                    colorSpace = new ColorSpace.Rgb(str, fArr, array, transferParameters);
                    if (!Float.isNaN(transform[0]) && !Arrays.equals(((ColorSpace.Rgb) colorSpace).getTransform(), transform)) {
                        ColorSpaceCompat.prepare();
                        colorSpace = new ColorSpace.Rgb(str, transform, transferParameters);
                    }
                } else {
                    // Without transfer parameters the OETF and EOTF are wrapped as ColorFunction
                    // objects, and the range of component 0 is passed as the single range this
                    // constructor applies to all components.
                    ColorSpaceCompat.prepare();
                    float[] array5 = rgbSpec.getPrimaries();
                    ColorFunction colorFunction = new ColorFunction(rgbSpec.getOetf(), (byte) 0);
                    ColorFunction colorFunction2 = new ColorFunction(rgbSpec.getEotf(), (byte) 1);
                    colorSpace = new ColorSpace.Rgb(str, array5, array, colorFunction, colorFunction2, rgbSpec.getMinValue(0), rgbSpec.getMaxValue(0));
                }
            } else {
                colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            }
        }
        return Bitmap.createBitmap(null, i, i2, config, true, colorSpace);
    }

    /**
     * The channel-id constructor of Notification.Builder exists from API 26.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    /**
     * Returns null below API 26, where AutofillValue does not exist, so callers must check for
     * null before using the wrapper.
     */
    public static final ShapeWrapper toggleValueWrapper(boolean z) {
        ShapeWrapper shapeWrapper = null;
        if (Build.VERSION.SDK_INT >= 26) {
            shapeWrapper = new ShapeWrapper(AutofillValue.forToggle(z));
        }
        return shapeWrapper;
    }

    /**
     * Same API 26 rule as toggleValueWrapper: older releases get null instead of a text wrapper.
     */
    public static final ShapeWrapper textValueWrapper(CharSequence charSequence) {
        ShapeWrapper shapeWrapper = null;
        if (Build.VERSION.SDK_INT >= 26) {
            shapeWrapper = new ShapeWrapper(AutofillValue.forText(DurationFactory.asCharSequence(charSequence)));
        }
        return shapeWrapper;
    }

    /**
     * Icon.createWithAdaptiveBitmap exists from API 26.
     */
    public static Icon adaptiveIcon(Bitmap bitmap) {
        Icon createWithAdaptiveBitmap = Icon.createWithAdaptiveBitmap(bitmap);
        return createWithAdaptiveBitmap;
    }

    /**
     * Formats the calendar date of date as seen in CoroutineUtils.currentZone(), so one Date can
     * print a different day in different zones. The format object is rebuilt on every call, and a
     * null date throws NullPointerException at toInstant().
     */
    public static final String formatDate(Date date) {
        LocalDateWrapper.Companion.getClass();
        // kotlinx-datetime's LocalDate.Format builder (served). Inferred from the fields: abbreviated month name, a
        // space, the zero-padded day of month, ", " and the year (e.g. "Mar 05, 2024").
        kotlinx.datetime.format.DateTimeFormat<kotlinx.datetime.LocalDate> build = LocalDateWrapper.Companion.Format(dateTimeFormatBuilder -> {
        dateTimeFormatBuilder.monthName(MonthNames.Companion.getENGLISH_ABBREVIATED());
        LiteralAppender.appendLiteral(dateTimeFormatBuilder, ' ');
        MuteControl.mute(dateTimeFormatBuilder);
        dateTimeFormatBuilder.chars(", ");
        DateFieldHelper.appendDatePart(dateTimeFormatBuilder);
        return Unit.INSTANCE;
        });
        Instant instant = date.toInstant();
        kotlin.time.Instant fromInstant = MediaUtils.fromInstant(instant);
        ZoneId zone = ZoneConstants.zone;
        // toDate() keeps only the calendar date, dropping the time of day before formatting.
        LocalDateWrapper date2 = AmfWriter.toDateTimeValue(fromInstant, CoroutineUtils.currentZone()).toDate();
        return build.format(ConvertersKt.toKotlinLocalDate(date2.date));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the erased cast checks nothing,
        // so the original throwable leaves unchanged; the RuntimeException return type lets
        // callers write throw rethrow(t) so the compiler sees that branch end.
        throw (T) thrown;
    }

    /** The restart of actionButton under the name its restart lambda (ComposeLambda kind 3) calls. */
    public static final void showContent(CacheSettings action, Composer composer, int i) {
        // The cast throws ClassCastException if the CacheSettings instance is not also an Action.
        actionButton((Action) action, composer, i);
    }

    /** triStateRow under the name the tuner screen (ComposableContent) calls. */
    public static final void setupTunerHandlers(Action action, Action action2, Action action3, Composer composer, int i) {
        triStateRow(action, action2, action3, composer, i);
    }

    /**
     * toggleRow under the name the tuner screen (ComposableContent) calls for its row without an active tuner
     * (inferred: the two-action row whose first action gives the checked state).
     */
    public static final void showErrorBanner(Action action, Action action2, Composer composer, int i) {
        toggleRow(action, action2, composer, i);
    }

    /**
     * switchDialogRow under the name the tuner screen (ComposableContent) calls (inferred: the action-and-callback
     * row whose action gives the checked state).
     */
    public static final void drawContent(Action action, ValueCallback valueCallback, Composer composer, int i) {
        switchDialogRow(action, valueCallback, composer, i);
    }

    /** booleanCheck under the name the tuner screen (ComposableContent) calls. */
    public static final void hideOverlay(boolean z, Composer composer, int i, int i2) {
        booleanCheck(z, composer, i, i2);
    }

    /**
     * Runs a text classification's primary action (the text selection menu's smart item, DeferredAction kind 13):
     * its first RemoteAction's intent, or on older platforms the legacy intent started from the context.
     */
    public static void showTextClassification(android.content.Context context,
            android.view.textclassifier.TextClassification classification) {
        // getActions() exists only from API 28; an empty action list also falls through to the
        // intent path below.
        if (android.os.Build.VERSION.SDK_INT >= 28 && !classification.getActions().isEmpty()) {
            try {
                // Only the first action is sent; any further actions are ignored here.
                classification.getActions().get(0).getActionIntent().send();
            } catch (android.app.PendingIntent.CanceledException ignored) {
                // the action's owner withdrew it: nothing to run
            }
            return;
        }
        android.content.Intent intent = classification.getIntent();
        // A classification without an intent starts nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
