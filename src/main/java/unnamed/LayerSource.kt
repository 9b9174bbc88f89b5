// Holder of the licences bought in the app (purchases); ConnectionFeatureGate adds the tuner's licences to these.
package unnamed

object LayerSource {
    /**
     * The licences granted by in-app purchases. This build has no billing service, so nothing is
     * added here unless a purchase flow grants it; the licence checks then rest on the tuner alone.
     */
    @JvmField
    val licenses: MutableSet<LicenseType> = LinkedHashSet()
}
