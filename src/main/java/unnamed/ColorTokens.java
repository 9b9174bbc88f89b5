// Holder of the tuner screen's text slots (CompatUtils' rows and dialogs) as composable-singleton lambdas. The
// original texts are not in the tree; each slot shows the nearest string resource of the tuner screen.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.softvelum.larixbroadcaster.web.R;

public final class ColorTokens {
    private ColorTokens() {
    }

    /** Headline of CompatUtils.toggleRow. */
    public static final ComposableLambdaImpl labelStyle = DialogText.of(-1907041001, R.string.pref_fragment_header_tuner);
    /** Title of CompatUtils.frequencyPicker's dropdown. */
    public static final ComposableLambdaImpl dropdownStyle = DialogText.of(-1907041002, R.string.backup_frequency_automatic);
    /** Headline of CompatUtils.contextPanel. */
    public static final ComposableLambdaImpl titleStyle = DialogText.of(-1907041003, R.string.pref_fragment_header_tuner);
    /** Supporting text of CompatUtils.contextPanel. */
    public static final ComposableLambdaImpl subtitleStyle = DialogText.of(-1907041004, R.string.tuner_promo);
    /** Headline of CompatUtils.triStateRow. */
    public static final ComposableLambdaImpl actionStyle = DialogText.of(-1907041005, R.string.activate_action);
    /** Text of CompatUtils.actionPanel's dialog. */
    public static final ComposableLambdaImpl bodyStyle = DialogText.of(-1907041006, R.string.tuner_restore_success);
    /** Title of CompatUtils.actionButton's dialog. */
    public static final ComposableLambdaImpl captionStyle = DialogText.of(-1907041007, R.string.pref_fragment_header_tuner);
    /** Text of CompatUtils.actionButton's dialog. */
    public static final ComposableLambdaImpl captionAltStyle = DialogText.of(-1907041008, R.string.tuner_activate_success);
    /** Supporting text of CompatUtils.booleanCheck. */
    public static final ComposableLambdaImpl descriptionStyle = DialogText.of(-1907041009, R.string.tuner_no_data);
    /** Title of CompatUtils.clickableRow's dialog. */
    public static final ComposableLambdaImpl headerStyle = DialogText.of(-1907041010, R.string.pref_fragment_header_tuner);
    /** Text of CompatUtils.clickableRow's dialog. */
    public static final ComposableLambdaImpl headerAltStyle = DialogText.of(-1907041011, R.string.tuner_backup_success);
    /** Leading slot of CompatUtils.switchWithCaption. */
    public static final ComposableLambdaImpl leadingStyle = DialogText.of(-1907041012, R.string.pref_fragment_header_tuner);
    /** Headline of CompatUtils.switchWithCaption. */
    public static final ComposableLambdaImpl trailingStyle = DialogText.of(-1907041013, R.string.tuner_sync_license_success);
    /** Headline of CompatUtils.switchDialogRow. */
    public static final ComposableLambdaImpl hintStyle = DialogText.of(-1907041014, R.string.tuner_promo);
}
