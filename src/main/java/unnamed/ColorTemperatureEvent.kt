// The quick settings' white balance temperature (the manual AWB bar's value): SetCustomWhiteBalance.
package unnamed

typealias ColorTemperatureEvent = SetCustomWhiteBalance
