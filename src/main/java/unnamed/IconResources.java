package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holder of shared helpers. IV and decrypt serve EncryptionConverter, which stores strings as Base64
 * AES/CBC ciphertext under the SHA-256 hash of a passphrase.
 */
public final class IconResources {
    private IconResources() {
    }

    /**
     * The fixed IV of the stored ciphertexts; it isn't stored with them, so encryption and
     * decryption must use this same value.
     */
    public static final byte[] IV = new byte[16];

    /**
     * Reverses EncryptionConverter.convertToDatabaseValue: Base64-decodes the text and decrypts it
     * with AES/CBC/PKCS7Padding, the key being the SHA-256 hash of passphrase and the IV being IV.
     */
    public static String decrypt(String passphrase, String encrypted) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] keyBytes = passphrase.getBytes(StandardCharsets.UTF_8);
        digest.update(keyBytes, 0, keyBytes.length);
        SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(IV));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** Keys of the well-known text context-menu actions (Compose's TextContextMenuKeys), mapped to the platform menu ids. */
    public static final Object CUT_KEY = new String("TextContextMenuKeys.CutKey");
    public static final Object COPY_KEY = new String("TextContextMenuKeys.CopyKey");
    public static final Object PASTE_KEY = new String("TextContextMenuKeys.PasteKey");
    public static final Object SELECT_ALL_KEY = new String("TextContextMenuKeys.SelectAllKey");
    public static final Object AUTOFILL_KEY = new String("TextContextMenuKeys.AutofillKey");

    /**
     * The settings close button's label (SettingsContentLambda kind 0, whose click finishes the settings activity):
     * inferred as the "Done" string, no body of it being in the tree.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT =
            ButtonLabel.of(-1436055367, com.softvelum.larixbroadcaster.web.R.string.done_action);

    /** The icon of ComposeLambda kind 13's badge: the served Icons.Filled.Info (inferred plainest choice). */
    public static final androidx.compose.ui.graphics.vector.ImageVector badgeIcon =
            androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    /** AndroidView(factory, modifier, update): a null modifier is the plain Modifier (served default, mask bit 2). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void androidView(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed,
                modifier == null ? 2 : 0);
    }
}
