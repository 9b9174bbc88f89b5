package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Byte helpers of the senders: joining payloads, start-code search, hex, MD5 and the
 * identification-header magic of Opus.
 */
public final class ByteUtils {
    /** "OpusHead", the magic that opens an Opus identification header (RFC 7845). */
    public static final byte[] header = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteUtils() {
    }

    /** A new array holding first then second. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Base64 of len bytes from off, without line breaks or padding changes. */
    public static String encode(byte[] data, int off, int len) {
        return Base64.encodeToString(data, off, len, Base64.NO_WRAP);
    }

    /** Lower-case hex of the MD5 of the text's UTF-8 bytes. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return toHex(digest, 0, digest.length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex of len bytes from off: {0x0f, 0xa0} gives "0fa0". */
    public static String toHex(byte[] data, int off, int len) {
        char[] out = new char[len * 2];
        for (int i = 0; i < len; i++) {
            int b = data[off + i] & 0xff;
            out[i * 2] = HEX[b >>> 4];
            out[i * 2 + 1] = HEX[b & 0x0f];
        }
        return new String(out);
    }

    /** The four characters packed big-endian: "avc1" gives 0x61766331. */
    public static int fourCc(String code) {
        return ((code.charAt(0) & 0xff) << 24) | ((code.charAt(1) & 0xff) << 16)
                | ((code.charAt(2) & 0xff) << 8) | (code.charAt(3) & 0xff);
    }

    /** The codec id as an AMF number (onMetaData's videocodecid/audiocodecid are numbers). */
    public static Double amfCodecId(int codecId) {
        return (double) codecId;
    }

    /** Moves the position past prefix when the remaining bytes start with it; else leaves it. */
    public static void skipPrefix(ByteBuffer buffer, byte[] prefix) {
        int pos = buffer.position();
        if (buffer.limit() - pos < prefix.length) {
            return;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (buffer.get(pos + i) != prefix[i]) {
                return;
            }
        }
        buffer.position(pos + prefix.length);
    }

    /**
     * Absolute offset of the first occurrence of pattern at or after the position, or the limit
     * when there is none. The position is not moved.
     */
    public static int indexOf(ByteBuffer buffer, byte[] pattern) {
        int last = buffer.limit() - pattern.length;
        outer:
        for (int i = buffer.position(); i <= last; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (buffer.get(i + j) != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return buffer.limit();
    }
}
