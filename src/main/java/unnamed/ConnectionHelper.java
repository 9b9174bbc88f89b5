/*
 * Static helpers that move SRT connection settings between Connection objects, URI strings and
 * SrtOptions. applyOptions parses a URI and gives each recognized option to one of seven
 * ConnectionUpdater callbacks bound to the same connection. configureConnection writes fixed
 * default values, with two extra ones for incoming connections. createStreamInfo reads a
 * Connection back into a new SrtOptions for the stream.
 */
package unnamed;

import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;

import inet.ipaddr.HostName;
import inet.ipaddr.IPAddress;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

public abstract class ConnectionHelper {

    /**
     * Fixed two-element list built from a literal array.
     */
    public static final List CHANNEL_COUNTS = ArraysKt.asList(new Integer[]{0, 1});

    /**
     * Fixed three-element list built from a literal array.
     */
    public static final List BIT_DEPTHS = ArraysKt.asList(new Integer[]{16, 24, 32});

    /**
     * This method sets options from incoming URI connection string object
     */
    public static final void applyOptions(Connection connection, String uri) {
        // The seven updaters differ only in their type code, 0 to 6, and each writes into the same
        // connection object.
        StreamerUtils.parseSrtUri(uri,
                new ConnectionUpdater(connection, (byte) 0),
                new ConnectionUpdater(connection, (byte) 1),
                new ConnectionUpdater(connection, (byte) 2),
                new ConnectionUpdater(connection, (byte) 3),
                new ConnectionUpdater(connection, (byte) 4),
                new ConnectionUpdater(connection, (byte) 5),
                new ConnectionUpdater(connection, (byte) 6)
        );
    }

    public static final void configureConnection(Connection configuration) {
        // Only incoming connections receive the values 2 and 500; the setters below run for every
        // connection.
        if (configuration instanceof IncomingConnection) {
            IncomingConnection incomingConnection = (IncomingConnection) configuration;
            incomingConnection.G(2);
            incomingConnection.S(500);
        }
        configuration.B(2000);
        configuration.K(16);
        configuration.C(1);
        configuration.L(1);
        configuration.M(1);
    }

    /**
     * Converts streamer configuration to srt
     */
    public static final SrtOptions createStreamInfo(Connection connection) throws URISyntaxException {

        // The mode, retransmitalgo and recvBufferSize set here are overwritten in the conversion
        // below, so the values returned come from the connection.
        SrtOptions srtOptions = new SrtOptions();
        srtOptions.mode=RecordingMode.AUDIO_VIDEO;
        srtOptions.retransmitalgo=1;
        srtOptions.recvBufferSize=1;

        // A malformed connection string throws URISyntaxException to the caller, and no options
        // object is returned.
        URI uri = new URI(connection.u());
        // asAddress gives null when the host is a name rather than an IP literal, and the null
        // check below then keeps the name.
        IPAddress ipAddress = new HostName(uri.getHost()).asAddress();
        // An IPv6 literal is written in full uncompressed form, so "[::1]" becomes eight
        // four-digit groups; IPv4 and host names are kept as they appear in the URI.
        srtOptions.host = (ipAddress!=null && ipAddress.isIPv6())?ipAddress.toFullString(): uri.getHost();

        // URI.getPort returns -1 when the string gives no port.
        srtOptions.port = uri.getPort();

        // start conversion
        EnumEntries entries = EnumValues.recordingModes;
        // The recording-mode entries become an array that the connection's stored mode index
        // points into.
        RecordingMode[] values = (RecordingMode[]) h65.F(entries, new RecordingMode[0]);
        // An index outside the entries throws ArrayIndexOutOfBoundsException.
        srtOptions.mode = values[connection.k()];

        // The remaining fields are copied one for one from the connection's getters.
        srtOptions.sendBufferSize = connection.s();
        srtOptions.latency = connection.f();
        srtOptions.passphrase = connection.m();
        srtOptions.pbkeylen = connection.o();
        srtOptions.streamid = connection.t();
        srtOptions.maxbw = connection.i();
        srtOptions.retransmitalgo = connection.q();
        srtOptions.recvBufferSize = connection.g();
        // end conversion
        return  srtOptions;
    }
}
