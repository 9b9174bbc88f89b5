// ComposableBlock2's kind 7, in a class of its own: the recorder page's storage rows (the folder, the storage location
// picker, a row per storage volume with its free space, the reserved space) under StreamSettingsContent2's content
// title. Moved here unchanged from ComposableBlock2, which stays out of the build (its other kinds need the settings
// graph's routes and Compose internals that no file holds); its kind 7 hands on to this class.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import sh.calvin.reorderable.ReorderableLazyListState;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;

import com.softvelum.larixbroadcaster.web.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecorderStorageRows implements Function3 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fields are assigned by role: the Context goes into first and the ValueSetter into fourth.
    */
   public RecorderStorageRows(MutableState fourth, Context first, ActivityResultLauncher second, CodecCapabilityViewModel third) {
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
         MutableState state = (MutableState) fourth;
         Context context = (Context) first;
         ActivityResultLauncher picker = (ActivityResultLauncher) second;
         CodecCapabilityViewModel viewModel = (CodecCapabilityViewModel) third;
         ColumnScope scope = (ColumnScope) receiver;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         scope.getClass();
         if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            int sdk;
            // When a SAF location is set on API 26 and above, the folder row is left out.
            if (((RecorderState) state.getValue()).safUri.length() != 0 && (sdk = Build.VERSION.SDK_INT) >= 26) {
               composer.startReplaceGroup(1909783107);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1909739862);
               // sdk is read again here because the short-circuit above leaves it unassigned
               // when safUri is empty.
               sdk = Build.VERSION.SDK_INT;
               String folder;
               // On API 29 and above, the summary lists the DCIM and Podcasts folders, each
               // with /LarixBroadcaster appended. Earlier versions show the absolute path of
               // the public record directory.
               if (sdk >= 29) {
                  composer.startReplaceGroup(-1202641510);
                  folder = SettingsUtil.getFormattedString(
                     R.string.dcim_summary,
                     new Object[]{
                        Environment.DIRECTORY_DCIM.concat("/LarixBroadcaster"), Environment.DIRECTORY_PODCASTS.concat("/LarixBroadcaster")
                     },
                     composer
                  );
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1202409351);
                  composer.endReplaceGroup();
                  File recordDir = StreamUtilsKt.getPublicRecordDir();
                  if (recordDir != null && recordDir.isDirectory() && recordDir.exists()) {
                     folder = recordDir.getAbsolutePath();
                  } else {
                     // A missing or non-directory record dir yields an empty folder, and no
                     // folder row is shown.
                     folder = "";
                  }
               }

               folder.getClass();
               // Both outcomes open a group, so slot positions stay stable whether the folder
               // row appears or not.
               if (folder.length() > 0) {
                  composer.startReplaceGroup(-1202148641);
                  ByteKeyedAction.preference(null, false, false, null, SettingsLambdas.recordFolderTitle,
                     ComposableLambdaFactory.composableLambda(-1141150910, new TextLambda(folder, (byte) 6), composer),
                     null, null, composer, 221184, 207);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1201903586);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            }

            // The storage location picker row is shown only on API 26 and above.
            if (sdk >= 26) {
               composer.startReplaceGroup(1909847959);
               ComposableLambdaImpl locationTitle = SettingsLambdas.storageLocationTitle;
               ComposableLambdaImpl locationSummary = ComposableLambdaFactory.composableLambda(-654816632, new ComposeLambda2(state, context, (byte) 11), composer);
               ComposableLambdaImpl locationTrailing = ComposableLambdaFactory.composableLambda(-598074727, new ContentLambda(state, viewModel, picker, (byte) 4), composer);
               boolean pickerChanged = composer.changedInstance(picker);
               Object onClick = composer.rememberedValue();
               if (pickerChanged || onClick == empty) {
                  onClick = new PickerClickLambda(picker, (byte) 3);
                  composer.updateRememberedValue(onClick);
               }

               ByteKeyedAction.preference(null, false, false, null, locationTitle, locationSummary, locationTrailing, (Action) onClick, composer, 1794048, 15);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1909890243);
               composer.endReplaceGroup();
            }

            Object systemService = context.getSystemService("storage");
            // A null storage service throws here, before the cast.
            systemService.getClass();
            StorageManager manager = (StorageManager) systemService;
            composer.startReplaceGroup(841131388);
            // Every volume opens and closes its own group, so the loop's slots line up no
            // matter which volumes are listed.
            for (StorageVolume volume : manager.getStorageVolumes()) {
               composer.startReplaceGroup(305301928);
               // Below API 26, only the primary volume gets a row.
               if (Build.VERSION.SDK_INT >= 26 || volume.isPrimary()) {
                  long freeBytes = CameraHelper.getFreeStorageBytes(context, volume);
                  long totalBytes = CameraHelper.getTotalStorageBytes(context, volume);
                  String freeText = StreamUtilsKt.formatBytes(freeBytes);
                  String totalText = StreamUtilsKt.formatBytes(totalBytes);
                  ByteKeyedAction.preference(null, false, false, ComposableLambdaFactory.composableLambda(1894983114, new VolumeIconLambda(volume, (byte) 20), composer),
                     ComposableLambdaFactory.composableLambda(-1821218037, new ComposeLambda2(volume, context, (byte) 12), composer),
                     ComposableLambdaFactory.composableLambda(-1242451892, new VolumeSummaryLambda(freeBytes, state, totalText, freeText), composer),
                     null, null, composer, 224256, 199);
                  composer.endReplaceGroup();
                  continue;
               }

               composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
            RecordPrefs prefs = RecordPrefs.INSTANCE;
            // The reserved space is clamped before being shown in a row whose range is 512 to
            // 10240.
            float reserved = RecordPrefs.clampBitrate(((RecorderState) state.getValue()).reservedSpace);
            ClosedFloatRange range = new ClosedFloatRange(512.0F, 10240.0F);
            ComposableLambdaImpl reservedTitle = SettingsLambdas.reservedSpaceTitle;
            ComposableLambdaImpl reservedValue = ComposableLambdaFactory.composableLambda(-1098039204, new StateTextLambda(state, (byte) 28), composer);
            ComposableLambdaImpl reservedUnit = SettingsLambdas.reservedSpaceUnit;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object onChange = composer.rememberedValue();
            // The change handler is rebuilt only when the view model instance changes.
            if (viewModelChanged || onChange == empty) {
               onChange = new EventDispatcher(viewModel, (byte) 11);
               composer.updateRememberedValue(onChange);
            }

            MiscHelpersKt.SelectionRow(null, false, false, reservedTitle, null, reservedValue, null, reserved, range, 37, reservedUnit, (ValueCallback) onChange, composer, 1575936, 54, 183);
            ByteKeyedAction.preference(null, false, false, null, SettingsLambdas.storageFooter, null, null, null, composer, 24576, 239);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
   }
}
