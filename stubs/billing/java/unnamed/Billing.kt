// Stand-in for the app store's billing service, which is not rebuilt here (there is no store on this machine): it
// offers the products that the app's licence checks name, answers unpaid, and records a purchase only when a test
// calls recordPurchase.
package unnamed

import com.dorsara.streamer.entity.Connection
import com.dorsara.streamer.entity.Subscription

/**
 * The purchases the app knows. The licences in force are the store's purchases (LayerSource.licenses: empty, unpaid,
 * unless a test records one) and what the stored tuner's licence grants; the checks are ConnectionFeatureGate's.
 */
object Billing {
    /** The products offered: each licence type that the checks name (NDI, premium, yearly). */
    @JvmStatic
    fun products(): List<LicenseType> = LicenseType.entries

    /** Inferred: the store's product id of a licence type (the tree holds none). */
    @JvmStatic
    fun productId(product: LicenseType): String = when (product) {
        LicenseType.NDI -> "ndi"
        LicenseType.LARIX_PREMIUM -> "premium"
        LicenseType.LARIX_YEARLY -> "yearly"
    }

    fun purchasedProducts(): Set<LicenseType> = ConnectionFeatureGate.enabledFeatures()

    /** Whether one of the connections has a URL that always asks for a licence. */
    fun requiresPremium(connections: List<Connection>): Boolean = ConnectionFeatureGate.hasFlaggedConnection(connections)

    /** Whether the settings use features beyond the free ones (more connections, SRT, HEVC, layers, ...). */
    suspend fun isAllowed(store: SettingsDataStore, connections: List<Connection>): Boolean =
        ConnectionFeatureGate.isAdvancedStreamingAllowed(store, connections)

    /** Starts the store's purchase flow for the product: there is no store to pay here, so it ends unpaid (false). */
    @JvmStatic
    fun purchase(product: LicenseType): Boolean = false

    /**
     * For tests only: records a paid purchase of the product as the store would report it, a Subscription row and its
     * licence. Nothing in the app calls it.
     */
    @JvmStatic
    fun recordPurchase(product: LicenseType) {
        val id = productId(product)
        ObjectBoxHolder.boxStore.boxFor(Subscription::class.java).put(Subscription(0L, 1, 1, System.currentTimeMillis(),
            null, null, "test-$id", "", id, "test-$id", "", true, true))
        LayerSource.licenses.add(product)
    }
}
