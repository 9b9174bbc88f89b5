package unnamed;

public final class ContinuationResumer extends ResumeHandler {
    public final ContinuationTarget continuation;

    public ContinuationResumer(ContinuationTarget continuationTarget) {
        this.continuation = continuationTarget;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override // unnamed.ResumeHandler
    public final void resumeWithResult(Throwable th) {
        Object result = target().getResult();
        boolean z = result instanceof ub0;
        Presenter presenter = this.continuation;
        if (z) {
            presenter.resumeWith(CoroutineUtils.wrapFailure(((ub0) result).a));
        } else {
            presenter.resumeWith(SourceMerger.wrapSuccess(result));
        }
    }
}
