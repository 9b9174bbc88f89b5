// The streamer screen's stateless action built with its kind tag (ActionEvent(21): start/stop, the shoot button): StartAction.
package unnamed

typealias ActionEvent = StartAction
