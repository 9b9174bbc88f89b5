/*
 * Wraps a LocalDateTime as an immutable, comparable and serializable value; its ordering,
 * equality, hash and text all come from that LocalDateTime. The annotation names the serializer,
 * and date wrappers convert it to and from separate date and time parts.
 */
package unnamed;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

@SerializedWith(
   with = DateTimeValueSerializer.class
)
public final class DateTimeValue implements Comparable, Serializable {
   public static final DateTimeValueCompanion Companion = new DateTimeValueCompanion();
   public final LocalDateTime dateTime;

   static {
      new DateTimeValue(Objects.requireNonNull(LocalDateTime.MIN));
      new DateTimeValue(Objects.requireNonNull(LocalDateTime.MAX));
   }

   public DateTimeValue(LocalDateTime dateTime) {
      dateTime.getClass();
      this.dateTime = dateTime;
   }

   /**
    * Combines the date of the first wrapper with the time of the second, so neither wrapper may be
    * null.
    */
   public DateTimeValue(LocalDateWrapper date, LocalTimeWrapper time) {
      LocalDateTime combined = LocalDateTime.of(date.date, time.time);
      combined.getClass();
      this.dateTime = combined;
   }

   public final LocalDateWrapper toDate() {
      LocalDate date = Objects.requireNonNull(dateTime.toLocalDate());
      return new LocalDateWrapper(date);
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException for a non-DateTimeValue and NullPointerException for null.
      // Otherwise it orders chronologically.
      DateTimeValue value = (DateTimeValue)other;
      value.getClass();
      return this.dateTime.compareTo(value.dateTime);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two values are equal exactly when their LocalDateTime fields are equal, which matches
         // hashCode below.
         return other instanceof DateTimeValue && ObjectEquality.areEqual(this.dateTime, ((DateTimeValue)other).dateTime);
      }
   }

   @Override
   public final int hashCode() {
      return this.dateTime.hashCode();
   }

   @Override
   public final String toString() {
      String text = this.dateTime.toString();
      text.getClass();
      return text;
   }
   /** The calendar date part (toDate under the name the licence parser calls it by). */
   public final LocalDateWrapper date() {
      return toDate();
   }
}
