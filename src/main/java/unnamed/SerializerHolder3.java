package unnamed;

public final class SerializerHolder3 {
   /**
    * Returns b42.a on every call.
    */
   public final q52 serializer() {
      return b42.a;
   }
}
