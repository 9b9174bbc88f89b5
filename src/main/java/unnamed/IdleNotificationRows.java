// ComposableBlock2's kind 1, in a class of its own: the stream settings' notification rows (on API 33+ the
// notification-permission row while notifications are not allowed, the idle-timeout choice and its hint) over
// SettingsStore. Moved here unchanged from ComposableBlock2, which stays out of the build (its other kinds need the
// settings graph's routes and Compose internals that no file holds); its kind 1 hands on to this class.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import android.content.Context;
import android.os.Build;

import com.softvelum.larixbroadcaster.web.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IdleNotificationRows implements Function3 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /** The notification permission, the context, the settings' view model and its collected state. */
   public IdleNotificationRows(Input first, Context second, SettingsStore third, MutableState fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
         Input input = (Input) first;
         Context context = (Context) second;
         SettingsStore settings = (SettingsStore) third;
         State state = (MutableState) fourth;
         ColumnScope scope = (ColumnScope) receiver;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         scope.getClass();
         // The receiver's change state isn't tracked here, so only bits 1 and 16 count. A value
         // of 16 with bit 1 clear lets the composer skip; any other pattern runs the body.
         if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // The input row appears only on API 33 and above, and only when IntParser.test
            // rejects the input's value.
            if (!IntParser.test(input.value()) && Build.VERSION.SDK_INT >= 33) {
               composer.startReplaceGroup(690448816);
               ComposableLambdaImpl title = SettingsLambdas.inputTitle;
               ComposableLambdaImpl summary = SettingsLambdas.inputSummary;
               boolean inputChanged = composer.changed(input) | composer.changedInstance(context) | composer.changedInstance(settings);
               Object onClick = composer.rememberedValue();
               if (inputChanged || onClick == empty) {
                  onClick = new InputSettingsLambda(input, context, settings, (byte) 0);
                  composer.updateRememberedValue(onClick);
               }

               ByteKeyedAction.preference(null, false, false, null, title, summary, null, (Action) onClick, composer, 221184, 79);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(691166683);
               composer.endReplaceGroup();
            }

            ComposableLambdaImpl idleTitle = SettingsLambdas.idleTimeoutTitle;
            String idleTimeout = ((StreamSettings) state.getValue()).idleTimeout;
            TimeoutOptions options = TimeoutOptions.INSTANCE;
            // The stored values become "30", "60", "120", "300" and "0". The labels below must
            // keep the same order, so "0" pairs with the disabled label.
            Iterable seconds = ListFactory.listOf(new Integer[]{30, 60, 120, 300, 0});
            ArrayList values = new ArrayList<>(CollectionsUtils.sizeOrDefault(seconds, 10));
            for (Number number : (Iterable<Number>) seconds) {
               values.add(String.valueOf(number.intValue()));
            }

            TimeoutOptions labelOptions = TimeoutOptions.INSTANCE;
            List labels = ListFactory.listOf(new String[]{SettingsUtil.getString(R.string.idle_timeout_30s, composer),
               SettingsUtil.getString(R.string.idle_timeout_1m, composer), SettingsUtil.getString(R.string.idle_timeout_2m, composer),
               SettingsUtil.getString(R.string.idle_timeout_5m, composer), SettingsUtil.getString(R.string.idle_timeout_disabled, composer)});
            boolean settingsChanged = composer.changedInstance(settings);
            Object onSelect = composer.rememberedValue();
            if (settingsChanged || onSelect == empty) {
               onSelect = new SettingsCallback(settings, (byte) 5);
               composer.updateRememberedValue(onSelect);
            }

            ByteKeyedAction.listPreference(null, false, false, idleTitle, false, null, idleTimeout, values, labels, null, (ValueCallback) onSelect, composer, 3072, 0, 2295);
            ByteKeyedAction.preference(null, false, false, null, SettingsLambdas.idleTimeoutFooter, null, null, null, composer, 24576, 239);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
   }
}
