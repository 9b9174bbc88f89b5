package unnamed;

public final class ContextProvider implements ContextOwner {
   public final TaskHandler handler;
   public final ExecutionContext coroutineContext;

   public ContextProvider(TaskHandler handler, ExecutionContext coroutineContext) {
      // A null handler or context throws NullPointerException here, before any field is set.
      handler.getClass();
      coroutineContext.getClass();
      this.handler = handler;
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final ExecutionContext getContext() {
      return this.coroutineContext;
   }
}
