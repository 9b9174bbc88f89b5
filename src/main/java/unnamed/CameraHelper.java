/*
 * Builds the list of camera frames a multi-camera video builder should capture, and adds a Compose
 * screen of update dialogs, a device debug report, storage-space lookups and thin platform-API
 * wrappers. Three entry points produce camera frames: parseConcurrentCameraList (driven by a JSON
 * id list), addConcurrentCameras (driven by the platform's concurrent camera sets) and
 * addDefaultCameras. They fill Scheduler objects directly or through createCameraOp or
 * createSizedCameraOp. Each Scheduler then goes through addCamera, which appends a FrameInfo to
 * builder.frames unless a matching frame is already there, and records a cameraKey string in the
 * caller's result list. mapCamerasById indexes CameraInfo under the same cameraKey format, so the
 * ids parsed from JSON resolve to device camera descriptions.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import unnamed.lifecycleutils.PermissionState;
import unnamed.lifecycleutils.RecordComposables;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.ext.SdkExtensions;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.CollectionsKt;
import unnamed.mediautils.MediaComposables;

public abstract class CameraHelper {

    /**
     * Builds an insertion-ordered map from cameraKey to CameraInfo. When z is true, children are
     * indexed too. Later entries with the same key overwrite earlier ones. Example: camera "0"
     * with children "2" and "3" and z true gives keys "0", "0:2" and "0:3", in that order.
     */
    public static LinkedHashMap mapCamerasById(List list, boolean z) {
        LinkedHashMap allCameras = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CameraInfo güç = (CameraInfo) it.next();
            // cameraKey with a null physical id returns the id unchanged, so top-level cameras are
            // found by their plain id.
            allCameras.put(cameraKey(güç.id, null), güç);
            if (!z) continue;
            Iterator it2 = güç.children.iterator();
            while (it2.hasNext()) {
                CameraInfo güç2 = (CameraInfo) it2.next();
                // Each child is keyed by its parent's id plus its own id. These are the keys
                // parseConcurrentCameraList builds from JSON id/physical_id pairs.
                allCameras.put(cameraKey(güç.id, güç2.id), güç2);
            }
        }
        return allCameras;
    }

    /**
     * Compose restartable function; i carries the caller's change flags for args, action and
     * valueCallback in consecutive 3-bit slots.
     */
    public static final void PermissionRequestScreen(ApkUpdater args, Action action, ValueCallback valueCallback, Composer composer, int i) {
        composer.startRestartGroup(743332285);
        // In each slot, 4, 32 or 256 means the parameter changed and 2, 16 or 128 means it is the
        // same. The action and valueCallback slots are only computed when the caller left them
        // empty (the masked bits are zero).
        int changedFlags = (composer.changed(args) ? 4 : 2) | i;
        if ((i & 0x30) == 0) {
            changedFlags |= composer.changed(action) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changedFlags |= composer.changed(valueCallback) ? 256 : 128;
        }
        // 0x93 keeps the three "same" bits plus bit 0. The masked value equals 146 only when all
        // three parameters read "same" and bit 0 is clear. Only then may the composer skip,
        // reusing the previous output.
        if (!composer.shouldExecute((changedFlags & 0x93) != 146, changedFlags & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The Context read here is handed to the ContextLambda dialog contents and to the body
            // lambda below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Observes args.state as Compose State. The initial value passed is an ApkState with
            // every flag false, status UNKNOWN, and empty strings, zero sizes and empty lists.
            State v = MediaComposables.collectAsState(args.state, new ApkState(false, false, false, DownloadStatus.UNKNOWN, "", 0L, 0L, "", CollectionsKt.emptyList(), CollectionsKt.emptyList()), composer, 0);
            // Granted only when the observed value is exactly the GrantedStatus singleton; any
            // other status object counts as not granted.
            final boolean isGranted = StreamUtils.permissionState(composer).getValue() == GrantedStatus.INSTANCE;
            // EMPTY marks a remembered slot that has never been written, so the first composition
            // always creates its lambda.
            Object marker = ComposerConstants.EMPTY;
            if (isGranted) {
                // Each branch opens a replace group with its own key, and the empty else-groups
                // keep a group in place. This way the slot table stays aligned when the condition
                // flips between compositions.
                composer.startReplaceGroup(-238859564);
                // The args slot reading 4 means the caller already knows args changed; otherwise
                // the composer compares args itself. The DownloadBlock is rebuilt only when args
                // differ or nothing is cached yet.
                boolean invalid = (changedFlags & 0xe) == 4 || composer.changed(args);
                Object cachedLambda = composer.rememberedValue();
                if (invalid || cachedLambda == marker) {
                    cachedLambda = new DownloadBlock(args, null, (byte) 4);
                    composer.updateRememberedValue(cachedLambda);
                }
                // The effect is passed the constant Unit.INSTANCE as its only key, so only
                // entering or leaving this group affects it, never a key change.
                SourceMerger.launchEffect((Function2) cachedLambda, composer, Unit.INSTANCE);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-238750971);
                composer.endReplaceGroup();
            }
            // Camera permission state is read on every execution and handed to the screen body at
            // the end, separately from the isGranted check above.
            final PermissionState requestPermissionLaunch = RecordComposables.permissionState("android.permission.CAMERA", composer);
            // The autoUpdate, resetDialog, status and installPermission checks are independent ifs
            // and a switch, not an else-if chain. Several dialogs can therefore be composed in the
            // same pass.
            if (((ApkState) v.getValue()).getAutoUpdate()) {
                composer.startReplaceGroup(-238603101);
                boolean invalid2 = (changedFlags & 0xe) == 4 || composer.changed(args);
                Object cachedLambda2 = composer.rememberedValue();
                if (invalid2 || cachedLambda2 == marker) {
                    // The byte tag given to StateUpdater2 selects which action it performs on
                    // args. Each dialog uses a different tag (0, 1, 2, 3, 6, 15, 16).
                    cachedLambda2 = new StateUpdater2(args, (byte) 0);
                    composer.updateRememberedValue(cachedLambda2);
                }
                StreamerUtils2.StyledSurface((Action) cachedLambda2, ComposableLambdaFactory.rememberComposableLambda(-494814349, new ContentLambda3(args, (byte) 1), composer), null, null, null, ComposableSingletons.firstDialogTitle, ComposableSingletons.firstDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 0, 16284);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-237432603);
                composer.endReplaceGroup();
            }
            if (((ApkState) v.getValue()).getResetDialog()) {
                composer.startReplaceGroup(-237358606);
                boolean invalid3 = (changedFlags & 0xe) == 4 || composer.changed(args);
                Object cachedLambda3 = composer.rememberedValue();
                if (invalid3 || cachedLambda3 == marker) {
                    cachedLambda3 = new StateUpdater2(args, (byte) 1);
                    composer.updateRememberedValue(cachedLambda3);
                }
                // Unlike the auto-update dialog, this one also fills the fourth slot with a second
                // button-like content (ContentLambda3 tag 3).
                StreamerUtils2.StyledSurface((Action) cachedLambda3, ComposableLambdaFactory.rememberComposableLambda(1486347730, new ContentLambda3(args, (byte) 2), composer), null, ComposableLambdaFactory.rememberComposableLambda(-911640108, new ContentLambda3(args, (byte) 3), composer), null, ComposableSingletons.secondDialogTitle, ComposableSingletons.secondDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-236264027);
                composer.endReplaceGroup();
            }
            // Dispatch uses DownloadStatus ordinals. 2, 3, 5, and 4 with 6 (which share one
            // dialog) each show a dialog, and every other ordinal composes an empty group.
            // Reordering DownloadStatus constants changes which dialog appears.
            switch (((ApkState) v.getValue()).getStatus().ordinal()) {
                default:
                    composer.startReplaceGroup(-232566781);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(1377855287);
                    boolean invalid4 = (changedFlags & 0xe) == 4 || composer.changed(args);
                    Object cachedLambda4 = composer.rememberedValue();
                    if (invalid4 || cachedLambda4 == marker) {
                        cachedLambda4 = new StateUpdater2(args, (byte) 2);
                        composer.updateRememberedValue(cachedLambda4);
                    }
                    StreamerUtils2.StyledSurface((Action) cachedLambda4, ComposableLambdaFactory.rememberComposableLambda(1648372621, new ContentLambda3(args, (byte) 4), composer), null, null, null, null, ComposableSingletons.statusDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1572912, 0, 16316);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(1377875609);
                    boolean invalid5 = (changedFlags & 0xe) == 4 || composer.changed(args);
                    Object cachedLambda5 = composer.rememberedValue();
                    if (invalid5 || cachedLambda5 == marker) {
                        cachedLambda5 = new StateUpdater2(args, (byte) 3);
                        composer.updateRememberedValue(cachedLambda5);
                    }
                    // This dialog's confirm content receives the LocalContext, and its text comes
                    // from the observed state v, not from a static string.
                    StreamerUtils2.StyledSurface((Action) cachedLambda5, ComposableLambdaFactory.rememberComposableLambda(-459401404, new ContextLambda(args, context, (byte) 0), composer), null, ComposableLambdaFactory.rememberComposableLambda(1471724230, new ContentLambda3(args, (byte) 5), composer), null, null, ComposableLambdaFactory.rememberComposableLambda(73445385, new LambdaComposable(v, (byte) 11), composer), null, 0L, 0L, 0L, 0L, null, composer, 1575984, 0, 16308);
                    composer.endReplaceGroup();
                    break;
                case 4:
                case 6:
                    composer.startReplaceGroup(1377908752);
                    boolean invalid6 = (changedFlags & 0xe) == 4 || composer.changed(args);
                    Object cachedLambda6 = composer.rememberedValue();
                    if (invalid6 || cachedLambda6 == marker) {
                        cachedLambda6 = new StateUpdater2(args, (byte) 6);
                        composer.updateRememberedValue(cachedLambda6);
                    }
                    // Ordinals 4 and 6 share one group key and StateUpdater2 tag 6. This is the
                    // only dialog given the static icon.
                    StreamerUtils2.StyledSurface((Action) cachedLambda6, ComposableLambdaFactory.rememberComposableLambda(1932105797, new ContentLambda3(args, (byte) 6), composer), null, null, ComposableSingletons.statusDialogIcon, null, ComposableLambdaFactory.rememberComposableLambda(-1830014710, new LambdaComposable(v, (byte) 13), composer), null, 0L, 0L, 0L, 0L, null, composer, 1597488, 0, 16300);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(1377944611);
                    boolean invalid7 = (changedFlags & 0xe) == 4 || composer.changed(args);
                    Object cachedLambda7 = composer.rememberedValue();
                    if (invalid7 || cachedLambda7 == marker) {
                        cachedLambda7 = new StateUpdater2(args, (byte) 15);
                        composer.updateRememberedValue(cachedLambda7);
                    }
                    // For ordinal 5 the confirm slot uses the static ComposableSingletons content
                    // instead of a per-args lambda. Dismissal goes through StateUpdater2 tag 15.
                    StreamerUtils2.StyledSurface((Action) cachedLambda7, ComposableSingletons.statusDialogConfirm, null, ComposableLambdaFactory.rememberComposableLambda(1959771336, new ContentLambda3(args, (byte) 7), composer), null, null, ComposableLambdaFactory.rememberComposableLambda(561492491, new LambdaComposable(v, (byte) 14), composer), null, 0L, 0L, 0L, 0L, null, composer, 1575984, 0, 16308);
                    composer.endReplaceGroup();
                    break;
            }
            // Shown whenever installPermission is set, independent of the status dialog above. The
            // confirm content gets the Context through ContextLambda tag 1.
            if (((ApkState) v.getValue()).getInstallPermission()) {
                composer.startReplaceGroup(-232479051);
                boolean invalid8 = (changedFlags & 0xe) == 4 || composer.changed(args);
                Object cachedLambda8 = composer.rememberedValue();
                if (invalid8 || cachedLambda8 == marker) {
                    cachedLambda8 = new StateUpdater2(args, (byte) 16);
                    composer.updateRememberedValue(cachedLambda8);
                }
                StreamerUtils2.StyledSurface((Action) cachedLambda8, ComposableLambdaFactory.rememberComposableLambda(-827457487, new ContextLambda(args, context, (byte) 1), composer), null, ComposableLambdaFactory.rememberComposableLambda(1069521971, new ContentLambda3(args, (byte) 0), composer), null, null, ComposableSingletons.thirdDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1575984, 0, 16308);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-231387355);
                composer.endReplaceGroup();
            }
            // Renders the screen last, so it sits after any dialogs in composition order. The body
            // lambda receives both permission values, args and valueCallback. v is cast to
            // MutableState, which requires the State returned by collectAsState to implement
            // MutableState, or a ClassCastException follows.
            PreparedBinding.render(ComposableSingletons.screenTitle, null, ComposableLambdaFactory.rememberComposableLambda(-1593670671, new ComposeAction(action, (byte) 28), composer), ComposableLambdaFactory.rememberComposableLambda(2039707152, new PreferencesScreen(requestPermissionLaunch, context, args, isGranted, (MutableState) v, valueCallback), composer), composer, 3462, 2);
        }
        // A non-null scope means this group can be recomposed on its own. It is given a
        // ComposeAction2 built from the same three arguments and the original flags i.
        ScopeUpdateScope s = composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new ComposeAction2(args, action, valueCallback, i, (byte) 1));
        }
    }

    /**
     * Builds a plain-text report: device manufacturer, model, hardware and API level, a fixed app
     * line, every camera and each of its children, the concurrent camera id sets, then AVC and
     * HEVC encoder support. It hands the report to a share chooser as a message/rfc822 intent. map
     * and map2 are profile-name tables for AVC and HEVC, passed straight to appendCodecInfo.
     */
    public static final void ShowSection(Context context, Map map, Map map2) {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER);
        sb.append(" ");
        sb.append(Build.MODEL);
        sb.append(" ");
        sb.append(Build.HARDWARE);
        sb.append(" API ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("\n\nLarix Broadcaster 1.5.14-Web build 531\n\nCamera Info:\n\n");
        Iterator it = CompatHelpers.listCameras(context).iterator();
        while (it.hasNext()) {
            CameraInfo güç = (CameraInfo) it.next();
            sb.append(güç.toString());
            sb.append("\n\n");
            Iterator it2 = güç.children.iterator();
            while (it2.hasNext()) {
                CameraInfo güç2 = (CameraInfo) it2.next();
                sb.append(güç2.toString());
                sb.append("\n\n");
            }
        }
        // getConcurrentCameraIds exists from API 30. Any exception is written into the report as
        // its message instead of aborting it, so the codec sections still follow.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Object systemService = context.getSystemService("camera");
                CameraManager manager = (CameraManager) systemService;
                sb.append("Concurrent Camera Ids:\n");
                // Each concurrent set goes on its own line with its ids separated by spaces, e.g.
                // "0 1 \n".
                for (Set next : manager.getConcurrentCameraIds()) {
                    Iterator it3 = next.iterator();
                    while (it3.hasNext()) {
                        String next2 = (String) it3.next();
                        sb.append(next2);
                        sb.append(" ");
                    }
                    sb.append("\n");
                }
            } catch (Exception e) {
                sb.append(e.getLocalizedMessage());
                sb.append("\n");
            }
        }
        BitrateModeTable settings = BitrateModeTable.INSTANCE;
        // AVC level constants are single bits, so a codec's level value looks up its name
        // directly, e.g. 2048 gives "Level4".
        Map ra = new LinkedHashMap();
        ra.put(1, "Level1");
        ra.put(2, "Level1b");
        ra.put(4, "Level11");
        ra.put(8, "Level12");
        ra.put(16, "Level13");
        ra.put(32, "Level2");
        ra.put(64, "Level21");
        ra.put(128, "Level22");
        ra.put(256, "Level3");
        ra.put(512, "Level31");
        ra.put(1024, "Level32");
        ra.put(2048, "Level4");
        ra.put(4096, "Level41");
        ra.put(8192, "Level42");
        ra.put(16384, "Level5");
        ra.put(32768, "Level51");
        ra.put(65536, "Level52");
        // The three Level6 entries are added only on API 29 and above. On older devices those
        // level values print as "null" in the codec section.
        if (Build.VERSION.SDK_INT > 28) {
            ra.put(131072, "Level6");
            ra.put(262144, "Level61");
            ra.put(524288, "Level62");
        }
        // The HEVC table holds 26 pairs alternating main and high tier, each a power of two from 1
        // to 33554432. It is filled after the AVC section is appended, which is fine because the
        // array is only read at the HEVC call.
        Pair[] keyValuePairArr = new Pair[26];
        appendCodecInfo(sb, "video/avc", map, ra);
        keyValuePairArr[0] = new Pair(1, "MainTierLevel1");
        keyValuePairArr[1] = new Pair(2, "HighTierLevel1");
        keyValuePairArr[2] = new Pair(4, "MainTierLevel2");
        keyValuePairArr[3] = new Pair(8, "HighTierLevel2");
        keyValuePairArr[4] = new Pair(16, "MainTierLevel21");
        keyValuePairArr[5] = new Pair(32, "HighTierLevel21");
        keyValuePairArr[6] = new Pair(64, "MainTierLevel3");
        keyValuePairArr[7] = new Pair(128, "HighTierLevel3");
        keyValuePairArr[8] = new Pair(256, "MainTierLevel31");
        keyValuePairArr[9] = new Pair(512, "HighTierLevel31");
        keyValuePairArr[10] = new Pair(1024, "MainTierLevel4");
        keyValuePairArr[11] = new Pair(2048, "HighTierLevel4");
        keyValuePairArr[12] = new Pair(4096, "MainTierLevel41");
        keyValuePairArr[13] = new Pair(8192, "HighTierLevel41");
        keyValuePairArr[14] = new Pair(16384, "MainTierLevel5");
        keyValuePairArr[15] = new Pair(32768, "HighTierLevel5");
        keyValuePairArr[16] = new Pair(65536, "MainTierLevel51");
        keyValuePairArr[17] = new Pair(131072, "HighTierLevel51");
        keyValuePairArr[18] = new Pair(262144, "MainTierLevel52");
        keyValuePairArr[19] = new Pair(524288, "HighTierLevel52");
        keyValuePairArr[20] = new Pair(1048576, "MainTierLevel6");
        keyValuePairArr[21] = new Pair(2097152, "HighTierLevel6");
        keyValuePairArr[22] = new Pair(4194304, "MainTierLevel61");
        keyValuePairArr[23] = new Pair(8388608, "HighTierLevel61");
        keyValuePairArr[24] = new Pair(16777216, "MainTierLevel62");
        keyValuePairArr[25] = new Pair(33554432, "HighTierLevel62");
        appendCodecInfo(sb, "video/hevc", map2, MapBuilders.mapOfPairs(keyValuePairArr));
        // Recipient array, a subject built from manufacturer and model, and the whole report as
        // the body.
        Intent putExtra = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.EMAIL", new String[]{"help@vendor.example"}).putExtra("android.intent.extra.SUBJECT", "Debug details " + Build.MANUFACTURER + " " + Build.MODEL);
        Intent type = putExtra.putExtra("android.intent.extra.TEXT", sb.toString()).setType("message/rfc822");
        try {
            // If no activity can take the chooser, the ActivityNotFoundException is swallowed and
            // the user gets no report and no message.
            context.startActivity(Intent.createChooser(type, null), null);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Turns one Scheduler into a FrameInfo appended to builder.frames. Without a main video size
     * it only reports an error and touches neither list. Whenever a main size exists, the
     * Scheduler's key is appended to arrayList, even when the frame was rejected for a null id or
     * size, or was skipped as a duplicate.
     */
    public static void addCamera(Scheduler scheduler, CameraBuilder builder, ArrayList arrayList) {
        ArrayList arrayList2 = builder.frames;
        if (builder.videoConfig == null || builder.videoConfig.videoSize == null) {
            ErrorReporter.report("Video size is not set, you should specify stream resolution before you can add camera");
        } else {
            if (((String) scheduler.cameraId) == null || ((Size2) scheduler.size) == null) {
                Log.e("BuilderGL", "Function parameter is null");
            } else {
                Log.d("BuilderGL", scheduler.toString());
                FrameInfo frame = new FrameInfo();
                // All three size slots start as fresh SizeInfo objects. Only mainInfo is always
                // computed; subInfo and extraInfo are computed only when a secondary or tertiary
                // source exists.
                frame.mainInfo = new SizeInfo((byte) 1);
                frame.subInfo = new SizeInfo((byte) 1);
                frame.extraInfo = new SizeInfo((byte) 1);
                frame.cameraId = (String) scheduler.cameraId;
                // An empty physical id is treated like none, leaving FrameInfo's own default in
                // place.
                if (scheduler.physicalId != null && !((String) scheduler.physicalId).isEmpty()) {
                    frame.physicalId = (String) scheduler.physicalId;
                }
                frame.size = (Size2) scheduler.size;
                frame.position = (GridPosition) scheduler.position;
                ComposerUpdater.update(frame, frame.mainInfo, builder.videoConfig.videoSize);
                if (builder.secondaryVideoSource != null) {
                    ComposerUpdater.update(frame, frame.subInfo, builder.secondaryVideoSource.videoSize);
                }
                if (builder.tertiaryVideoSource != null) {
                    ComposerUpdater.update(frame, frame.extraInfo, builder.tertiaryVideoSource.videoSize);
                }
                boolean alreadyAdded = false;
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    FrameInfo próximo = (FrameInfo) it.next();
                    // Below API 29, frames match on logical id alone, so a second physical lens of
                    // an already added logical camera is rejected. From API 29 both ids must
                    // match, with nulls compared safely. The old-API branch cannot hit a null
                    // cameraId, because every stored frame passed the null check above.
                    if (Build.VERSION.SDK_INT < 29 ? próximo.cameraId.equals(frame.cameraId) : Objects.equals(próximo.cameraId, frame.cameraId) && Objects.equals(próximo.physicalId, frame.physicalId)) {
                        Log.w("BuilderGL", "Camera already added: " + frame.cameraId);
                        alreadyAdded = true;
                        break;
                    }
                }
                if (!alreadyAdded) {
                    arrayList2.add(frame);
                }
            }
            // Recorded regardless of the outcome above. The returned list therefore reflects
            // requested cameras, not necessarily frames added.
            arrayList.add(cameraKey((String) scheduler.cameraId, (String) scheduler.physicalId));
        }
    }

    /**
     * json is an array of objects with "id" and optional "physical_id". An empty json string,
     * lensFacing 2 on the main camera, or any JSONException falls back to addDefaultCameras. The
     * main camera is always added first, then the listed entries.
     */
    public static ArrayList parseConcurrentCameraList(CameraBuilder cameraBuilder, List list, CameraInfo cameraInfo, Size2 frameSize, GridPosition gridPosition, String json) {
        if (TextUtils.isEmpty(json) || cameraInfo.lensFacing == 2) {
            return addDefaultCameras(cameraBuilder, list, cameraInfo, frameSize, gridPosition);
        }
        try {
            ArrayList results = new ArrayList();
            Object[] args = new Object[0];
            DebugLog.trace(args);
            JSONArray array = new JSONArray(json);
            ArrayList arrayList = new ArrayList();
            String cameraId = cameraInfo.id;
            String physicalId = "";
            int length = array.length();
            boolean cameraMatch = false;
            for (int i = 0; i < length; i++) {
                JSONObject obj = array.getJSONObject(i);
                String string = obj.getString("id");
                // optString returns "" when "physical_id" is absent, so missing and empty are
                // treated alike.
                String string2 = obj.optString("physical_id");
                CameraIdPair cameraIdPair = new CameraIdPair(string, string2);
                // Only an entry that names the main camera with no physical id counts as a match
                // and is dropped; every other entry is kept. Example: main "0" and
                // [{"id":"0"},{"id":"1"}] gives cameraMatch true and a kept list of ("1","").
                if (!cameraId.equals(string) || !"".equals(cameraIdPair.physicalId)) {
                    arrayList.add(cameraIdPair);
                } else {
                    cameraMatch = true;
                }
            }
            // When the main camera appears only with physical ids, the first such entry supplies
            // the main physical id and is removed. Example:
            // [{"id":"0","physical_id":"2"},{"id":"0","physical_id":"3"}] gives physicalId "2" and
            // keeps ("0","3").
            if (!cameraMatch) {
                // Take the physical id from the first entry of the main camera and drop that entry
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    CameraIdPair next = (CameraIdPair) it.next();
                    if (next.id.equals(cameraInfo.id)) {
                        physicalId = next.physicalId;
                        // Breaking right after remove stops the iterator from advancing over the
                        // modified list, which would throw ConcurrentModificationException.
                        arrayList.remove(next);
                        break;
                    }
                }
            }
            Scheduler scheduler = new Scheduler((byte) 3, false);
            scheduler.cameraId = cameraId;
            // "" becomes null here so cameraKey and addCamera see no physical id. setActiveCamera
            // below still gets the raw string, which is "" when none was found.
            scheduler.physicalId = TextUtils.isEmpty(physicalId) ? null : physicalId;
            scheduler.size = cameraInfo.resolveSize(frameSize);
            scheduler.position = cameraInfo.resolvePosition(gridPosition);
            scheduler.toString();
            Object[] args2 = new Object[0];
            DebugLog.trace(args2);
            addCamera(scheduler, cameraBuilder, results);
            cameraBuilder.setActiveCamera(cameraId, physicalId);
            // Children are included so that "id:physical" keys from the JSON resolve.
            LinkedHashMap concurrentCameras = mapCamerasById(list, true);
            // Two passes fix the order of frames. The first adds kept entries whose resolved
            // CameraInfo has the main camera's id, and the second adds the rest. Entries with no
            // CameraInfo under their key are skipped without notice.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CameraIdPair idPair = (CameraIdPair) it2.next();
                CameraInfo güç3 = (CameraInfo) concurrentCameras.get(cameraKey(idPair.id, idPair.physicalId));
                if (güç3 != null && güç3.id.equals(cameraId)) {
                    addCamera(createCameraOp(idPair, güç3, frameSize, gridPosition), cameraBuilder, results);
                }
            }
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                CameraIdPair idPair2 = (CameraIdPair) it3.next();
                CameraInfo güç4 = (CameraInfo) concurrentCameras.get(cameraKey(idPair2.id, idPair2.physicalId));
                if (güç4 != null && !güç4.id.equals(cameraId)) {
                    addCamera(createCameraOp(idPair2, güç4, frameSize, gridPosition), cameraBuilder, results);
                }
            }
            return results;
        } catch (JSONException unused) {
            return addDefaultCameras(cameraBuilder, list, cameraInfo, frameSize, gridPosition);
        }
    }

    /**
     * Adds two cameras only on API 30+, and only when one platform concurrent set contains both
     * ids. Both must also exist as top-level cameras in list, since children are not indexed here.
     * In every other case, including CameraAccessException, the returned list is empty.
     */
    public static ArrayList addConcurrentCameras(Context context, CameraBuilder cameraBuilder, List list, Size2 frameSize, float scale, String mainCameraId, String concurrentCameraId) {
        boolean z;
        ArrayList results = new ArrayList();
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Object systemService = context.getSystemService("camera");
                Iterator it = ((CameraManager) systemService).getConcurrentCameraIds().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = false;
                        break;
                    }
                    Set concurrentCameras = (Set) it.next();
                    if (concurrentCameras.contains(mainCameraId) && concurrentCameras.contains(concurrentCameraId)) {
                        z = true;
                        break;
                    }
                }
                if (z) {
                    LinkedHashMap concurrentCameras2 = mapCamerasById(list, false);
                    CameraInfo güç5 = (CameraInfo) concurrentCameras2.get(mainCameraId);
                    CameraInfo güç6 = (CameraInfo) concurrentCameras2.get(concurrentCameraId);
                    if (güç5 != null && güç6 != null) {
                        Scheduler scheduler = createSizedCameraOp(mainCameraId, güç5, frameSize, scale);
                        Scheduler scheduler2 = createSizedCameraOp(concurrentCameraId, güç6, frameSize, scale);
                        // The main camera is made active before either frame is added, and with no
                        // physical id.
                        cameraBuilder.setActiveCamera((String) scheduler.cameraId, null);
                        addCamera(scheduler, cameraBuilder, results);
                        addCamera(scheduler2, cameraBuilder, results);
                    }
                }
                return results;
            } catch (CameraAccessException e) {
                return results;
            }
        }
        return results;
    }

    /**
     * Adds the main camera first, then every other top-level camera in list order, skipping any
     * whose id equals the main id. No physical ids are set, so each frame is keyed by logical id
     * only.
     */
    public static ArrayList addDefaultCameras(CameraBuilder cameraBuilder, List list, CameraInfo cameraInfo, Size2 frameSize, GridPosition gridPosition) {
        ArrayList results = new ArrayList();
        Scheduler scheduler = new Scheduler((byte) 3, false);
        scheduler.cameraId = cameraInfo.id;
        scheduler.size = cameraInfo.resolveSize(frameSize);
        scheduler.position = cameraInfo.resolvePosition(gridPosition);
        addCamera(scheduler, cameraBuilder, results);
        Objects.toString((Size2) scheduler.size);
        Object[] args = new Object[0];
        DebugLog.trace(args);
        cameraBuilder.setActiveCamera(cameraInfo.id, null);
        // With zero or one camera in list, only the main camera is added.
        if (list.size() <= 1) return results;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CameraInfo güç7 = (CameraInfo) it.next();
            if (güç7.id.equals(cameraInfo.id)) continue;
            Scheduler s2 = new Scheduler((byte) 3, false);
            s2.cameraId = güç7.id;
            s2.size = güç7.resolveSize(frameSize);
            s2.position = güç7.resolvePosition(gridPosition);
            addCamera(s2, cameraBuilder, results);
            Objects.toString((Size2) s2.size);
            Object[] args2 = new Object[0];
            DebugLog.trace(args2);
        }
        return results;
    }

    /**
     * Appends nothing when no encoder exists for the MIME type, and only the header when it has no
     * video capabilities. Otherwise it appends three blocks: each preset size in landscape with
     * its support flag, the same presets swapped to portrait, and one line per known profile.
     */
    public static final void appendCodecInfo(StringBuilder sb, String str, Map map, Map map2) {
        MediaCodecInfo findEncoder = StreamerHelpers.findEncoder(str);
        if (findEncoder != null) {
            sb.append("\n");
            sb.append(str);
            sb.append(":\n");
            MediaCodecInfo.CodecCapabilities capabilitiesForType = findEncoder.getCapabilitiesForType(str);
            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilitiesForType.getVideoCapabilities();
            if (videoCapabilities != null) {
                BitrateModeTable videoEncoderSettings = BitrateModeTable.INSTANCE;
                Iterator it = BitrateModeTable.INSTANCE.getResolutionPresets().iterator();
                while (it.hasNext()) {
                    Size2 a = (Size2) it.next();
                    // Example: preset 1920x1080 prints "1920x1080 true" or "1920x1080 false", as
                    // reported by isSizeSupported(1920, 1080).
                    String format = String.format(Locale.ENGLISH, "%1$dx%2$d %3$b\n", Arrays.copyOf(new Object[]{a.width, a.height, videoCapabilities.isSizeSupported(a.width, a.height)}, 3));
                    sb.append(format);
                }
                sb.append("\n");
                BitrateModeTable videoEncoderSettings2 = BitrateModeTable.INSTANCE;
                Iterator it2 = BitrateModeTable.INSTANCE.getResolutionPresets().iterator();
                while (it2.hasNext()) {
                    Size2 a2 = (Size2) it2.next();
                    // Argument indices swap the printed order and the query swaps width and
                    // height. The same preset prints "1080x1920 …" using isSizeSupported(1080,
                    // 1920).
                    String format2 = String.format(Locale.ENGLISH, "%2$dx%1$d %3$b\n", Arrays.copyOf(new Object[]{a2.width, a2.height, videoCapabilities.isSizeSupported(a2.height, a2.width)}, 3));
                    sb.append(format2);
                }
                sb.append("\n");
                MediaCodecInfo.CodecProfileLevel[] codecProfileLevelArr = capabilitiesForType.profileLevels;
                int length = codecProfileLevelArr.length;
                for (int i = 0; i < length; i++) {
                    MediaCodecInfo.CodecProfileLevel codecProfileLevel = codecProfileLevelArr[i];
                    // Profiles missing from map are left out entirely. A known profile with an
                    // unknown level prints "(max null)", because String.format renders a null %s
                    // as "null".
                    String obj = (String) map.get(Integer.valueOf(codecProfileLevel.profile));
                    if (obj != null) {
                        String format3 = String.format("%s (max %s)\n", Arrays.copyOf(new Object[]{obj, (String) map2.get(Integer.valueOf(codecProfileLevel.level))}, 2));
                        sb.append(format3);
                    }
                }
            }
        }
    }

    public static Icon adaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Only URIs from the external storage documents provider are considered; anything else, or a
     * URI that is not a tree URI, gives null. The tree document id is split on ":" and its first
     * part picks the volume. Example: "primary:Movies" selects the primary volume, and
     * "ABCD-1234:DCIM" selects the volume whose UUID equals "ABCD-1234".
     */
    public static final android.os.storage.StorageVolume findStorageVolume(Context context, android.net.Uri uri) {
        StorageVolume storageVolume;
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) {
            return null;
        }
        String uri_tree_id;
        try {
            uri_tree_id = DocumentsContract.getTreeDocumentId(uri);
        } catch (Exception unused) {
            return null;
        }
        String[] strings = {":"};
        List parts = StringSplitting.split(uri_tree_id, strings);
        if (parts.isEmpty()) {
            return null;
        }
        String volumeFromPath = (String) parts.get(0);
        Object systemService = context.getSystemService("storage");
        StorageManager storageManager = (StorageManager) systemService;
        Iterable file = storageManager.getStorageVolumes();
        Iterator volume = file.iterator();
        while (true) {
            if (!volume.hasNext()) {
                storageVolume = null;
                break;
            }
            Object item = volume.next();
            StorageVolume candidate = (StorageVolume) item;
            // A "primary" prefix matches by the isPrimary flag, not by UUID, because the primary
            // volume is not looked up by its UUID here.
            if (StringHelpers.textEquals(volumeFromPath, "primary", true)) {
                if (candidate.isPrimary()) {
                    storageVolume = candidate;
                    break;
                }
            } else if (ObjectChecks.areEqual(candidate.getUuid(), volumeFromPath)) {
                storageVolume = candidate;
                break;
            }
        }
        if (storageVolume == null) return null;
        return storageVolume;
    }

    /**
     * Returns 0 unless the volume is non-null and mounted, and also on any exception, so callers
     * cannot tell "no space" from "unknown". API 30+ reads the volume directory's free space. API
     * 26–29 queries StorageStatsManager by UUID, using the default storage UUID when the volume
     * has none. Older versions only handle the primary volume.
     */
    public static final long getFreeStorageBytes(Context context, android.os.storage.StorageVolume storageVolume) {
        if (!ObjectChecks.areEqual(storageVolume != null ? storageVolume.getState() : null, "mounted")) {
            return 0L;
        }
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                File file = storageVolume.getDirectory();
                return file != null ? file.getFreeSpace() : 0L;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Object systemService = context.getSystemService("storagestats");
                return ThrowUtils.asStorageStatsManager(systemService)
                        .getFreeBytes(storageVolume.getUuid() == null ? ThrowUtils.defaultStorageUuid() : UUID.fromString(storageVolume.getUuid()));
            }
            if (storageVolume.isPrimary()) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSizeLong = statFs.getBlockSizeLong();
                // The product stays in long: 1,000,000 available blocks of 4096 bytes is
                // 4,096,000,000, which would overflow an int.
                return statFs.getAvailableBlocksLong() * blockSizeLong;
            }
            return 0L;
        } catch (Exception unused) {
            return 0L;
        }
    }

    public static Rect getWindowBounds(WindowManager manager) {
        return manager.getCurrentWindowMetrics().getBounds();
    }

    /**
     * Same mounted-only and 0-on-failure rules as getFreeStorageBytes, but with no directory-based
     * path for API 30+. On API 26+ the total always comes from StorageStatsManager.
     */
    public static final long getTotalStorageBytes(Context context, android.os.storage.StorageVolume storageVolume) {
        if (ObjectChecks.areEqual(storageVolume != null ? storageVolume.getState() : null, "mounted")) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    Object systemService = context.getSystemService("storagestats");
                    return ThrowUtils.asStorageStatsManager(systemService)
                            .getTotalBytes(storageVolume.getUuid() == null ? ThrowUtils.defaultStorageUuid() : UUID.fromString(storageVolume.getUuid()));
                }
                if (storageVolume.isPrimary()) {
                    return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
                }
            } catch (Exception unused) {
            }
        }
        return 0L;
    }

    public static void checkSdkExtensionVersion(int sdkInt) {
        SdkExtensions.getExtensionVersion(sdkInt);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRect(Canvas canvas, float g, float g2, float g3, float g4) {
        return canvas.quickReject(g, g2, g3, g4);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    // Clears SYSTEM_UI_FLAG_LAYOUT_STABLE when fitting, sets it otherwise, then applies the decor fitting
    public static void applyDecorFitsSystemWindows(Window window, boolean fits) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Only bit 0x100 is masked out or ORed in; every other systemUiVisibility bit is written
        // back unchanged.
        decorView.setSystemUiVisibility(fits ? systemUiVisibility & ~0x100 : systemUiVisibility | 0x100);
        window.setDecorFitsSystemWindows(fits);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean bl) {
        window.setDecorFitsSystemWindows(bl);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // The whole CharSequence becomes the surrounding text, with its selection offset fixed at
        // 0.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setOutlinePath(Outline outline, AndroidPath provider) {
        Path path;
        // The check only fails for a null provider. That case reaches ErrorHelpers.fail instead of
        // setting the outline.
        if (provider instanceof AndroidPath) {
            path = provider.getInternalPath();
            outline.setPath(path);
            return;
        }
        ErrorHelpers.fail("Unable to obtain android.graphics.Path");
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence state) {
        info.setStateDescription(state);
    }

    /**
     * Converts a parsed id pair into a Scheduler. An empty physical id is stored as null, while
     * size and grid position come from the CameraInfo's resolve methods.
     */
    public static Scheduler createCameraOp(CameraIdPair pair, CameraInfo info, Size2 frameSize, GridPosition gridPosition) {
        Scheduler scheduler = new Scheduler((byte) 3, false);
        scheduler.cameraId = pair.id;
        scheduler.physicalId = TextUtils.isEmpty(pair.physicalId) ? null : pair.physicalId;
        scheduler.size = info.resolveSize(frameSize);
        scheduler.position = info.resolvePosition(gridPosition);
        scheduler.toString();
        Object[] args = new Object[0];
        DebugLog.trace(args);
        return scheduler;
    }

    /**
     * Both grid coordinates are the scale truncated to an int, e.g. 2.7 gives GridPosition(2, 2).
     * The position is set only if that exact position is in info.positions; otherwise the
     * Scheduler's default is left. No physical id is set.
     */
    public static Scheduler createSizedCameraOp(String id, CameraInfo info, Size2 frameSize, float scale) {
        Scheduler scheduler = new Scheduler((byte) 3, false);
        GridPosition pos = new GridPosition((int) scale, (int) scale);
        Iterator it = info.positions.iterator();
        while (it.hasNext()) {
            if (((GridPosition) it.next()).equals(pos)) {
                scheduler.position = pos;
                break;
            }
        }
        scheduler.cameraId = id;
        scheduler.size = info.resolveSize(frameSize);
        return scheduler;
    }

    /**
     * Examples: ("0", null) and ("0", "") both give "0", and ("0", "2") gives "0:2". A key ending
     * in ":" is never produced, so pairs with no physical id look up top-level cameras.
     */
    public static String cameraKey(String cameraId, String physId) {
        if (TextUtils.isEmpty(physId)) return cameraId;
        return cameraId + ":" + physId;
    }
}
