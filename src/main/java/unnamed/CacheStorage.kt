// The owner an ImageLoader works for; the loader holds it weakly.
package unnamed

interface CacheStorage
