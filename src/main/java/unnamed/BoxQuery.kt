// The ObjectBox box of an entity, under the name the overlay code uses.
package unnamed

typealias BoxQuery<T> = io.objectbox.Box<T>
