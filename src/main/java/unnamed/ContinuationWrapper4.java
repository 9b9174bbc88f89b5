/*
 * Continuation that records the resumed result, marks label as a resumption by setting its sign
 * bit, and re-enters DownloadRequest.run with itself.
 */
package unnamed;

public final class ContinuationWrapper4 extends ContinuationBase {
    public int label;
    public final DownloadRequest owner;
    public Object result;

    public ContinuationWrapper4(DownloadRequest downloadRequest, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = downloadRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
