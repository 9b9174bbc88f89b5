/*
 * Starts nginx as a child process on a loopback port found free beforehand, with a config written
 * into a fresh temporary directory. It then waits until that port accepts connections. Tests
 * publish to the port, read error.log for lines such as a publish or a disconnect, and read the
 * recorded FLV file for the bytes received. close ends the process.
 */
package com.dorsara.streamer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Debian's nginx with its RTMP module on a free loopback port, logging what its clients do. */
final class RtmpServer implements AutoCloseable {
    final int port;
    private final File dir;
    private final Process process;

    RtmpServer() throws IOException, InterruptedException {
        // Binding port 0 lets the system pick a free port; the socket closes at once so nginx can
        // take it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        dir = Files.createTempDirectory("rtmp").toFile();
        File conf = new File(dir, "nginx.conf");
        Files.writeString(conf.toPath(), "load_module /usr/lib/nginx/modules/ngx_rtmp_module.so;\n"
                + "daemon off;\nmaster_process off;\npid " + dir + "/nginx.pid;\nerror_log " + dir + "/error.log info;\n"
                + "events { worker_connections 64; }\n"
                + "rtmp { server { listen 127.0.0.1:" + port + "; application live { live on; record all; record_path " + dir
                + "; record_unique off; } } }\n");
        // nginx is started by name, so it must be on the PATH. Its own output goes to out.log,
        // while the log the tests read is error.log at info level.
        process = new ProcessBuilder("nginx", "-p", dir.getPath(), "-c", conf.getPath(), "-e", dir + "/error.log")
                .redirectErrorStream(true).redirectOutput(new File(dir, "out.log")).start();
        // Probes up to 100 times, 50 ms apart, about 5 s in all. If nginx never listens, the
        // constructor still returns and the tests' waits fail instead.
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(50);
        }
    }

    private boolean listening() {
        try (Socket probe = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException notYet) {
            return false;
        }
    }

    /** The bytes of the stream "stream" that the server took so far (it records what it receives). */
    long received() {
        // With record_unique off, the recording's name is the stream name plus .flv; length gives
        // 0 while the file does not exist.
        return new File(dir, "stream.flv").length();
    }

    String log() throws IOException {
        File log = new File(dir, "error.log");
        return log.exists() ? Files.readString(log.toPath(), StandardCharsets.UTF_8) : "";
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }
}
