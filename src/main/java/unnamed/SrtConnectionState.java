// An SRT talkback connection of ConnectionManager2: its id, encryption settings and the thread that receives it.
package unnamed;

public final class SrtConnectionState implements EventListener {
    public final int connectionId;
    public final EncoderDrmConfig drmConfig;
    public final EmptyMarker lock;
    public final Connection3 stateProvider;
    public SrtSendThread sendThread;

    public SrtConnectionState(int connectionId, EncoderDrmConfig drmConfig, EmptyMarker lock, Connection3 stateProvider) {
        this.connectionId = connectionId;
        this.drmConfig = drmConfig;
        this.lock = lock;
        this.stateProvider = stateProvider;
    }

    /** Removed from the manager: the receiving thread stops. */
    @Override
    public void onClose() {
        SrtSendThread thread = this.sendThread;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
