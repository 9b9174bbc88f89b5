package com.dorsara.streamer.entity;

public final class IncomingConnection extends Connection {
    public static final int $stable = 8;
    /**
     * IncomingConnectionCursor stores this under property id 16.
     */
    private int buffering;

    public final int getBuffering() {
        return this.buffering;
    }

    public final void setBuffering(int buffering) {
        this.buffering = buffering;
    }

    /** The shrunk name of setBuffering that callers still use. */
    public final void S(int buffering) {
        setBuffering(buffering);
    }
}
