// The service's suspend actions (chosen by kind) under the name StreamerService uses: AudioRouteCoroutine, built
// the same way (service, completion, kind).
package unnamed

typealias AudioRouteBlock = AudioRouteCoroutine
