/*
 * Turns a raw pixel buffer into a JPEG. run builds an ARGB_8888 bitmap of width by height from
 * pixels, flips it with a matrix, compresses it at quality 85 into the given stream, and then
 * posts a TaskRunnable to the request's main handler. With a null stream the bitmaps are built but
 * nothing is written or posted. An IOException or SecurityException is logged and no task is
 * posted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class SnapshotWriter implements Runnable {

    public final ConnectionManager request;
    public final ByteBuffer pixels;
    public final OutputStream stream;
    public final Uri uri;
    public final MuxerSink callback;
    public final int width;
    public final int height;
    public final boolean mirrored;

    public SnapshotWriter(ConnectionManager aRequest, ByteBuffer aPixels, OutputStream aStream, Uri aUri, MuxerSink aCallback, int aWidth, int aHeight, boolean aMirrored) {
        request = aRequest;
        pixels = aPixels;
        stream = aStream;
        uri = aUri;
        callback = aCallback;
        width = aWidth;
        height = aHeight;
        mirrored = aMirrored;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position and throws if fewer than
        // width * height * 4 bytes remain.
        bitmap.copyPixelsFromBuffer(pixels);
        Matrix matrix = new Matrix();
        // Pixels are read bottom-up, so flip vertically (and horizontally when mirrored).
        matrix.postScale(mirrored ? -1.0f : 1.0f, -1.0f);
        // Scaling by 1 or -1 keeps the size at width by height, and createBitmap returns a
        // separate transformed copy.
        Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (stream != null) {
            try {
                OutputStream bufferedStream = new BufferedOutputStream(stream);
                transformedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bufferedStream);
                // Closing the buffered wrapper flushes it and also closes the caller's stream, so
                // the stream cannot be reused after run.
                bufferedStream.close();

                // The follow-up task is posted only when both request and its handler exist;
                // otherwise run ends quietly after writing.
                if (request != null && request.mainHandler != null) {
                    request.mainHandler.post(new TaskRunnable(this, (byte) 19));
                    return;
                }
            } catch (IOException | SecurityException e) {
                Log.e("SnapshotWriter", Log.getStackTraceString(e));
            }
        }
    }
}
