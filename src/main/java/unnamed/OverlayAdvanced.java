/*
 * Stateless singleton: any two OverlayAdvanced objects are equal, every instance hashes to one
 * constant, and toString prints the class name. serializer returns one value built lazily by a
 * factory and shared by all callers.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableClass
public final class OverlayAdvanced implements SerializableMarker {
   public static final OverlayAdvanced INSTANCE = new OverlayAdvanced();
   public static final Lazy serializerLazy;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof OverlayAdvanced;
   }

   @Override
   public int hashCode() {
      // A constant is consistent with equals, because equality depends only on the type.
      return -1250554627;
   }

   @Override
   public String toString() {
      return "OverlayAdvanced";
   }

   public Codec3 serializer() {
      return (Codec3) serializerLazy.getValue();
   }

   static {
      SerializerFactory factory = new SerializerFactory((byte) 18);
      // PUBLICATION mode lets concurrent first calls each run the factory, but only one result is
      // published and returned afterwards.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
   }
}
