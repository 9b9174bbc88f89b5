// Emoji font metadata with its typeface (emoji2's MetadataRepo, made by the served MetadataRepo.create).
package unnamed;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class EmojiMetadataRepo {
    public final MetadataRepo repo;

    public EmojiMetadataRepo(Typeface typeface, ByteBuffer metadata) throws IOException {
        this.repo = MetadataRepo.create(typeface, metadata);
    }
}
