// The date-based time unit (kotlinx-datetime's DateTimeUnit.DateBased): the base of the day-based unit DayBasedUnit.
package unnamed;

public abstract class DateBasedUnit {
}
