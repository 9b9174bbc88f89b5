/*
 * Exchanges SDP with a signaling server over HTTP for one stream and reports state changes to a
 * FrameListener. sendSdpRequest POSTs a body, or sends a GET when the body is null, and follows up
 * to five redirects itself. On success it stores the response's Location header and returns the
 * body text, and startRequestThread starts a worker thread only once such a location is known.
 * Only one connection is open at a time: readResponseBody, throwRequestFailed, redirects and
 * cancel each clear the connection field. updateStats polls the worker for JSON counters at most
 * every 500 ms.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dorsara.libwebrtc.WebRtcWorker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebRtcSignalingClient extends BaseSender {
  public HttpURLConnection connection;
  /**
   * Location header of the last accepted response, made absolute when it was relative.
   */
  public String location;
  public WebRtcSignalingThread thread;
  public VideoFrame workerHandle;
  public long statsCounter;
  public long lastStatsTime;
  public long lastRetryTime;
  public double lossRatio;
  public final RtcStats stats = new RtcStats();
  /**
   * Replaced by the Retry-After seconds times 1000 when an accepted response carries that header.
   */
  public int retryDelayMs = 1000;
  public int retryCount = 0;
  public int errorCount = 0;
  public final TrustManager[] trustManagers = {new TrustAllManager((byte) 0)};
  public final int streamId;
  public final FrameListener core;
  public final ConnectionConfig config;
  /**
   * When true, results are posted to the manager's handler and a 202 is accepted as well as a 201;
   * when false, the listener is called directly and only a 201 succeeds.
   */
  public final boolean sendOffer;

  public WebRtcSignalingClient(int streamId, FrameListener callback, ConnectionConfig config, boolean sendOffer) {
    this.streamId = streamId;
    this.core = callback;
    this.config = config;
    this.sendOffer = sendOffer;
  }

  @Override
  public final RtcStats getStats() {
    return this.stats;
  }

  /**
   * Disconnect errors are swallowed, so the thread is still interrupted and cleared afterwards.
   */
  @Override
  public final void cancel() {
    try {
      HttpURLConnection current = this.connection;
      if (current != null) {
        current.disconnect();
        this.connection = null;
      }
    } catch (Exception e) {
    }

    Thread worker = this.thread;
    if (worker != null) {
      worker.interrupt();
      this.thread = null;
    }
  }

  /**
   * Adds a Bearer Authorization header only when the token is neither null nor empty.
   */
  public final void addAuthHeader(HttpURLConnection target) {
    ConnectionConfig settings = this.config;
    if (!TextUtils.isEmpty(settings.token)) {
      Locale locale = Locale.ROOT;
      target.setRequestProperty("Authorization", "Bearer " + settings.token);
    }
  }

  public final void applyTrustSettings(HttpsURLConnection target) throws KeyManagementException, NoSuchAlgorithmException {
    if (this.config.trustAll) {
      SSLContext context = SSLContext.getInstance("TLS");
      SecureRandom random = new SecureRandom();
      context.init(null, this.trustManagers, random);
      target.setSSLSocketFactory(context.getSocketFactory());
      target.setHostnameVerifier(new AcceptAllHostnameVerifier());
    }
  }

  /**
   * With sendOffer set, the change is posted to the manager's handler, and nothing is delivered if
   * the manager or its handler is null; otherwise onStateChanged runs on the calling thread.
   */
  public final void notifyResult(ConnectionState2 status, ConnectResult result) {
    FrameListener listener = this.core;
    if (listener != null) {
      boolean post = this.sendOffer;
      int id = this.streamId;
      if (post) {
        ConnectionManager service = listener.manager;
        if (service != null) {
          Handler handler = service.handler;
          if (handler != null) {
            handler.post(new StateChangeRunnable(listener, id, status, result, (byte) 1));
            return;
          }
        }
      } else {
        listener.onStateChanged(id, status, result);
      }
    }
  }

  /**
   * Clears the connection and then always throws, so the next sendSdpRequest is not rejected as
   * already connected.
   */
  public final void throwRequestFailed(int code) throws HttpFailureException {
    Log.e("WebRTCConnection", "Request failed " + code);
    HttpURLConnection current = this.connection;
    if (current != null) {
      current.disconnect();
    }
    this.connection = null;
    throw new HttpFailureException(code);
  }

  /**
   * Requires an open connection. Reads the whole body as UTF-8 in 4096-char chunks until read
   * returns no data, then disconnects and clears the connection.
   */
  public final String readResponseBody() throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream(), StandardCharsets.UTF_8));
    char[] buffer = new char[4096];
    StringBuilder builder = new StringBuilder();
    while (true) {
      int read = reader.read(buffer, 0, 4096);
      if (read <= 0) {
        break;
      }
      builder.append(buffer, 0, read);
    }
    reader.close();
    this.connection.disconnect();
    this.connection = null;
    return builder.toString();
  }

  public final void startRequestThread() {
    if (TextUtils.isEmpty(this.location)) {
      return;
    }
    new WebRtcSignalingThread(this, (byte) 1).start();
  }

  public final String sendSdpRequest(byte[] body) {
    try {
      // A connection left open by an earlier request makes this call fail.
      if (this.connection != null) {
        throw new AlreadyConnectedException();
      }
      boolean isPost = body != null;
      // A body selects a POST to serverUrl, and null selects a GET to getUrl.
      URL url = new URI(isPost ? this.config.serverUrl : this.config.getUrl).toURL();
      Log.d("WebRTCConnection", url.toString());
      int redirects = 0;
      int responseCode;
      String locationHeader;
      boolean redirect;
      do {
        HttpURLConnection opened = (HttpURLConnection) url.openConnection();
        this.connection = opened;
        if (opened instanceof HttpsURLConnection) {
          applyTrustSettings((HttpsURLConnection) opened);
        }
        this.connection.setConnectTimeout(3000);
        if (isPost) {
          this.connection.setRequestMethod("POST");
          this.connection.setRequestProperty("Content-Type", "application/sdp");
          this.connection.setDoOutput(true);
        } else {
          this.connection.setRequestMethod("GET");
        }
        // Redirects are handled by this loop, so the method, headers and body are applied again on
        // every hop.
        this.connection.setInstanceFollowRedirects(false);
        addAuthHeader(this.connection);
        if (isPost) {
          OutputStream outputStream = this.connection.getOutputStream();
          outputStream.write(body);
          outputStream.flush();
          outputStream.close();
        }

        responseCode = this.connection.getResponseCode();
        // The Location header is read on every response, not only on redirects. A relative value
        // is resolved against the connection's URL, and a malformed one is logged and discarded.
        locationHeader = this.connection.getHeaderField("location");
        if (locationHeader != null) {
          try {
            if (!locationHeader.startsWith("http://") && !locationHeader.startsWith("https://")) {
              url = new URL(this.connection.getURL(), locationHeader);
              locationHeader = url.toString();
            } else {
              url = new URL(locationHeader);
            }
          } catch (MalformedURLException e) {
            Log.e("WebRTCConnection", Log.getStackTraceString(e));
            locationHeader = null;
          }
        }

        redirect = responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307
            || responseCode == 308;
        // Each redirect closes its connection first; a sixth redirect in a row, or one without a
        // usable Location, ends the request with an empty string.
        if (redirect) {
          this.connection.disconnect();
          this.connection = null;
          if (++redirects > 5) {
            Log.e("WebRTCConnection", "Too many redirections, aborting");
            return "";
          }
          if (TextUtils.isEmpty(locationHeader)) {
            Log.e("WebRTCConnection", "No redirect URL");
            return "";
          }
          Log.w("WebRTCConnection", "Redirecting to " + locationHeader);
        }
      } while (redirect);

      Log.d("WebRTCConnection", (isPost ? "POST" : "GET") + " response code " + responseCode);
      // For example, Retry-After "3" sets retryDelayMs to 3000, while a non-numeric value keeps
      // the previous delay.
      if (this.sendOffer && (responseCode == 201 || responseCode == 202)) {
        String retryAfter = this.connection.getHeaderField("retry-after");
        if (!TextUtils.isEmpty(retryAfter)) {
          try {
            this.retryDelayMs = Integer.parseInt(retryAfter) * 1000;
          } catch (NumberFormatException e) {
          }
        }
        this.location = locationHeader;
        return readResponseBody();
      }

      // Any other code fails here, including a 202 when sendOffer is false; throwRequestFailed
      // never returns, so the next line is not reached.
      if (responseCode != 201) {
        throwRequestFailed(responseCode);
        throw null;
      }

      this.location = locationHeader;
      return readResponseBody();
    } catch (Throwable error) {
      // Checked exceptions leave through sneakyThrow as they are, so callers see the original
      // exception type.
      throw sneakyThrow(error);
    }
  }

  /**
   * Stats are fetched only when more than 500 ms have passed since the last attempt. lastStatsTime
   * advances even when the JSON is empty or fails to parse, and on a parse failure the fields read
   * before the failing key keep their new values.
   */
  public final void updateStats(WebRtcWorker worker) {
    RtcStats target = this.stats;
    long now = System.nanoTime();
    if ((now - this.lastStatsTime) / 1000000L > 500L) {
      String json = worker.getStats(this.streamId);
      if (!TextUtils.isEmpty(json)) {
        try {
          JSONObject object = new JSONObject(json);
          target.audioBytesSent = object.getInt("audio_bytes_sent");
          target.audioSentTotal = object.getInt("audio_sent_total");
          target.audioLostTotal = object.getInt("audio_lost_total");
          object.getDouble("audio_lost_frac");
          target.videoBytesSent = object.getInt("video_bytes_sent");
          target.videoSentTotal = object.getInt("video_sent_total");
          target.videoLostTotal = object.getInt("video_lost_total");
          object.getDouble("video_lost_frac");
        } catch (JSONException e) {
          Log.e("WebRTCConnection", Log.getStackTraceString(e));
        }
      }
      this.lastStatsTime = now;
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
