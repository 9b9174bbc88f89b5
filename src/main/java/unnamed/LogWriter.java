/*
 * Writer that turns written characters into Log.d lines under the FragmentManager tag, buffering
 * until a newline. flush and close log any partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final void flushBuffer() {
        StringBuilder buffer = this.buffer;
        if (buffer.length() > 0) {
            Log.d("FragmentManager", buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        int i =
                len;
        // The newline itself is not kept: writing ab, a newline, then cd logs "ab" and leaves "cd"
        // buffered. An empty buffer is never logged, so blank lines produce no entries.
        for (int i2 = 0; i2 < i; i2++) {
            char c = cbuf[off + i2];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
