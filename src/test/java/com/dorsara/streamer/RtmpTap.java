package com.dorsara.streamer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loopback port in front of the RTMP server: it hands each client's bytes on to the server and back, and keeps
 * what the server received from the first client, read back as RTMP messages (type and payload).
 */
final class RtmpTap implements AutoCloseable {
    final int port;
    private final ServerSocket listener;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** The connections clients made. */
    volatile int connections;

    RtmpTap(int serverPort) throws IOException {
        this(serverPort, 0);
    }

    /** A tap that takes at most that many bytes a second from each client (0: as fast as they come), a narrow uplink. */
    RtmpTap(int serverPort, int bytesPerSecond) throws IOException {
        listener = new ServerSocket();
        if (bytesPerSecond > 0) {
            listener.setReceiveBufferSize(4096);
        }
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 8);
        port = listener.getLocalPort();
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = listener.accept();
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), serverPort);
                    boolean first = connections++ == 0;
                    pump(client.getInputStream(), server.getOutputStream(), first ? received : null, bytesPerSecond);
                    pump(server.getInputStream(), client.getOutputStream(), null, 0);
                }
            } catch (IOException closed) {
                // the tap is closed
            }
        }).start();
    }

    private static void pump(InputStream from, OutputStream to, ByteArrayOutputStream copy, int bytesPerSecond) {
        new Thread(() -> {
            byte[] buffer = new byte[bytesPerSecond > 0 ? 1024 : 8192];
            try {
                for (int read; (read = from.read(buffer)) > 0; ) {
                    if (bytesPerSecond > 0) {
                        Thread.sleep(read * 1000L / bytesPerSecond);
                    }
                    to.write(buffer, 0, read);
                    if (copy != null) {
                        synchronized (copy) {
                            copy.write(buffer, 0, read);
                        }
                    }
                }
                to.close();
            } catch (IOException | InterruptedException ended) {
                // either side went away
            }
        }).start();
    }

    /** The bytes the server has received from the first client. */
    long bytes() {
        synchronized (received) {
            return received.size();
        }
    }

    /** The whole messages the first client sent after the handshake, in order: type byte first, then the payload. */
    List<byte[]> messages() {
        byte[] data;
        synchronized (received) {
            data = received.toByteArray();
        }
        List<byte[]> messages = new ArrayList<>();
        Map<Integer, int[]> headers = new HashMap<>(); // chunk stream: length, type
        Map<Integer, ByteArrayOutputStream> partial = new HashMap<>();
        int chunkSize = 128;
        int at = 1 + 1536 + 1536;
        while (at < data.length) {
            int format = (data[at] & 0xFF) >> 6;
            int stream = data[at++] & 0x3F;
            if (stream < 2) {
                stream = 64 + (data[at++] & 0xFF) + (stream == 1 ? (data[at++] & 0xFF) << 8 : 0);
            }
            int[] header = headers.computeIfAbsent(stream, s -> new int[2]);
            int timestamp = format < 3 ? u24(data, at) : 0;
            if (format < 2) {
                header[0] = u24(data, at + 3);
                header[1] = data[at + 6] & 0xFF;
            }
            at += new int[] {11, 7, 3, 0}[format] + (timestamp == 0xFFFFFF ? 4 : 0);
            ByteArrayOutputStream message = partial.computeIfAbsent(stream, s -> new ByteArrayOutputStream());
            int take = Math.min(chunkSize, header[0] - message.size());
            if (at + take > data.length) {
                break;
            }
            message.write(data, at, take);
            at += take;
            if (message.size() == header[0]) {
                byte[] whole = new byte[header[0] + 1];
                whole[0] = (byte) header[1];
                System.arraycopy(message.toByteArray(), 0, whole, 1, header[0]);
                messages.add(whole);
                partial.remove(stream);
                if (header[1] == 1) {
                    chunkSize = ByteBuffer.wrap(whole, 1, 4).getInt();
                }
            }
        }
        return messages;
    }

    /** The first message of that type and, where given, with those first payload bytes; null while none came. */
    byte[] first(int type, int... start) {
        for (byte[] message : messages()) {
            boolean match = message[0] == type && message.length > start.length;
            for (int i = 0; match && i < start.length; i++) {
                match = (message[1 + i] & 0xFF) == start[i];
            }
            if (match) {
                return message;
            }
        }
        return null;
    }

    /** The AMF0 value (a number or a boolean) under the name in a data message's object, null when it has none. */
    static Object amfValue(byte[] message, String name) {
        byte[] key = name.getBytes(StandardCharsets.UTF_8);
        for (int at = 1; at + 2 + key.length < message.length; at++) {
            if (((message[at] & 0xFF) << 8 | message[at + 1] & 0xFF) == key.length
                    && java.util.Arrays.equals(message, at + 2, at + 2 + key.length, key, 0, key.length)) {
                int value = at + 2 + key.length;
                return message[value] == 0 ? (Object) ByteBuffer.wrap(message, value + 1, 8).getDouble()
                        : (Object) (message[value + 1] != 0);
            }
        }
        return null;
    }

    private static int u24(byte[] data, int at) {
        return (data[at] & 0xFF) << 16 | (data[at + 1] & 0xFF) << 8 | data[at + 2] & 0xFF;
    }

    @Override
    public void close() throws IOException {
        listener.close();
    }
}
