/*
 * Three license kinds. ordinal() values 0 to 2 follow declaration order, so reordering the
 * constants changes them.
 */
package unnamed;

public enum LicenseType {
   NDI,
   LARIX_PREMIUM,
   LARIX_YEARLY;
}
