// The base screen's stateless action built with its kind tag (StreamerCommand(21): the shoot button): StartAction.
package unnamed

typealias StreamerCommand = StartAction
