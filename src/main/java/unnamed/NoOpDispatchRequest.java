package unnamed;

public final class NoOpDispatchRequest implements jc1
{
   @Override
   public final Object z(Object o, sk0 continuation) {
      return l85.a;
   }

   public static final NoOpDispatchRequest instance = new NoOpDispatchRequest();
}
