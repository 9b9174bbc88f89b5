package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpDispatchRequest implements jc1
{
   @Override
   public final Object z(Object o, Continuation continuation) {
      return Unit.INSTANCE;
   }

   public static final NoOpDispatchRequest instance = new NoOpDispatchRequest();
}
