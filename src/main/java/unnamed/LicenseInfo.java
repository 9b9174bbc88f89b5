/*
 * Value holding a license's active and ndi flags and two optional dates. equals compares all four
 * fields, hashCode folds them in the same order, and toString labels the object Info.
 */
package unnamed;

import java.util.Date;

public final class LicenseInfo {
   public final boolean active;
   public final boolean ndi;
   public final Date expireDate;
   public final Date lastBackupDate;

   public LicenseInfo(boolean active, boolean ndi, Date expireDate, Date lastBackupDate) {
      this.active = active;
      this.ndi = ndi;
      this.expireDate = expireDate;
      this.lastBackupDate = lastBackupDate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LicenseInfo) {
            LicenseInfo info = (LicenseInfo) other;
            if (this.active == info.active && this.ndi == info.ndi
                  && SharedUtils.areEqual(this.expireDate, info.expireDate)
                  && SharedUtils.areEqual(this.lastBackupDate, info.lastBackupDate)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The flags are hashed first through HashUtils.mixBoolean; each date then folds in as
      // running total times 31 plus its hash, with 0 for a null date.
      int flagsHash = HashUtils.mixBoolean(Boolean.hashCode(this.active) * 31, 31, this.ndi);
      Date expireDate = this.expireDate;
      int withExpire = (flagsHash + (expireDate == null ? 0 : expireDate.hashCode())) * 31;
      Date lastBackupDate = this.lastBackupDate;
      return withExpire + (lastBackupDate != null ? lastBackupDate.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The label is Info, not the class name, and null dates print as null.
      return "Info(active=" + this.active + ", ndi=" + this.ndi + ", expireDate=" + this.expireDate + ", lastBackupDate=" + this.lastBackupDate + ")";
   }
}
