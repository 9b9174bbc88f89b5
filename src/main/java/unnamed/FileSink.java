/*
 * OutputStream that passes every write and flush straight to the FileOutputStream it holds, while
 * its close does nothing. Closing or using this sink in try-with-resources therefore leaves the
 * file stream open, and whoever supplied that stream stays responsible for closing it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileSink extends OutputStream {
    public final FileOutputStream stream;

    public FileSink(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    /**
     * Deliberately empty, so stream remains usable after this sink is closed.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        // Throws NullPointerException on a null array before anything reaches the file stream.
        bArr.getClass();
        this.stream.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        this.stream.write(bArr, i, i2);
    }
}
