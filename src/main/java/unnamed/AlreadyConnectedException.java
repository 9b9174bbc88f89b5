// Ends a connection attempt with the result it reports; without one the result is UNKNOWN_FAIL.
package unnamed;

public final class AlreadyConnectedException extends Exception {
    public final ConnectResult connectResult;

    public AlreadyConnectedException() {
        this(ConnectResult.UNKNOWN_FAIL);
    }

    public AlreadyConnectedException(ConnectResult connectResult) {
        super(String.valueOf(connectResult));
        this.connectResult = connectResult;
    }
}
