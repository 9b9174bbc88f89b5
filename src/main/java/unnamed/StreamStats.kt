// The stream statistics of a status update are the connection snapshot the service publishes (kl4); the screen
// reads them under its names (fps, durationMs, connectionNames ...) from unnamed.streameractivity.
package unnamed

typealias StreamStats = kl4
