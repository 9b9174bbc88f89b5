// The data of one scan result that a ScanResultHolder carries; declares no members yet.
package unnamed;

public class ScanResultData {
}
