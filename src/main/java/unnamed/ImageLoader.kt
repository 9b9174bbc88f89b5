/*
 * Turns ImageLayerConfig records into BoundaryIndexer layers backed by decoded bitmaps. loadImage
 * tries the shared bitmapCache, then a readable file at config.localPath, and finally downloadTask
 * on IoDispatcher, saving the new local path through configBox before decoding. decodeFromUri and
 * loadFromMemory both finish in createLayer and write layers under config.id, the same key
 * bitmapCache uses. The Context is held weakly, so loads give null or false once it is gone, and
 * failures go to listener instead of being thrown. Companion helpers vet HTTP responses and pick a
 * file name for a download.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.dorsara.streamer.entity.ImageLayerConfig

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ImageLoader(
  context: Context,
  owner: CacheStorage? = null,
  val store: CacheSettings = CacheSettings { },
  val preferLocal: Boolean = false,
  val bitmapCache: MutableMap<Long, Bitmap>,
  var listener: CropListener?
) {
  val contextRef: WeakReference<Context> = WeakReference(context)
  val configBox = boxStore.boxFor(ImageLayerConfig::class.java)
  val ownerRef = WeakReference(owner)

  // Synchronized, and in insertion order because of LinkedHashMap; each successful load replaces
  // the entry for its config id.
  val layers: MutableMap<Long, BoundaryIndexer> = Collections.synchronizedMap(LinkedHashMap())
  var pendingJobs: List<IoSettings> = emptyList()

  // Cancels only jobs still active, then drops the whole list so finished jobs are not kept.
  fun cancelPending() {
    pendingJobs.forEach { job ->
      if (job.isActive()) {
        val cause = CancellationException("Loading canceled")
        job.cancel(cause)
      }
    }
    pendingJobs = emptyList()
  }

  suspend fun downloadImage(url: URL, config: ImageLayerConfig): String? {
    // Without a live Context no download is attempted and the caller sees null, the same result as
    // a failed download.
    val context = contextRef.get() ?: return null
    return withContext(IoDispatcher) {
      downloadTask(
        url = url,
        config = config,
        loader = this@ImageLoader,
        context = context
      )
    }
  }

  suspend fun loadAll(configList: Collection<ImageLayerConfig>) {
    coroutineScope {
      collectInto(configList, this@ImageLoader)
    }
  }

  suspend fun loadImage(uri: Uri, config: ImageLayerConfig): Boolean {
    // With preferLocal set, the memory and file steps are skipped and every call goes to the
    // network.
    if (!preferLocal) {
      if (loadFromMemory(config)) return true
      val localUri = config.localPath
      // If the stored file exists but fails to decode, control falls through to a fresh download.
      if (localUri != null && File(localUri).canRead()) {
        val localStringUri = config.localPath
        if (localStringUri != null) {
          val localImage = Uri.parse(localStringUri)
          if (decodeFromUri(localImage, config)) {
            return true
          }
        }
      }
    }

    val url: URL = try {
      URL(uri.toString())
    } catch (e: MalformedURLException) {
      listener?.onError(config.name, InvalidImageSource)
      return false
    }

    val localUri = downloadImage(url, config)
    if (localUri == null) {
      return false
    }
    // The path is stored before decoding, so the file is found by the local step next time even if
    // this decode fails.
    config.localPath = localUri
    configBox.put(config)
    val localImage = Uri.parse(localUri)
    return decodeFromUri(localImage, config)
  }

  fun decodeFromUri(uri: Uri, config: ImageLayerConfig): Boolean {
    val context = contextRef.get() ?: return false
    if (loadFromMemory(config)) return true
    val resolver = context.contentResolver
    return try {
      // Only the content scheme goes through the resolver; any other scheme, or none, opens the
      // whole URI string as a file path.
      val inputStream = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> resolver.openInputStream(uri)
        else -> FileInputStream(uri.toString())
      }
      if (inputStream == null) {
        listener?.onError(config.name, InvalidImageSource)
        return false
      }

      val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

      // The limit is 40,000,000 bytes: at 4 bytes per pixel a 4000x3000 bitmap (48,000,000) is
      // rejected, while 3000x3000 (36,000,000) passes.
      if (bitmap.byteCount > 40_000_000) {
        listener?.onError(config.name, ImageTooLarge)
        return false
      }

      val layer: BoundaryIndexer = createLayer(bitmap, config)
      layers[config.id] = layer
      bitmapCache[config.id] = bitmap
      true
    } catch (e: Exception) {
      ErrorReporter.e()
      // When the exception has no message, onError receives null.
      listener?.onError(config.name, e.localizedMessage?.let { ImageLoadFailure(it) })
      false
    }
  }

  // A new layer is built from the cached bitmap on every call, so changed scale or position in the
  // config take effect without decoding again.
  fun loadFromMemory(configLayer: ImageLayerConfig): Boolean {
    val bitmap = bitmapCache[configLayer.id]
    if (bitmap != null) {
      val layer: BoundaryIndexer = createLayer(bitmap, configLayer)
      layers[configLayer.id] = layer
      return true
    }
    return false
  }

  // Returns false when the server reports that the stored copy is still current.
  @Throws(IOException::class)
  fun HttpURLConnection.checkNotModified(configLayer: ImageLayerConfig): Boolean {
    // A 304 answer means the stored copy is current, so nothing more is read.
    if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
      return false
    }
    val etag = getHeaderField("Etag")

    // A first ETag is saved and persisted, then the Last-Modified checks still run; a matching
    // ETag stops with false; a new ETag is set on the object but not put to the box here.
    if (etag != null) {
      if (configLayer.etag == null) {
        configLayer.etag = etag
        configBox.put(configLayer)
      } else {
        if (etag == configLayer.etag) {
          return false
        }
        configLayer.etag = etag
      }
    }

    val lastModifiedStr = getHeaderField("Last-Modified")
    var lastModified: Date? = null
    if (lastModifiedStr != null) {
      // An unparseable header is treated as absent.
      lastModified = try {
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(lastModifiedStr)
      } catch (e: ParseException) {
        null
      }
    }
    if (lastModified != null) {
      if (configLayer.lastModified == null) {
        configLayer.lastModified = lastModifiedStr
        configBox.put(configLayer)
      } else {
        val date = configLayer.lastModified?.let {
          try {
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(it)
          } catch (e: ParseException) {
            null
          }
        }
        // If the stored date cannot be parsed, the result falls through to true.
        if (date != null) {
          return if (lastModified.time != date.time) {
            configLayer.lastModified = lastModifiedStr
            true
          } else {
            false
          }
        }
      }
    }
    return true
  }

  companion object {
    // Returns an error for non-image or oversized responses, null otherwise.
    @JvmStatic
    fun HttpURLConnection.checkImageResponse(): CacheCleanerJob? {
      val contentType = getHeaderField("Content-Type")
      if (contentType == null || !contentType.startsWith("image/")) {
        return NotAnImage
      }
      val lengthHeader = getHeaderField("Content-Length")
      // A missing length counts as 0 and passes; a non-numeric one becomes Long.MAX_VALUE and so
      // exceeds the 10,000,000-byte limit.
      val contentLength: Long = if (lengthHeader != null) {
        lengthHeader.toLongOrNull() ?: Long.MAX_VALUE
      } else {
        0L
      }
      return if (contentLength > 10_000_000L) {
        ImageTooLarge
      } else {
        null
      }
    }

    @JvmStatic
    fun getFilename(url: URL, connection: HttpURLConnection): String {
      var fileName: String? = null
      with(url.file) {
        if (this != null) {
          val endIndex = lastIndexOf("/")
          // For "/a/pic.png" this gives "pic.png"; for "/pic.png" the only slash is at index 0, so
          // the headers decide. The query string stays on the name.
          if (endIndex > 0) {
            fileName = baseName(substring(endIndex + 1))
          }
        }
      }

      if (fileName.isNullOrEmpty()) {
        val contentDispositionHeaderValue = connection.getHeaderField("Content-Disposition")
        contentDispositionHeaderValue?.let {
          val pattern = Pattern.compile("(?i)^.*filename=\"?([^\"]+)\"?.*$")
          val matcher = pattern.matcher(it)
          // For attachment; filename="photo.jpg" the header becomes photo.jpg; with no match
          // replaceFirst leaves the header unchanged for baseName.
          fileName = baseName(matcher.replaceFirst("$1"))
        }
      }

      // baseName never returns an empty string, so fileName here is null or non-empty; the
      // fallback for image/png is a random UUID plus ".png".
      if (fileName == null) {
        fileName = UUID.randomUUID().toString()
        val responseMimeType = connection.getHeaderField("Content-Type")
        val extensionIndex = responseMimeType.indexOf("/")
        if (extensionIndex > 0) {
          fileName = String.format("%s.%s", fileName, responseMimeType.substring(extensionIndex + 1))
        }
      }

      return fileName!!
    }

    // Keeps only the last path segment of a name, dropping empty and relative segments.
    private fun baseName(name: String): String? {
      // Both separators are stripped, so "..\\x.png" becomes "x.png".
      val base = name.substringAfterLast('/').substringAfterLast('\\')
      return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    @JvmStatic
    fun createLayer(bitmap: Bitmap, configLayer: ImageLayerConfig): BoundaryIndexer {
      var scale = configLayer.scale
      var mode = 2
      // A scale of 0 switches mode from 2 to 3 and uses 1 as the scale.
      if (scale == 0f) {
        mode = 3
        scale = 1f
      }

      val x = configLayer.positionX
      // vertical position is inverted
      val y = 1f - configLayer.positionY

      // The low bits 3 are always kept: alignment 1 gives 11, 2 gives 19 and any other value 27.
      var align = 3
      align = when (configLayer.alignment) {
        1 -> align or 8
        2 -> align or 16
        else -> align or 24
      }

      return BoundaryIndexer(configLayer.width, configLayer.height, bitmap, scale, x, y, mode, align)
    }
  }
}
