// The name StreamerService.handleDeviceList gives the stored connections it checks for the nag state.
package unnamed

typealias KeyFrameMode = com.dorsara.streamer.entity.Connection
