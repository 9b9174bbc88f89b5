/*
 * Holds one ScanResultData in a final field set at construction.
 */
package unnamed;

public final class ScanResultHolder {
   public final ScanResultData result;

   public ScanResultHolder(ScanResultData result) {
      this.result = result;
   }
}
