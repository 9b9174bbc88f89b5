// The download and batch steps of ImageLoader: fetching one layer's image into the app's files, and loading a list of layers.
package unnamed

import android.content.Context
import android.net.Uri
import com.dorsara.streamer.entity.ImageLayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the image of [config] from [url] into filesDir/layers and returns the file's path. The
 * stored ETag and Last-Modified are sent, so an unchanged image gives back the stored copy's path.
 * A rejected response or an I/O failure is reported to the loader's listener and gives null.
 */
fun downloadTask(url: URL, config: ImageLayerConfig, loader: ImageLoader, context: Context): String? {
    val connection = try {
        url.openConnection() as HttpURLConnection
    } catch (e: IOException) {
        loader.listener?.onError(config.name, InvalidImageSource)
        return null
    } catch (e: ClassCastException) {
        // Not an http(s) address
        loader.listener?.onError(config.name, InvalidImageSource)
        return null
    }
    try {
        config.etag?.let { connection.setRequestProperty("If-None-Match", it) }
        config.lastModified?.let { connection.setRequestProperty("If-Modified-Since", it) }
        val modified = with(loader) { connection.checkNotModified(config) }
        if (!modified) {
            return config.localPath
        }
        val error = with(ImageLoader) { connection.checkImageResponse() }
        if (error != null) {
            loader.listener?.onError(config.name, error)
            return null
        }
        val dir = File(context.filesDir, "layers")
        dir.mkdirs()
        // The layer id in front keeps two layers with the same file name apart.
        val file = File(dir, config.id.toString() + "_" + ImageLoader.getFilename(url, connection))
        connection.inputStream.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    } catch (e: IOException) {
        loader.listener?.onError(config.name, e.localizedMessage?.let { ImageLoadFailure(it) })
        return null
    } finally {
        connection.disconnect()
    }
}

/**
 * Loads every layer of [configs] in its own job (kept in the loader's pendingJobs so they can be
 * canceled), waits for all of them and tells an ImageLoaderListener of each loaded layer and of the end.
 */
suspend fun CoroutineScope.collectInto(configs: Collection<ImageLayerConfig>, loader: ImageLoader) {
    val jobs = configs.map { config ->
        launch {
            val url = config.url
            if (url != null && loader.loadImage(Uri.parse(url), config)) {
                (loader.listener as? ImageLoaderListener)?.onItemLoaded(config.name)
            }
        }
    }
    loader.pendingJobs = jobs
    jobs.joinAll()
    (loader.listener as? ImageLoaderListener)?.onCompleted(loader)
}
