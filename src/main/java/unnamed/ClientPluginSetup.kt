package unnamed

/**
 * The configure block handed to HttpClientConfig.install. Kind 17 is the block ApiClient installs HttpTimeout
 * with: it leaves the plugin's defaults as they are, like `install(HttpTimeout)` in ApkUpdater.
 */
class ClientPluginSetup(@JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(config: Any?): Any? = Unit
}
