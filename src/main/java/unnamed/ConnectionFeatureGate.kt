/*
 * Decides which license types are unlocked and which nag state a streaming session gets.
 * enabledFeatures merges the base licenses from LayerSource with those granted by the tuner
 * settings. resolveNagState checks that set first, then flagged connection URLs, then
 * isAdvancedStreamingAllowed, whose setting and connection checks choose between NAGSCREEN and
 * TRIAL. The uptime thresholds here are read by ServiceStateMonitor.
 */
package unnamed

import android.net.Uri
import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.IncomingConnection
import java.util.LinkedHashSet
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.SettingsDataStore as SettingsContext // the settings store the checks read

abstract class ConnectionFeatureGate {
  companion object {
    /** Uptime after which a nagged session must stop. */
    val mustStopThreshold = 60.toDuration(DurationUnit.MINUTES)

    /** Uptime at which watermark warning fires. */
    val watermarkThreshold = mustStopThreshold / 2

    val replayRetention = 14.toDuration(DurationUnit.MINUTES)

    /** Settings used to look up the tuner licenses. */
    val licenseHolder = lazy { StreamerSettings() }

    /** License types currently unlocked: the base set plus those granted by
     * the tuner settings.
     */
    @JvmStatic   // Java callers (ConnectionStateMachine) read it on the class
    fun enabledFeatures(): LinkedHashSet<LicenseType> {
      // The LinkedHashSet keeps the base licenses first and drops duplicates when the tuner
      // licenses are added.
      val licenses = LinkedHashSet<LicenseType>().apply {
        addAll(LayerSource.licenses)
      }

      val jt900Licenses = LinkedHashSet<LicenseType>()
      // A non-empty tunerBox grants the yearly type by itself. NDI also needs findTuner() to
      // return a tuner whose hasNdi() is true, and a null tuner counts as false.
      val licenseFeatureId = if (!licenseHolder.value.tunerBox.isEmpty()) {
        jt900Licenses += LicenseType.LARIX_YEARLY
        licenseHolder.value.findTuner()?.hasNdi() == true
      } else {
        false
      }

      if (licenseFeatureId) {
        jt900Licenses += LicenseType.NDI
      }

      licenses += jt900Licenses

      return licenses
    }

    /**
     * Connections with a null url never count, and an empty list gives false.
     */
    fun hasFlaggedConnection(conns: List<Connection>): Boolean = conns.any {
      it.url?.let { server ->
        IntParser.isFlaggedUrl(server)
      } == true
    }

    /**
     * The checks run in order and stop at the first true one, so later checks, including the
     * database query, are skipped. For example, with 3 connections and connMax 2 the result is
     * true before any settings are read.
     */
    suspend fun isAdvancedStreamingAllowed(
      context: SettingsContext,
      conns: List<Connection>,
    ): Boolean = when {
      conns.size > ConnectionSettings.connMax.value -> true
      ConnectionSettings.getNtpServer(context).isNotEmpty() -> true
      BitrateModeTable.videoCodec.invoke(context) == "video/hevc" -> true
      ImageLayerStore.collectImageLayers(context) -> true
      conns.any { it.url?.let(Uri::parse)?.scheme.equals("srt", ignoreCase = true) == true } -> true
      conns.any { UrlInfo.isRestrictedScheme(it.url?.let(Uri::parse)?.scheme) } -> true
      else -> ObjectBoxHolder.boxStore
          .boxFor(IncomingConnection::class.java)
          .query(IncomingConnectionProperties.filterProperty.b())
          .build()
          .f() != null
    }

    fun hasPaidFeature(): Boolean = enabledFeatures().let { licenses ->
      LicenseType.LARIX_PREMIUM in licenses ||
          LicenseType.LARIX_YEARLY in licenses ||
          LicenseType.NDI in enabledFeatures()
    }

    /**
     * Order decides precedence. NDI suppresses every nag, even with flagged connections. A flagged
     * connection nags even with the premium or yearly type. Those types outrank advanced usage,
     * and anything else gets TRIAL.
     */
    suspend fun resolveNagState(context: SettingsContext, conns: List<Connection>): NagState = when {
      LicenseType.NDI in enabledFeatures() -> NagState.NOTHING
      hasFlaggedConnection(conns) -> NagState.NAGSCREEN
      enabledFeatures().let { licenses ->
        LicenseType.LARIX_PREMIUM in licenses ||
          LicenseType.LARIX_YEARLY in licenses
      } -> NagState.NOTHING
      isAdvancedStreamingAllowed(context, conns) -> NagState.NAGSCREEN
      else -> NagState.TRIAL
    }
  }
}
