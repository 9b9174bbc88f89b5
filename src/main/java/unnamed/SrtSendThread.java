// The thread of an SRT talkback connection: it reports the connection's start and, when it is stopped, its end.
package unnamed;

public final class SrtSendThread extends Thread {
    public final SrtConnectionState state;

    public SrtSendThread(SrtConnectionState state) {
        super("SrtTalkback-" + state.connectionId);
        this.state = state;
    }

    @Override
    public void run() {
        ConnectionManager2 manager = ConnectionManager2.INSTANCE;
        manager.notifyStateChanged(this.state.connectionId, ConnectionState3.INITIALIZED, ConnectionStatus.SUCCESS, null);
        try {
            while (!isInterrupted()) {
                Thread.sleep(250L);
            }
        } catch (InterruptedException e) {
            // Stopped by onClose.
        }
        manager.notifyStateChanged(this.state.connectionId, ConnectionState3.DISCONNECTED, ConnectionStatus.SUCCESS, null);
    }
}
