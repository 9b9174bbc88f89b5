/*
 * Finds which cameras the platform can open at the same time and works out shared settings for
 * each group. loadConcurrentGroups reads CameraManager.getConcurrentCameraIds, matches the ids to
 * CameraInfo, drops unsuitable cameras and stores groups of two or more in groupsById under a hash
 * key. buildGroups then rebuilds the per-group caches from groupsById: display order, joined
 * names, common frame rates and offered resolutions. The caches only make sense after buildGroups
 * has run on the current groupsById. A CameraAccessException empties both the groups and the
 * caches.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

// 记录可同时打开的相机组及其共同帧率和分辨率
public final class ConcurrentCameraSelector {
    // Groups key: hash of the sorted camera IDs that can run concurrently
    public final TreeMap<String, Map<String, CameraInfo>> groupsById = new TreeMap<>();

    // 同时执行的相机种类
    public final ArrayList<String> groupIds = new ArrayList<>();

    /**
     * Group key to the group's camera ids joined with ", ", for example "0, 1".
     */
    public final HashMap<String, String> groupNames = new HashMap<>();

    /**
     * Group key to the ordered id list that the joined name was built from.
     */
    public final HashMap<String, ArrayList<String>> groupCameraLists = new HashMap<>();

    /**
     * Group key to the ascending common frame rates, each mapped through IpAddressMapper kind 0.
     */
    public final HashMap<String, List> groupSizes = new HashMap<>();
    /**
     * Group key to the offered sizes. buildGroups gives every group the same two: 1280x720 and
     * 1920x1080.
     */
    public final HashMap<String, List<Size2>> groupResolutions = new HashMap<>();

    /**
     * Resets the derived lists but keeps groupsById, so buildGroups can rebuild from it.
     */
    public final void clearCaches() {
        this.groupIds.clear();
        this.groupNames.clear();
        this.groupCameraLists.clear();
        this.groupSizes.clear();
    }

    public final void loadConcurrentGroups(Context context, ArrayList idToInfo) {
        // getConcurrentCameraIds needs API 30. On older devices, or when the list is null, the
        // existing groups and caches stay as they are.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        if (idToInfo == null) {
            return;
        }
        this.groupsById.clear();
        clearCaches();

        try {
            // 获取 id 到 CameraInfo 的映射表
            LinkedHashMap idMap = CameraHelper.mapCamerasById(idToInfo, true);
            CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (Set<String> group : cm.getConcurrentCameraIds()) {
                // 同时执行的相机清单
                TreeSet<String> sortedGroup = new TreeSet<>(group);
                // The TreeMap keeps member ids in string order, the same order as the sorted set
                // used for the key.
                TreeMap<String, CameraInfo> groupMap = new TreeMap<>();
                for (String id : sortedGroup) {
                    CameraInfo info = (CameraInfo) idMap.get(id);
                    // Ids with no CameraInfo and cameras whose lensFacing is 2 are left out, so a
                    // platform group can shrink.
                    if (info != null && info.lensFacing != 2) {
                        groupMap.put(id, info);
                    }
                }
                // A group needs at least two cameras left to be kept. For example, platform set
                // {0, 2} with camera 2 filtered out leaves one entry and is skipped.
                if (groupMap.size() > 1) {
                    // 使用相机清单的哈希值作为 key
                    String groupId = Integer.toString(Arrays.hashCode(sortedGroup.toArray()));
                    this.groupsById.put(groupId, groupMap);
                }
            }
            // The derived lists are rebuilt once, after groupsById is complete.
            buildGroups();

            for (String id : this.groupsById.keySet()) {
                String names = this.groupNames.get(id);
                Object[] args = new Object[0];
                LoggerHolder.INSTANCE.getClass();
                DebugLog.log(args);
            }
        } catch (CameraAccessException ignored) {
            // On an access failure no partial result is kept: groups and derived caches are both
            // emptied.
            this.groupsById.clear();
            clearCaches();
        }
    }

    // 求组内各相机固定帧率的交集，例如 [30], [30, 60] -> [30]
    public final void buildGroups() {
        // Clears first, so a rebuild from an empty groupsById leaves every derived list empty.
        clearCaches();
        if (this.groupsById.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Map<String, CameraInfo>> entry : this.groupsById.entrySet()) {
            String groupId = entry.getKey();
            Map<String, CameraInfo> groupMap = entry.getValue();
            // loadConcurrentGroups already stores only groups of two or more. This check also
            // covers entries put directly into the public map.
            if (groupMap.size() < 2) {
                continue;
            }

            ArrayList<String> sortedIds = new ArrayList<>(groupMap.keySet());
            // The display order comes from SortKeyComparator kind 1. The joined name and the
            // stored id list share this order.
            sortedIds.sort(new SortKeyComparator((byte) 1));
            this.groupIds.add(groupId);
            var names = TextUtils.join(", ", sortedIds);
            this.groupNames.put(groupId, names);
            this.groupCameraLists.put(groupId, sortedIds);

            ArrayList<Integer> intersectSizes = new ArrayList<>();
            boolean seeded = false;
            for (CameraInfo info : groupMap.values()) {
                ArrayList<Integer> frameRates = new ArrayList<>();
                for (Object item : info.positions) {
                    GridPosition position = (GridPosition) item;
                    // Only positions whose column equals their row count, and the row value is
                    // taken. For example, (30,30) adds 30 and (15,30) adds nothing.
                    if (position.column == position.row) {
                        frameRates.add(position.row);
                    }
                }
                // The first camera seeds the candidates. Each later camera can only remove values
                // it lacks.
                if (!seeded) {
                    seeded = true;
                    intersectSizes.addAll(frameRates);
                    continue;
                }

                // Values to drop are collected first, so intersectSizes is not changed while it is
                // being iterated.
                ArrayList<Integer> intersectSizesToRemove = new ArrayList<>();
                for (Integer x : intersectSizes) {
                    if (!frameRates.contains(x)) {
                        intersectSizesToRemove.add(x);
                    }
                }
                intersectSizes.removeAll(intersectSizesToRemove);
            }
            // 没有共同帧率时默认 30
            if (intersectSizes.isEmpty()) {
                intersectSizes.add(30);
            }
            // Sorts ascending before mapping, so an intersection of [60, 30] is stored as [30,
            // 60].
            intersectSizes.sort(Comparator.naturalOrder());

            List reduceSizes = (List) intersectSizes.stream()
                    .map(new IpAddressMapper((byte) 0))
                    .collect(Collectors.toList());
            this.groupSizes.put(groupId, reduceSizes);

            ArrayList<Size2> list = new ArrayList<>();
            list.add(new Size2(1280, 720));
            list.add(new Size2(1920, 1080));
            this.groupResolutions.put(groupId, list);
        }
    }
}
