/*
 * A StateScope that sends state, readiness, value, flush, process and derive to its parent, or to
 * ScopeRegistry.GLOBAL when there is no parent, while keeping its own merged callback in context.
 * The constructor merges the given callback with the parent's context, or with GLOBAL's
 * readCallback, and records the creating thread's id. cancel marks this scope disposed and, when
 * propagatesCancel is set, cancels the parent too. fail and abort never return normally.
 */
package unnamed;

public final class DelegatingScope extends StateScope {
   public final StateScope parent;
   public final boolean allowsFallback;
   public final boolean propagatesCancel;
   public ValueCallback context;
   public final long creationTime;

   @Override
   public final IdSet getState() {
      return this.delegate().getState();
   }

   @Override
   public final ValueCallback getContext() {
      return this.context;
   }

   @Override
   public final boolean isReady() {
      return this.delegate().isReady();
   }

   @Override
   public final long getValue() {
      return this.delegate().getValue();
   }

   @Override
   public final ValueCallback getParentContext() {
      // Always null, whatever the parent holds.
      return null;
   }

   @Override
   public final void fail() {
      // Calls UiDefaults.unsupported and then throws, so this method can never complete normally.
      UiDefaults.unsupported();
      throw null;
   }

   @Override
   public final void abort() {
      UiDefaults.unsupported();
      throw null;
   }

   @Override
   public final void flush() {
      this.delegate().flush();
   }

   @Override
   public final void process(TrackedState input) {
      this.delegate().process(input);
   }

   @Override
   public final void cancel() {
      // The parent is cancelled only when propagatesCancel is set and a parent exists; otherwise
      // only this scope is marked.
      this.disposed = true;
      if (this.propagatesCancel) {
         StateScope parent = this.parent;
         if (parent != null) {
            parent.cancel();
         }
      }
   }

   @Override
   public final StateScope derive(ValueCallback context) {
      // The incoming callback is merged with this scope's own context first.
      ValueCallback merged = ScopeRegistry.mergeCallbacks(context, this.context, true);
      // Without fallback, the delegate derives with no callback and createDetached attaches the
      // merged one; with fallback, the merged callback goes straight to the delegate's derive.
      if (!this.allowsFallback) {
         return ScopeRegistry.createDetached(this.delegate().derive(null), merged, true);
      } else {
         return this.delegate().derive(merged);
      }
   }

   public final StateScope delegate() {
      StateScope parent = this.parent;
      return parent == null ? ScopeRegistry.GLOBAL : parent;
   }

   public DelegatingScope(StateScope parent, ValueCallback context, boolean allowsFallback, boolean propagatesCancel) {
      super(0L, IdSet.EMPTY);
      IndexedLambda defaultCallback = ScopeRegistry.DEFAULT_CALLBACK;
      this.parent = parent;
      this.allowsFallback = allowsFallback;
      this.propagatesCancel = propagatesCancel;
      ValueCallback parentContext;
      // A parent that returns no context is treated like a missing parent: GLOBAL's readCallback
      // is merged in its place.
      if (parent == null || (parentContext = parent.getContext()) == null) {
         parentContext = ScopeRegistry.GLOBAL.readCallback;
      }
      this.context = ScopeRegistry.mergeCallbacks(context, parentContext, allowsFallback);
      this.creationTime = Threads.currentThreadId();
   }
}
