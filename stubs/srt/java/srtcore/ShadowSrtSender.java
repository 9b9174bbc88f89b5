package srtcore;

import com.dorsara.libsrtsender.CBytePerfMon;
import com.dorsara.libsrtsender.SrtSender;
import com.dorsara.libsrtsender.RistStatsSenderPeer;
import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.Inet6Address;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the app's native SRT/RIST sender library (libsrtsender and the libraries it loads, which can't be had
 * here): a Robolectric shadow that answers the native calls of SrtSender that the SRT and RIST publishing jobs make.
 * The transports are Debian's libsrt (libsrt1.5-openssl) and librist (librist4), reached through JNA; the frames are
 * put into MPEG-TS here, as the calls' arguments ask (program tables, ADTS for AAC, PES with the time stamps,
 * 188-byte packets, seven to a message). In player mode (the talkback) it receives MPEG-TS and takes the AAC frames out
 * of it (program tables, PES, ADTS), handing each raw frame to the SrtSender's listener with its time, and the stream's
 * AudioSpecificConfig as its configuration record.
 */
@Implements(SrtSender.class)
public class ShadowSrtSender {
    /** The libsrt calls used here. */
    public interface Srt extends Library {
        int srt_startup();

        int srt_cleanup();

        int srt_create_socket();

        int srt_setsockflag(int socket, int option, Pointer value, int length);

        int srt_connect(int socket, byte[] address, int length);

        int srt_rendezvous(int socket, byte[] local, int localLength, byte[] remote, int remoteLength);

        int srt_bind(int socket, byte[] address, int length);

        int srt_listen(int socket, int backlog);

        int srt_accept(int socket, Pointer address, Pointer length);

        int srt_sendmsg2(int socket, byte[] buffer, int length, Pointer control);

        int srt_recvmsg(int socket, byte[] buffer, int length);

        int srt_bstats(int socket, Pointer stats, int clear);

        int srt_getrejectreason(int socket);

        int srt_close(int socket);
    }

    /** The librist calls used here. */
    public interface Rist extends Library {
        int rist_sender_create(PointerByReference context, int profile, int flowId, Pointer logging);

        int rist_parse_address2(String url, PointerByReference config);

        int rist_peer_create(Pointer context, PointerByReference peer, Pointer config);

        int rist_peer_config_free2(PointerByReference config);

        int rist_stats_callback_set(Pointer context, int interval, StatsCallback callback, Pointer arg);

        int rist_stats_free(Pointer stats);

        int rist_start(Pointer context);

        int rist_sender_data_write(Pointer context, Pointer block);

        int rist_destroy(Pointer context);
    }

    /** librist's statistics callback: (arg, const struct rist_stats *). */
    public interface StatsCallback extends Callback {
        int invoke(Pointer arg, Pointer stats);
    }

    // SRT_SOCKOPT values and reject reasons of srt.h
    static final int SRTO_RCVSYN = 2;
    static final int SRTO_MAXBW = 16;
    static final int SRTO_LATENCY = 23;
    static final int SRTO_PASSPHRASE = 26;
    static final int SRTO_PBKEYLEN = 27;
    static final int SRTO_STREAMID = 46;
    static final int SRTO_PEERIDLETIMEO = 55;
    static final int SRT_REJ_BADSECRET = 10;
    static final int SRT_REJ_UNSECURE = 11;
    static final int SRT_REJ_TIMEOUT = 16;
    /** The size of libsrt's SRT_TRACEBSTATS; getSrtStats reads its fields at their offsets (the same on x86-64 and arm64). */
    static final int STATS_SIZE = 496;

    static final int PMT_PID = 0x1000;
    static final int VIDEO_PID = 0x100;
    static final int AUDIO_PID = 0x101;
    static final int SDT_PID = 0x11;
    /** The live payload of one SRT message: seven TS packets. */
    static final int MESSAGE_SIZE = 7 * 188;
    /** How far the presentation time runs ahead of the clock reference, in 90 kHz ticks (decoder buffering). */
    static final long PTS_DELAY = 63000;

    /** Offsets in librist's struct rist_stats (its sender peer's counters) and the size of struct rist_data_block. */
    static final int RIST_STATS_TYPE = 20;
    static final int RIST_SENT = 176;
    static final int RIST_RETRANSMITTED = 192;
    static final int RIST_QUALITY = 200;
    static final int RIST_RTT = 208;
    static final int RIST_BLOCK_SIZE = 72;

    static volatile Srt srt;
    static volatile Rist rist;

    /** One registered connection: its settings, its SRT socket(s) and the TS continuity counters. */
    static final class Peer {
        boolean encrypt;
        String passphrase;
        int pbkeylen;
        int maxbw;
        String streamId;
        int maxConnections;
        int idleTimeout;
        String serviceName;
        int latency;
        int mode;
        volatile int socket = -1;
        final List<Integer> clients = new CopyOnWriteArrayList<>();
        final int[] counters = new int[0x2000];
        /** A RIST connection's sender context, its statistics callback and the last statistics it gave. */
        volatile Pointer ristContext;
        StatsCallback ristCallback;
        final RistStatsSenderPeer ristStats = new RistStatsSenderPeer();
        /** Player mode: the PMT's and the AAC stream's PIDs (-1 until the tables give them), the PES being gathered. */
        int pmtPid = -1;
        int aacPid = -1;
        final ByteArrayOutputStream pes = new ByteArrayOutputStream();
        /** The AudioSpecificConfig of the AAC stream, from its first ADTS header. */
        volatile byte[] aacConfig;
    }

    @RealObject
    private SrtSender sender;

    private final Map<Integer, Peer> peers = new ConcurrentHashMap<>();

    /** The native libraries load on startup, through JNA. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int srtStartup() {
        try {
            if (srt == null) {
                srt = Native.load("srt", Srt.class);
            }
        } catch (UnsatisfiedLinkError missing) {
            return SrtSender.SRT_ERROR;
        }
        return srt.srt_startup() < 0 ? SrtSender.SRT_ERROR : 0;
    }

    @Implementation
    protected int srtCleanup() {
        return srt == null ? 0 : srt.srt_cleanup();
    }

    /**
     * The connection's settings, as the send thread hands them: mode (1 = streamer), encryption and its passphrase and
     * key length, the SRT mode (0 caller, 1 listener, 2 rendezvous), the maximum bandwidth, the stream id, the most
     * listener clients, the peer idle timeout, the TS service name and the latency.
     */
    @Implementation
    protected void register(int socket, int mode, boolean encrypt, String passphrase, int pbkeylen, int srtMode,
            int maxbw, String streamId, int maxConnections, int idleTimeout, String serviceName, int latency) {
        Peer peer = new Peer();
        peer.encrypt = encrypt;
        peer.passphrase = passphrase;
        peer.pbkeylen = pbkeylen;
        peer.mode = srtMode;
        peer.maxbw = maxbw;
        peer.streamId = streamId;
        peer.maxConnections = Math.max(1, maxConnections);
        peer.idleTimeout = idleTimeout;
        peer.serviceName = serviceName;
        peer.latency = latency;
        peers.put(socket, peer);
    }

    @Implementation
    protected void unregister(int socket) {
        peers.remove(socket);
    }

    /** A RIST connection, as the send thread hands it: mode (1 = streamer) and the TS service name. */
    @Implementation
    protected void ristRegister(int socket, int mode, String serviceName) {
        Peer peer = new Peer();
        peer.serviceName = serviceName;
        peers.put(socket, peer);
    }

    /** Starts a RIST sender of the profile (0 simple, 1 main) to the rist:// address. */
    @Implementation
    protected int ristConnect(int socket, String url, int profile) {
        Peer peer = peers.get(socket);
        if (peer == null) {
            return SrtSender.SRT_ERROR;
        }
        try {
            if (rist == null) {
                rist = Native.load("rist", Rist.class);
            }
        } catch (UnsatisfiedLinkError missing) {
            return SrtSender.SRT_ERROR;
        }
        PointerByReference context = new PointerByReference();
        if (rist.rist_sender_create(context, profile, 0, null) != 0) {
            return SrtSender.SRT_ERROR;
        }
        PointerByReference config = new PointerByReference();
        PointerByReference ristPeer = new PointerByReference();
        boolean started = rist.rist_parse_address2(url, config) == 0
                && rist.rist_peer_create(context.getValue(), ristPeer, config.getValue()) == 0;
        if (config.getValue() != null) {
            rist.rist_peer_config_free2(config);
        }
        if (started) {
            peer.ristCallback = (arg, stats) -> {
                if (stats.getInt(RIST_STATS_TYPE) == 0) {
                    synchronized (peer.ristStats) {
                        peer.ristStats.sent = stats.getLong(RIST_SENT);
                        peer.ristStats.retransmitted = stats.getLong(RIST_RETRANSMITTED);
                        peer.ristStats.quality = stats.getDouble(RIST_QUALITY);
                        peer.ristStats.rtt = stats.getInt(RIST_RTT);
                    }
                }
                rist.rist_stats_free(stats);
                return 0;
            };
            started = rist.rist_stats_callback_set(context.getValue(), 500, peer.ristCallback, null) == 0
                    && rist.rist_start(context.getValue()) == 0;
        }
        if (!started) {
            rist.rist_destroy(context.getValue());
            return SrtSender.SRT_ERROR;
        }
        peer.ristContext = context.getValue();
        return 0;
    }

    /** The RIST sender's last statistics. */
    @Implementation
    protected int getRistStatsSenderPeer(int socket, RistStatsSenderPeer stats) {
        Peer peer = peers.get(socket);
        if (peer == null || peer.ristContext == null) {
            return SrtSender.SRT_ERROR;
        }
        synchronized (peer.ristStats) {
            stats.sent = peer.ristStats.sent;
            stats.retransmitted = peer.ristStats.retransmitted;
            stats.quality = peer.ristStats.quality;
            stats.rtt = peer.ristStats.rtt;
        }
        return 0;
    }

    /** Connects as caller, listens or meets the peer (rendezvous); on failure error[0] is 1 (auth), 2 or 3. */
    @Implementation
    protected int srtConnect(int socket, int srtMode, String host, int port, int[] error) {
        Peer peer = peers.get(socket);
        if (peer == null || srt == null) {
            return SrtSender.SRT_ERROR;
        }
        byte[] address;
        try {
            address = socketAddress(srtMode == 1 && (host == null || host.isEmpty())
                    ? InetAddress.getByName("0.0.0.0") : InetAddress.getByName(host), port);
        } catch (java.net.UnknownHostException unknown) {
            error[0] = SrtSender.CONNECTION_FAIL;
            return SrtSender.SRT_ERROR;
        }
        int handle = srt.srt_create_socket();
        if (handle < 0) {
            return SrtSender.SRT_ERROR;
        }
        configure(handle, peer);
        peer.socket = handle;
        int result;
        if (srtMode == 1) {
            setInt(handle, SRTO_RCVSYN, 0);
            result = srt.srt_bind(handle, address, address.length);
            if (result != -1) {
                result = srt.srt_listen(handle, peer.maxConnections);
            }
        } else if (srtMode == 2) {
            byte[] local = address.clone();
            System.arraycopy(new byte[address.length - 4], 0, local, 4, address.length - 4);
            result = srt.srt_rendezvous(handle, local, local.length, address, address.length);
        } else {
            result = srt.srt_connect(handle, address, address.length);
        }
        if (result == -1) {
            int reason = srt.srt_getrejectreason(handle);
            error[0] = reason == SRT_REJ_BADSECRET || reason == SRT_REJ_UNSECURE ? SrtSender.AUTH_FAIL
                    : reason == SRT_REJ_TIMEOUT ? SrtSender.CONNECTION_FAIL : SrtSender.HANDSHAKE_FAIL;
            srt.srt_close(handle);
            peer.socket = -1;
            return SrtSender.SRT_ERROR;
        }
        return 0;
    }

    @Implementation
    protected int srtClose(int socket) {
        Peer peer = peers.get(socket);
        Pointer context = peer == null ? null : peer.ristContext;
        if (context != null) {
            peer.ristContext = null;
            return rist.rist_destroy(context);
        }
        if (peer == null || srt == null) {
            return 0;
        }
        for (int client : peer.clients) {
            srt.srt_close(client);
        }
        peer.clients.clear();
        int handle = peer.socket;
        peer.socket = -1;
        return handle < 0 ? 0 : srt.srt_close(handle);
    }

    /** The program tables: PAT, PMT (a stream type of 0 leaves that stream out) and the SDT with the service name. */
    @Implementation
    protected int sendPatPmt(int socket, int videoType, int audioType, int[] error) {
        Peer peer = peers.get(socket);
        if (peer == null) {
            return SrtSender.SRT_ERROR;
        }
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        ByteBuffer pat = ByteBuffer.allocate(9);
        pat.putShort((short) 1).put((byte) 0xC1).put((byte) 0).put((byte) 0);
        pat.putShort((short) 1).putShort((short) (0xE000 | PMT_PID));
        section(peer, ts, 0, 0x00, pat.array());
        ByteBuffer pmt = ByteBuffer.allocate(19);
        pmt.putShort((short) 1).put((byte) 0xC1).put((byte) 0).put((byte) 0);
        pmt.putShort((short) (0xE000 | (videoType != 0 ? VIDEO_PID : AUDIO_PID))).putShort((short) 0xF000);
        if (videoType != 0) {
            pmt.put((byte) videoType).putShort((short) (0xE000 | VIDEO_PID)).putShort((short) 0xF000);
        }
        if (audioType != 0) {
            pmt.put((byte) audioType).putShort((short) (0xE000 | AUDIO_PID)).putShort((short) 0xF000);
        }
        section(peer, ts, PMT_PID, 0x02, Arrays.copyOf(pmt.array(), pmt.position()));
        if (peer.serviceName != null) {
            byte[] name = peer.serviceName.getBytes(StandardCharsets.UTF_8);
            ByteBuffer sdt = ByteBuffer.allocate(18 + name.length);
            sdt.putShort((short) 1).put((byte) 0xC1).put((byte) 0).put((byte) 0);
            sdt.putShort((short) 1).put((byte) 0xFF);
            sdt.putShort((short) 1).put((byte) 0xFC).putShort((short) (0x8000 | (5 + name.length)));
            sdt.put((byte) 0x48).put((byte) (3 + name.length)).put((byte) 1).put((byte) 0).put((byte) name.length).put(name);
            section(peer, ts, SDT_PID, 0x42, Arrays.copyOf(sdt.array(), sdt.position()));
        }
        return send(peer, ts.toByteArray(), error);
    }

    /**
     * One audio frame at timestamp / timebase seconds: AAC (stream type 15) gets its ADTS header from the profile,
     * sample rate index and channel count; other audio goes as it is. Without video, audio carries the clock.
     */
    @Implementation
    protected int sendAudioFrame(int socket, int streamType, int profile, int sampleRateIndex, int channelCount,
            long timestamp, int timebase, byte[] frame, boolean audioOnly, int[] error) {
        Peer peer = peers.get(socket);
        if (peer == null) {
            return SrtSender.SRT_ERROR;
        }
        byte[] data = frame;
        if (streamType == SrtSender.AAC_ADTS_CODEC_TYPE) {
            int length = frame.length + 7;
            data = new byte[length];
            data[0] = (byte) 0xFF;
            data[1] = (byte) 0xF1;
            data[2] = (byte) (((profile - 1) & 3) << 6 | (sampleRateIndex & 15) << 2 | (channelCount >> 2) & 1);
            data[3] = (byte) ((channelCount & 3) << 6 | length >> 11);
            data[4] = (byte) (length >> 3);
            data[5] = (byte) ((length & 7) << 5 | 0x1F);
            data[6] = (byte) 0xFC;
            System.arraycopy(frame, 0, data, 7, frame.length);
        }
        long ticks = timestamp * SrtSender.TIMESCALE / timebase;
        int streamId = streamType == SrtSender.AAC_ADTS_CODEC_TYPE ? 0xC0 : 0xBD;
        return send(peer, pes(peer, AUDIO_PID, streamId, ticks, data, audioOnly, false), error);
    }

    /** One video frame: its header (delimiter, parameter sets) and data, carrying the clock; key frames mark it. */
    @Implementation
    protected int sendVideoFrame(int socket, int streamType, byte[] header, long timestamp, int timebase, byte[] frame,
            boolean keyFrame, int[] error) {
        Peer peer = peers.get(socket);
        if (peer == null) {
            return SrtSender.SRT_ERROR;
        }
        byte[] data = new byte[header.length + frame.length];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(frame, 0, data, header.length, frame.length);
        long ticks = timestamp * SrtSender.TIMESCALE / timebase;
        return send(peer, pes(peer, VIDEO_PID, 0xE0, ticks, data, true, keyFrame), error);
    }

    /** The last interval's sender statistics (libsrt's, cleared on each read); in listener mode the first client's. */
    @Implementation
    protected int getSrtStats(int socket, CBytePerfMon stats) {
        Peer peer = peers.get(socket);
        if (peer == null || srt == null) {
            return SrtSender.SRT_ERROR;
        }
        stats.clientCount = peer.clients.size();
        int handle = peer.mode == 1 ? (peer.clients.isEmpty() ? -1 : peer.clients.get(0)) : peer.socket;
        if (handle < 0) {
            return peer.mode == 1 && peer.socket >= 0 ? 0 : SrtSender.SRT_ERROR;
        }
        Memory read = new Memory(STATS_SIZE);
        if (srt.srt_bstats(handle, read, 1) == -1) {
            return SrtSender.SRT_ERROR;
        }
        stats.pktSndDrop = read.getInt(232);
        stats.byteSent = read.getLong(248);
        stats.byteRetrans = read.getLong(272);
        stats.byteSndDrop = read.getLong(280);
        stats.msRTT = read.getDouble(328);
        stats.mbpsBandwidth = read.getDouble(336);
        stats.pktSentUnique = read.getLong(464);
        stats.byteSentUnique = read.getLong(480);
        return 0;
    }

    private static void configure(int handle, Peer peer) {
        if (peer.encrypt) {
            setString(handle, SRTO_PASSPHRASE, peer.passphrase);
            setInt(handle, SRTO_PBKEYLEN, peer.pbkeylen);
        }
        if (peer.streamId != null) {
            setString(handle, SRTO_STREAMID, peer.streamId);
        }
        if (peer.maxbw > 0) {
            LongByReference value = new LongByReference(peer.maxbw);
            srt.srt_setsockflag(handle, SRTO_MAXBW, value.getPointer(), 8);
        }
        if (peer.latency > 0) {
            setInt(handle, SRTO_LATENCY, peer.latency);
        }
        setInt(handle, SRTO_PEERIDLETIMEO, peer.idleTimeout);
    }

    private static void setInt(int handle, int option, int value) {
        srt.srt_setsockflag(handle, option, new IntByReference(value).getPointer(), 4);
    }

    private static void setString(int handle, int option, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        Memory memory = new Memory(bytes.length + 1);
        memory.write(0, bytes, 0, bytes.length);
        memory.setByte(bytes.length, (byte) 0);
        srt.srt_setsockflag(handle, option, memory, bytes.length);
    }

    /** struct sockaddr_in or sockaddr_in6 of the address and port. */
    static byte[] socketAddress(InetAddress address, int port) {
        boolean v6 = address instanceof Inet6Address;
        ByteBuffer buffer = ByteBuffer.allocate(v6 ? 28 : 16);
        buffer.order(ByteOrder.nativeOrder()).putShort((short) (v6 ? 10 : 2));
        buffer.order(ByteOrder.BIG_ENDIAN).putShort((short) port);
        if (v6) {
            buffer.putInt(0);
        }
        buffer.put(address.getAddress());
        return buffer.array();
    }

    /** A PSI section (table id, then the body from the table id extension on, then its CRC) in one TS packet. */
    private static void section(Peer peer, ByteArrayOutputStream ts, int pid, int tableId, byte[] body) {
        int sectionLength = body.length + 4;
        byte[] section = new byte[3 + sectionLength];
        section[0] = (byte) tableId;
        section[1] = (byte) (0xB0 | sectionLength >> 8);
        section[2] = (byte) sectionLength;
        System.arraycopy(body, 0, section, 3, body.length);
        int crc = crc32(section, section.length - 4);
        ByteBuffer.wrap(section, section.length - 4, 4).putInt(crc);
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | pid >> 8);
        packet[2] = (byte) pid;
        packet[3] = (byte) (0x10 | next(peer, pid));
        packet[4] = 0;
        System.arraycopy(section, 0, packet, 5, section.length);
        ts.write(packet, 0, 188);
    }

    /** MPEG-2's CRC-32 of the PSI sections. */
    static int crc32(byte[] data, int length) {
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    private static int next(Peer peer, int pid) {
        int counter = peer.counters[pid];
        peer.counters[pid] = (counter + 1) & 15;
        return counter;
    }

    /** A PES packet of the data at the given 90 kHz time, cut into TS packets; the first carries the clock if asked. */
    static byte[] pes(Peer peer, int pid, int streamId, long ticks, byte[] data, boolean clock, boolean randomAccess) {
        long pts = ticks + PTS_DELAY;
        int pesLength = data.length + 8;
        ByteBuffer pes = ByteBuffer.allocate(14 + data.length);
        pes.put((byte) 0).put((byte) 0).put((byte) 1).put((byte) streamId);
        pes.putShort((short) (pid == VIDEO_PID || pesLength > 0xFFFF ? 0 : pesLength));
        pes.put((byte) 0x80).put((byte) 0x80).put((byte) 5);
        pes.put((byte) (0x21 | (pts >> 29) & 0x0E)).putShort((short) ((pts >> 14) & 0xFFFE | 1))
                .putShort((short) ((pts << 1) & 0xFFFE | 1));
        pes.put(data);
        byte[] payload = pes.array();
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        int offset = 0;
        boolean first = true;
        while (offset < payload.length) {
            byte[] packet = new byte[188];
            packet[0] = 0x47;
            packet[1] = (byte) ((first ? 0x40 : 0) | pid >> 8);
            packet[2] = (byte) pid;
            int headerEnd = 4;
            int adaptation = first && clock ? 8 : 0;
            int room = 184 - (adaptation > 0 ? adaptation : 0);
            int left = payload.length - offset;
            if (left < room) {
                adaptation = adaptation > 0 ? adaptation + room - left : 184 - left;
            }
            if (adaptation > 0) {
                packet[3] = (byte) (0x30 | next(peer, pid));
                packet[4] = (byte) (adaptation - 1);
                if (adaptation > 1) {
                    int flags = 0;
                    if (first && randomAccess) {
                        flags |= 0x40;
                    }
                    Arrays.fill(packet, 6, 4 + adaptation, (byte) 0xFF);
                    if (first && clock) {
                        flags |= 0x10;
                        packet[6] = (byte) (ticks >> 25);
                        packet[7] = (byte) (ticks >> 17);
                        packet[8] = (byte) (ticks >> 9);
                        packet[9] = (byte) (ticks >> 1);
                        packet[10] = (byte) ((ticks & 1) << 7 | 0x7E);
                        packet[11] = 0;
                    }
                    packet[5] = (byte) flags;
                }
                headerEnd = 4 + adaptation;
            } else {
                packet[3] = (byte) (0x10 | next(peer, pid));
            }
            int length = 188 - headerEnd;
            System.arraycopy(payload, offset, packet, headerEnd, length);
            offset += length;
            first = false;
            ts.write(packet, 0, 188);
        }
        return ts.toByteArray();
    }

    /**
     * Sends the TS packets in messages of up to seven, to the RIST sender or over SRT; an SRT listener first takes the
     * callers waiting and sends to each.
     */
    private int send(Peer peer, byte[] ts, int[] error) {
        Pointer context = peer.ristContext;
        if (context != null) {
            Memory block = new Memory(RIST_BLOCK_SIZE);
            Memory message = new Memory(MESSAGE_SIZE);
            boolean sent = inMessages(ts, (offset, length) -> {
                block.clear();
                message.write(0, ts, offset, length);
                block.setPointer(0, message);
                block.setLong(8, length);
                return rist.rist_sender_data_write(context, block) >= 0;
            });
            if (!sent) {
                error[0] = SrtSender.CONNECTION_FAIL;
                return SrtSender.SRT_ERROR;
            }
            return 0;
        }
        if (srt == null) {
            return SrtSender.SRT_ERROR;
        }
        if (peer.mode == 1) {
            int listener = peer.socket;
            if (listener < 0) {
                return SrtSender.SRT_ERROR;
            }
            while (peer.clients.size() < peer.maxConnections) {
                int client = srt.srt_accept(listener, new Memory(128), new IntByReference(128).getPointer());
                if (client < 0) {
                    break;
                }
                peer.clients.add(client);
            }
            for (int client : peer.clients) {
                if (!sendTo(client, ts)) {
                    srt.srt_close(client);
                    peer.clients.remove((Integer) client);
                }
            }
            return 0;
        }
        if (peer.socket < 0 || !sendTo(peer.socket, ts)) {
            error[0] = SrtSender.CONNECTION_FAIL;
            return SrtSender.SRT_ERROR;
        }
        return 0;
    }

    private static boolean sendTo(int socket, byte[] ts) {
        return inMessages(ts, (offset, length) ->
                srt.srt_sendmsg2(socket, Arrays.copyOfRange(ts, offset, offset + length), length, null) != -1);
    }

    /** Sends one message: the TS bytes at offset, length long; false when it can't be sent. */
    interface MessageSink {
        boolean send(int offset, int length);
    }

    /** Hands the TS packets to the sink in messages of up to seven, until one fails. */
    private static boolean inMessages(byte[] ts, MessageSink sink) {
        for (int offset = 0; offset < ts.length; offset += MESSAGE_SIZE) {
            if (!sink.send(offset, Math.min(MESSAGE_SIZE, ts.length - offset))) {
                return false;
            }
        }
        return true;
    }

    /** Player mode: receives one SRT message and hands on the AAC frames it completes; -1 when the connection ends. */
    @Implementation
    protected int receive(int socket, int writefds, int[] parameters) {
        Peer peer = peers.get(socket);
        int handle = peer == null ? -1 : peer.socket;
        byte[] message = new byte[1500];
        int length = handle < 0 || srt == null ? -1 : srt.srt_recvmsg(handle, message, message.length);
        if (length <= 0) {
            return SrtSender.SRT_ERROR;
        }
        for (int at = 0; at + 188 <= length; at += 188) {
            if (message[at] == 0x47) {
                demux(socket, peer, Arrays.copyOfRange(message, at, at + 188));
            }
        }
        return length;
    }

    /** The configuration record of the received stream: for AAC (type 4) its AudioSpecificConfig, else none. */
    @Implementation
    protected byte[] getConfigRecord(int socket, int type) {
        Peer peer = peers.get(socket);
        return peer == null || type != SrtSender.AAC ? null : peer.aacConfig;
    }

    /** One TS packet: the PAT gives the PMT, the PMT the AAC stream (type 0x0F), whose PES are gathered. */
    private void demux(int socket, Peer peer, byte[] packet) {
        int pid = (packet[1] & 0x1F) << 8 | packet[2] & 0xFF;
        boolean start = (packet[1] & 0x40) != 0;
        int at = 4;
        if ((packet[3] & 0x20) != 0) {
            at += 1 + (packet[4] & 0xFF);
        }
        if ((packet[3] & 0x10) == 0 || at >= 188) {
            return;
        }
        if ((pid == 0 || pid == peer.pmtPid) && start) {
            at += 1 + (packet[at] & 0xFF);
            int end = Math.min(188 - 4, at + 3 + ((packet[at + 1] & 0x0F) << 8 | packet[at + 2] & 0xFF) - 4);
            if (pid == 0) {
                // the first program's PMT PID
                for (int entry = at + 8; entry + 4 <= end; entry += 4) {
                    if (((packet[entry] & 0xFF) << 8 | packet[entry + 1] & 0xFF) != 0) {
                        peer.pmtPid = (packet[entry + 2] & 0x1F) << 8 | packet[entry + 3] & 0xFF;
                        break;
                    }
                }
            } else {
                int entry = at + 12 + ((packet[at + 10] & 0x0F) << 8 | packet[at + 11] & 0xFF);
                for (; entry + 5 <= end; entry += 5 + ((packet[entry + 3] & 0x0F) << 8 | packet[entry + 4] & 0xFF)) {
                    if (packet[entry] == 0x0F) {
                        peer.aacPid = (packet[entry + 1] & 0x1F) << 8 | packet[entry + 2] & 0xFF;
                    }
                }
            }
        } else if (pid == peer.aacPid) {
            if (start) {
                audioPes(socket, peer, peer.pes.toByteArray());
                peer.pes.reset();
            }
            peer.pes.write(packet, at, 188 - at);
        }
    }

    /** A whole AAC PES: its PTS, then each ADTS frame's raw data at its time (1024 samples a frame). */
    private void audioPes(int socket, Peer peer, byte[] pes) {
        if (pes.length < 9 || pes[0] != 0 || pes[1] != 0 || pes[2] != 1) {
            return;
        }
        long pts = 0;
        if ((pes[7] & 0x80) != 0) {
            pts = (long) (pes[9] & 0x0E) << 29 | (pes[10] & 0xFF) << 22 | (pes[11] & 0xFE) << 14 | (pes[12] & 0xFF) << 7
                    | (pes[13] & 0xFF) >> 1;
        }
        int frames = 0;
        for (int at = 9 + (pes[8] & 0xFF); at + 7 <= pes.length; frames++) {
            int profile = (pes[at + 2] & 0xC0) >> 6;
            int rateIndex = (pes[at + 2] & 0x3C) >> 2;
            int channels = (pes[at + 2] & 0x01) << 2 | (pes[at + 3] & 0xC0) >> 6;
            int frameLength = (pes[at + 3] & 0x03) << 11 | (pes[at + 4] & 0xFF) << 3 | (pes[at + 5] & 0xE0) >> 5;
            int header = (pes[at + 1] & 0x01) == 0 ? 9 : 7;
            if ((pes[at] & 0xFF) != 0xFF || frameLength < header || at + frameLength > pes.length) {
                return;
            }
            if (peer.aacConfig == null) {
                int config = (profile + 1) << 11 | rateIndex << 7 | channels << 3;
                peer.aacConfig = new byte[] {(byte) (config >> 8), (byte) config};
            }
            int rate = RATES[rateIndex];
            sender.processAudioMessage(socket, Arrays.copyOfRange(pes, at + header, at + frameLength),
                    pts * 1000 / 90 + frames * 1024_000_000L / rate);
            at += frameLength;
        }
    }

    /** The ADTS sampling frequency indexes. */
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000,
            7350, 7350, 7350, 7350};
}
