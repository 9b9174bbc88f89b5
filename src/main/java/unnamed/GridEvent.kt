// The quick settings' grid switch event: the service's SetShowGridAction(enabled).
package unnamed

typealias GridEvent = SetShowGridAction
