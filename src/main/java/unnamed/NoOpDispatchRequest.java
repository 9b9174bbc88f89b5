package unnamed;

import kotlin.Unit;

public final class NoOpDispatchRequest implements jc1
{
   @Override
   public final Object z(Object o, sk0 continuation) {
      return Unit.INSTANCE;
   }

   public static final NoOpDispatchRequest instance = new NoOpDispatchRequest();
}
