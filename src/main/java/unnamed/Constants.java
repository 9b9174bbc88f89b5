/*
 * Holds a shared empty IncompleteLocalDateTime, a lazily built ISO date-time format, and a null
 * check that throws DateTimeFormatException naming the missing field.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.format.IncompleteLocalDateTime;
import kotlinx.datetime.format.LocalDateTimeFormatKt;

public abstract class Constants {
   public static final IncompleteLocalDateTime EMPTY = new IncompleteLocalDateTime();
   public static final Lazy LAZY_VALUE;

   static {
      Function0 factory = LocalDateTimeFormatKt::getISO_DATETIME;
      // The format getter runs only on the first access to LAZY_VALUE. Later reads reuse that
      // instance.
      LAZY_VALUE = LazyKt.lazy(factory);
   }

   /**
    * Non-null values pass silently. For null, the message is built from the given pieces with name
    * inserted twice.
    */
   public static final void requireField(Object value, String name) {
      if (value == null) {
         throw new DateTimeFormatException(HashUtils.join("Can not create a ", name, " from the given input: the field ", name, " is missing"));
      }
   }
}
