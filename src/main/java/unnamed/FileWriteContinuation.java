/*
 * Keeps the suspension state for ApkUpdater.downloadAndInstall. Resuming stores the result, sets
 * the top bit of label, the mark Kotlin suspend functions check to know they are resuming, and
 * calls downloadAndInstall again with null as its first argument and this object as the
 * continuation.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Ref;

public final class FileWriteContinuation extends ContinuationBase {
    public Context context;
    public Ref.ObjectRef request;
    public String fileName;
    public File file;
    public FileOutputStream outputStream;
    public Object result;
    public int label;
    public final ApkUpdater this$0;

    public FileWriteContinuation(ApkUpdater apkUpdater, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = apkUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadAndInstall(null, this);
    }
}
