/*
 * Holds three static keys built once when the class loads. Two are upload and download
 * progress-listener keys, each carrying aq4 type information; the third is a body-progress key
 * built from two factories.
 */
package unnamed;

public abstract class ProgressAttributeKeys {
    public static final bq uploadProgressKey;
    public static final bq downloadProgressKey;
    public static final EglCore bodyProgressKey;

    static {
        TypeRef uploadType = ClassRefs.of(aq4.class);
        NullableTypeRef downloadNullableType = null;
        NullableTypeRef uploadNullableType = null;
        // Any Throwable from ofOrNull is swallowed, which leaves the nullable type null so the key
        // is still created.
        try {
            uploadNullableType = ClassRefs.ofOrNull(aq4.class);
        } catch (Throwable e) {}
        g65 uploadInfo = new g65(uploadType, false, uploadNullableType);
        // The upload and download keys differ only by name, and each gets its own g65 instance.
        uploadProgressKey = new bq("UploadProgressListenerAttributeKey", uploadInfo);
        TypeRef downloadType = ClassRefs.of(aq4.class);
        try {
            downloadNullableType = ClassRefs.ofOrNull(aq4.class);
        } catch (Throwable e) {}
        g65 downloadInfo = new g65(downloadType, false, downloadNullableType);
        downloadProgressKey = new bq("DownloadProgressListenerAttributeKey", downloadInfo);
        DefaultFactory bodyFactory = new DefaultFactory((byte) 27);
        BodyKeyFactory bodyKeyFactory = new BodyKeyFactory((byte) 27);
        bodyProgressKey = new EglCore("BodyProgress", bodyKeyFactory, bodyFactory);
    }
}
