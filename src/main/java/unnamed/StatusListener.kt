// The app log's lines (kind 9) go to the quick settings' log tab on the main thread (DispatchRunnable2 kind 9).
package unnamed

class StatusListener(@JvmField val panel: QuickSettingsPanel, @JvmField val kind: Byte) : LogBuffer.LineListener {
    override fun onLine(line: String) {
        panel.mainHandler.post(DispatchRunnable2(panel, line, kind))
    }
}
