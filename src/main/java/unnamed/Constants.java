package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class Constants {
   public static final ValuePair EMPTY = new ValuePair(null, null);
   public static final Lazy LAZY_VALUE;

   static {
      DefaultFactory factory = new DefaultFactory((byte) 3);
      LAZY_VALUE = LazyKt.lazy(factory);
   }

   /**
    * Throws DateParseException naming the field when value is null, and otherwise does nothing.
    */
   public static final void requireField(Object value, String name) {
      if (value == null) {
         throw new DateParseException(HashUtils.join("Can not create a ", name, " from the given input: the field ", name, " is missing"));
      }
   }
}
