package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
   /**
    * Returns JsonElementSerializer.INSTANCE on every call.
    */
   public final KSerializer serializer() {
      return JsonElementSerializer.INSTANCE;
   }
}
