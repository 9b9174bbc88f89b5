// The Bluetooth SCO receiver under the name StreamerService uses: the service's receiver (kind 0 follows the SCO
// link), the type of BaseStreamerService.scoReceiver.
package unnamed

typealias ScoReceiver = unnamed.basestreamerservice.ServiceReceiver
