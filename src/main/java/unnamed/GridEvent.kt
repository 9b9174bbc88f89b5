// The quick settings' grid switch event: ShowGridEvent(show).
package unnamed

typealias GridEvent = ShowGridEvent
