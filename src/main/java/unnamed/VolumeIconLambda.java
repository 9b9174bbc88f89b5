// The leading icon of a storage volume's row in the recording settings (ComposableBlock2 kind 7, kind 20 here): a phone
// for the built-in storage, an info mark for a removable volume (the served core icon set has no card icon).
// Inferred from the row it leads (one per StorageVolume).
package unnamed;

import android.os.storage.StorageVolume;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PhoneKt;
import androidx.compose.runtime.Composer;

public final class VolumeIconLambda extends GroupContent {
    public final StorageVolume volume;
    public final byte kind;

    public VolumeIconLambda(StorageVolume volume, byte kind) {
        this.volume = volume;
        this.kind = kind;
    }

    @Override
    protected void content(Composer composer) {
        PainterHelper.DrawImage(volume.isRemovable() ? InfoKt.getInfo(Icons.Filled.INSTANCE)
                : PhoneKt.getPhone(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }
}
