/*
 * An immutable snapshot of tuner screen state. It holds skip flags, the license key, device id and
 * host, an NDI flag, progress and result, parsed and imported connection settings, and flags for
 * three dialogs and the UVC camera. copy builds a changed snapshot from arguments and a mask.
 * equals, hashCode and toString each cover all sixteen fields.
 */
package unnamed;

public final class TunerState {
   public final boolean skipNotifications;
   public final boolean skipLan;
   /**
    * copy has no parameter for this flag or for isGroveInitialized, so clearing their mask bit
    * always sets them to true.
    */
   public final boolean isTunerLicenseKeyInitialized;
   /**
    * The three strings of the receiving instance must be non-null, because equals calls
    * tunerLicenseKey.equals, tunerDeviceId.equals and tunerHost.equals on them directly.
    */
   public final String tunerLicenseKey;
   public final String tunerDeviceId;
   public final String tunerHost;
   public final boolean tunerNdi;
   public final boolean inProgress;
   /**
    * The only field compared with null-tolerant areEqual. hashCode counts it as 0 when it is null.
    */
   public final CodecProfileLabel tunerResult;
   public final boolean isGroveInitialized;
   /**
    * Both settings infos are compared by identity in equals, but hashCode calls their own
    * hashCode, so they must be non-null whenever a state is hashed.
    */
   public final ConnectionSettings2 parsedSettingsInfo;
   public final ConnectionSettings2 importedSettingsInfo;
   public final boolean showImportResultDialog;
   public final boolean useUvcCamera;
   public final boolean showNoGroveInRemoteDialog;
   public final boolean showNoTunerInRemoteDialog;

   public TunerState(boolean skipNotifications, boolean skipLan, boolean isTunerLicenseKeyInitialized, String tunerLicenseKey, String tunerDeviceId, String tunerHost, boolean tunerNdi, boolean inProgress, CodecProfileLabel tunerResult, boolean isGroveInitialized, ConnectionSettings2 parsedSettingsInfo, ConnectionSettings2 importedSettingsInfo, boolean showImportResultDialog, boolean useUvcCamera, boolean showNoGroveInRemoteDialog, boolean showNoTunerInRemoteDialog) {
      this.skipNotifications = skipNotifications;
      this.skipLan = skipLan;
      this.isTunerLicenseKeyInitialized = isTunerLicenseKeyInitialized;
      this.tunerLicenseKey = tunerLicenseKey;
      this.tunerDeviceId = tunerDeviceId;
      this.tunerHost = tunerHost;
      this.tunerNdi = tunerNdi;
      this.inProgress = inProgress;
      this.tunerResult = tunerResult;
      this.isGroveInitialized = isGroveInitialized;
      this.parsedSettingsInfo = parsedSettingsInfo;
      this.importedSettingsInfo = importedSettingsInfo;
      this.showImportResultDialog = showImportResultDialog;
      this.useUvcCamera = useUvcCamera;
      this.showNoGroveInRemoteDialog = showNoGroveInRemoteDialog;
      this.showNoTunerInRemoteDialog = showNoTunerInRemoteDialog;
   }

   // Fields whose bit is set in the mask are taken from the given state; the license-key and Grove flags otherwise become true
   public static TunerState copy(TunerState state, boolean skipNotifications, boolean skipLan, String tunerLicenseKey, String tunerDeviceId, String tunerHost, boolean tunerNdi, boolean inProgress, CodecProfileLabel tunerResult, ConnectionSettings2 parsedSettingsInfo, ConnectionSettings2 importedSettingsInfo, boolean showImportResultDialog, boolean useUvcCamera, boolean showNoGroveInRemoteDialog, boolean showNoTunerInRemoteDialog, int mask) {
      // Bits follow constructor order: 1 is skipNotifications, 2 skipLan, 4
      // isTunerLicenseKeyInitialized, 8 the key, and so on up to 0x8000 for
      // showNoTunerInRemoteDialog. For example, mask 0xFFFB keeps every field from state except
      // isTunerLicenseKeyInitialized, which becomes true. Mask 0 takes every field from the
      // arguments, with both initialized flags set to true.
      boolean newSkipNotifications = (mask & 1) != 0 ? state.skipNotifications : skipNotifications;
      boolean newSkipLan = (mask & 2) != 0 ? state.skipLan : skipLan;
      // The value isGroveInitialized receives when bit 0x200 is clear.
      boolean initialized = true;
      boolean newIsTunerLicenseKeyInitialized = (mask & 4) != 0 ? state.isTunerLicenseKeyInitialized : true;
      String newTunerLicenseKey;
      if ((mask & 8) != 0) {
         newTunerLicenseKey = state.tunerLicenseKey;
      } else {
         newTunerLicenseKey = tunerLicenseKey;
      }
      String newTunerDeviceId;
      if ((mask & 0x10) != 0) {
         newTunerDeviceId = state.tunerDeviceId;
      } else {
         newTunerDeviceId = tunerDeviceId;
      }
      String newTunerHost = (mask & 0x20) != 0 ? state.tunerHost : tunerHost;
      boolean newTunerNdi = (mask & 0x40) != 0 ? state.tunerNdi : tunerNdi;
      boolean newInProgress = (mask & 0x80) != 0 ? state.inProgress : inProgress;
      // tunerResult may be null either way, since both the parameter and the stored field accept
      // null.
      CodecProfileLabel newTunerResult = (mask & 0x100) != 0 ? state.tunerResult : tunerResult;
      boolean newIsGroveInitialized = (mask & 0x200) != 0 ? state.isGroveInitialized : initialized;
      ConnectionSettings2 newParsedSettingsInfo = (mask & 0x400) != 0 ? state.parsedSettingsInfo : parsedSettingsInfo;
      ConnectionSettings2 newImportedSettingsInfo;
      if ((mask & 0x800) != 0) {
         newImportedSettingsInfo = state.importedSettingsInfo;
      } else {
         newImportedSettingsInfo = importedSettingsInfo;
      }
      boolean newShowImportResultDialog = (mask & 0x1000) != 0 ? state.showImportResultDialog : showImportResultDialog;
      boolean newUseUvcCamera = (mask & 0x2000) != 0 ? state.useUvcCamera : useUvcCamera;
      boolean newShowNoGroveInRemoteDialog = (mask & 0x4000) != 0 ? state.showNoGroveInRemoteDialog : showNoGroveInRemoteDialog;
      boolean newShowNoTunerInRemoteDialog = (mask & 0x8000) != 0 ? state.showNoTunerInRemoteDialog : showNoTunerInRemoteDialog;
      return new TunerState(newSkipNotifications, newSkipLan, newIsTunerLicenseKeyInitialized, newTunerLicenseKey, newTunerDeviceId, newTunerHost, newTunerNdi, newInProgress, newTunerResult, newIsGroveInitialized, newParsedSettingsInfo, newImportedSettingsInfo, newShowImportResultDialog, newUseUvcCamera, newShowNoGroveInRemoteDialog, newShowNoTunerInRemoteDialog);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TunerState) {
            TunerState state = (TunerState) other;
            // The string fields use equals and the booleans use ==. Any single difference makes
            // the whole condition false before the settings checks run.
            if (this.skipNotifications == state.skipNotifications && this.skipLan == state.skipLan && this.isTunerLicenseKeyInitialized == state.isTunerLicenseKeyInitialized && this.tunerLicenseKey.equals(state.tunerLicenseKey) && this.tunerDeviceId.equals(state.tunerDeviceId) && this.tunerHost.equals(state.tunerHost)
                    && this.tunerNdi == state.tunerNdi && this.inProgress == state.inProgress && ObjectEquality.areEqual(this.tunerResult, state.tunerResult) && this.isGroveInitialized == state.isGroveInitialized) {
               // This is an identity check, so two states holding equal but distinct settings
               // objects are unequal.
               if (this.parsedSettingsInfo != state.parsedSettingsInfo) {
                  return false;
               }
               if (this.importedSettingsInfo != state.importedSettingsInfo) {
                  return false;
               }
               // The four trailing booleans are checked last, and all must match for true.
               if (this.showImportResultDialog == state.showImportResultDialog && this.useUvcCamera == state.useUvcCamera && this.showNoGroveInRemoteDialog == state.showNoGroveInRemoteDialog && this.showNoTunerInRemoteDialog == state.showNoTunerInRemoteDialog) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in constructor order with multiplier 31, starting from
      // skipNotifications. Equal states always hash alike because every field used here is also
      // compared in equals.
      int hash = HashMixer.mixBoolean(HashMixer.mixBoolean(HashMixer.mixString(HashMixer.mixString(HashMixer.mixString(HashMixer.mixBoolean(HashMixer.mixBoolean(Boolean.hashCode(this.skipNotifications) * 31, 31, this.skipLan), 31, this.isTunerLicenseKeyInitialized), 31, this.tunerLicenseKey), 31, this.tunerDeviceId),
              31, this.tunerHost), 31, this.tunerNdi), 31, this.inProgress);
      CodecProfileLabel result = this.tunerResult;
      int hash1 = HashMixer.mixBoolean((hash + (result == null ? 0 : result.hashCode())) * 31, 31, this.isGroveInitialized);
      // parsedSettingsInfo and importedSettingsInfo use their own hashCode, so a null value here
      // throws NullPointerException.
      int hash2 = (this.parsedSettingsInfo.hashCode() + hash1) * 31;
      int hash3 = HashMixer.mixBoolean(HashMixer.mixBoolean(HashMixer.mixBoolean((this.importedSettingsInfo.hashCode() + hash2) * 31, 31, this.showImportResultDialog), 31, this.useUvcCamera), 31, this.showNoGroveInRemoteDialog);
      return Boolean.hashCode(this.showNoTunerInRemoteDialog) + hash3;
   }

   @Override
   public final String toString() {
      // The text starts with "State(" rather than the class name, for example
      // State(skipNotifications=false, skipLan=true, ...).
      StringBuilder builder = new StringBuilder("State(skipNotifications=");
      builder.append(this.skipNotifications);
      builder.append(", skipLan=");
      builder.append(this.skipLan);
      builder.append(", isTunerLicenseKeyInitialized=");
      builder.append(this.isTunerLicenseKeyInitialized);
      builder.append(", tunerLicenseKey=");
      builder.append(this.tunerLicenseKey);
      builder.append(", tunerDeviceId=");
      BuilderUtils.appendStrings(builder, this.tunerDeviceId, ", tunerHost=", this.tunerHost, ", tunerNdi=");
      HashUtils.appendBooleans(builder, this.tunerNdi, ", inProgress=", this.inProgress, ", tunerResult=");
      builder.append(this.tunerResult);
      builder.append(", isGroveInitialized=");
      builder.append(this.isGroveInitialized);
      builder.append(", parsedSettingsInfo=");
      builder.append(this.parsedSettingsInfo);
      builder.append(", importedSettingsInfo=");
      builder.append(this.importedSettingsInfo);
      builder.append(", showImportResultDialog=");
      HashUtils.appendBooleans(builder, this.showImportResultDialog, ", useUvcCamera=", this.useUvcCamera, ", showNoGroveInRemoteDialog=");
      return builder.append(this.showNoGroveInRemoteDialog).append(", showNoTunerInRemoteDialog=").append(this.showNoTunerInRemoteDialog).append(")").toString();
   }
}
