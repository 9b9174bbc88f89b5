// Holder of the licences bought in the app (purchases); ConnectionFeatureGate adds the tuner's licences to these.
package unnamed

object LayerSource {
    /**
     * The licences granted by in-app purchases. This build has no billing service, so nothing is
     * added here unless a purchase flow grants it; the licence checks then rest on the tuner alone.
     */
    @JvmField
    val licenses: MutableSet<LicenseType> = LinkedHashSet()

    /** The shared empty set (Kotlin's emptySet()), as the empty parameter list reports its names. */
    @JvmField
    val emptySet: Set<Any?> = emptySet()
}
