// The callback an emoji metadata load reports to (emoji2's MetadataRepoLoaderCallback), handing on to the served one.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiLoadCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback served;

    public EmojiLoadCallback(EmojiCompat.MetadataRepoLoaderCallback served) {
        this.served = served;
    }

    public void onLoaded(EmojiMetadataRepo repo) {
        served.onLoaded(repo.repo);
    }

    public void onFailed(Throwable throwable) {
        served.onFailed(throwable);
    }
}
