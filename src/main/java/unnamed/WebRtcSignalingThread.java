package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.dorsara.libwebrtc.WebRtcWorker;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one session for a WebRtcSignalingClient: mode 0 does signaling and streaming, and any other
 * mode sends a DELETE to the client's stored location.
 */
public final class WebRtcSignalingThread extends Thread {
  public final WebRtcSignalingClient connection;
  public final byte mode;

  public WebRtcSignalingThread(WebRtcSignalingClient connection, byte mode) {
    this.mode = mode;
    this.connection = connection;
  }

  /**
   * Reports INITIALIZED first. Without a source, a worker or a server URL, DISCONNECTED is reported
   * at once with UNKNOWN_FAIL.
   */
  private void runSignaling() {
    try {
      connection.notifyResult(ConnectionState2.INITIALIZED, ConnectResult.SUCCESS);

      FrameSource source;
      // The postToHandler path reads from the TUNER source only. The other path prefers WEBRTC and
      // falls back to MAIN.
      if (connection.sendOffer) {
        source = connection.core.getSource(ThreadRole.TUNER);
      } else {
        source = connection.core.getSource(ThreadRole.WEBRTC);
        if (source == null) {
          source = connection.core.getSource(ThreadRole.MAIN);
        }
      }
      WebRtcWorker worker = connection.core.worker;

      if ((source != null) && (worker != null)
          && (!TextUtils.isEmpty(connection.config.serverUrl))) {
        boolean noSignalingUrl = TextUtils.isEmpty(connection.config.signalingUrl);
        ConnectResult r = ConnectResult.SUCCESS;
        try {
          boolean parseSignalingUrl = !noSignalingUrl;
          RecordingMode recordingMode = connection.config.mode;

          String audioCodecs;
          // Audio must be described unless the mode is VIDEO_ONLY. A missing or unsupported audio
          // config ends the session before any signaling.
          if (recordingMode != RecordingMode.VIDEO_ONLY) {
            AudioConfig audioConfig = source.audioConfig;
            if (audioConfig == null || !WebRtcWorker.isAudioCodecSupported(audioConfig.mimeType)) {
              throw new AlreadyConnectedException();
            }
            try {
              JSONObject codec = new JSONObject();
              // The descriptor has the form
              // {"codecs":[{"mimeType":..,"clockRate":..,"channels":..}]}.
              codec.put("mimeType", audioConfig.mimeType);
              codec.put("clockRate", audioConfig.clockRate);
              codec.put("channels", audioConfig.channelCount);
              JSONArray codecs = new JSONArray();
              codecs.put(codec);
              JSONObject descriptor = new JSONObject();
              descriptor.put("codecs", codecs);
              audioCodecs = descriptor.toString();
            } catch (JSONException e) {
              throw new AlreadyConnectedException();
            }
          } else {
            audioCodecs = null;
          }

          VideoCodecEncoder videoEncoder;
          String videoCodecs;
          if (recordingMode != RecordingMode.AUDIO_ONLY) {
            CacheKey videoCodecInfo = source.outputFormat;
            if (videoCodecInfo == null || !WebRtcWorker.isVideoCodecSupported(videoCodecInfo.name)) {
              throw new AlreadyConnectedException();
            }
            videoEncoder = new VideoCodecEncoder(videoCodecInfo);
            try {
              JSONArray profiles = new JSONArray();
              // When the default profile is added, it comes before the encoder's own profile in
              // the list.
              if (connection.sendOffer || connection.config.serverUrl.contains("webrtc.live-video.net")) {
                profiles.put(VideoCodecEncoder.defaultProfile());
              }
              profiles.put(videoEncoder.describe());
              JSONObject videoDescriptor = new JSONObject();
              videoDescriptor.put("codecs", profiles);
              videoCodecs = videoDescriptor.toString();
            } catch (JSONException e) {
              throw new AlreadyConnectedException();
            }
          } else {
            videoEncoder = null;
            videoCodecs = null;
          }

          String localDescription = worker.startSignaling(
              connection.streamId,
              connection.config.streamKey,
              parseSignalingUrl,
              audioCodecs,
              videoCodecs);
          if (TextUtils.isEmpty(localDescription)) {
            throw new AlreadyConnectedException();
          }
          // An interrupt at this point ends the session with SUCCESS, not a failure.
          if (isInterrupted()) {
            throw new AlreadyConnectedException(ConnectResult.SUCCESS);
          }

          String remoteDescription = connection.sendSdpRequest(localDescription.getBytes(StandardCharsets.UTF_8));
          // Without postToHandler, the first answer must be non-empty. Otherwise the request is
          // repeated with a null body every retryDelayMs until an answer arrives or the thread is
          // interrupted.
          if (!connection.sendOffer) {
            applyRemoteDescription(worker, remoteDescription);
            waitForConnected(worker);
          } else {
            // keep polling until the answer is available
            while (!isInterrupted() && TextUtils.isEmpty(remoteDescription)) {
              Thread.sleep(connection.retryDelayMs);
              remoteDescription = connection.sendSdpRequest(null);
            }
            applyRemoteDescription(worker, remoteDescription);
            // ICE candidates are exchanged over HTTP only when a signaling URL is configured.
            if (noSignalingUrl) {
              waitForConnected(worker);
            } else {
              exchangeIceCandidates(worker);
            }
          }

          if (isInterrupted()) {
            throw new AlreadyConnectedException(ConnectResult.SUCCESS);
          }
          if (recordingMode != RecordingMode.AUDIO_ONLY
              && TextUtils.isEmpty(worker.getVideoCodecCapability(connection.streamId))) {
            throw new AlreadyConnectedException();
          }

          // needsKeyFrame is a one-element array so that sendVideoFrame can set it. keyFrameSent
          // starts as true so the first request is reported at once; after that, at most one
          // KEY_FRAME_REQUIRED is reported per key frame sent.
          boolean[] needsKeyFrame = new boolean[]{false};
          boolean keyFrameSent = true;
          boolean baseSet = false;
          connection.lastRetryTime = source.joinOffset();

          while (!isInterrupted()) {
            connection.workerHandle = source.readFrame(connection.lastRetryTime);
            VideoFrame frame = connection.workerHandle;
            if (frame == null) {
              Thread.sleep(50L);
            } else {
              // The next read asks for data from just past this frame's bufferOffset.
              connection.lastRetryTime = frame.bufferOffset + 1L;
              int trackType = frame.trackType;
              // The first frame's sequenceNumber becomes the base and RECORD is reported once.
              if (!baseSet) {
                baseSet = true;
                connection.statsCounter = frame.sequenceNumber;
                connection.notifyResult(ConnectionState2.RECORD, ConnectResult.SUCCESS);
              }

              VideoFrame current = connection.workerHandle;
              long offset = current.sequenceNumber - connection.statsCounter;
              // Frames from before the base are skipped. The offset is divided by 1e6, so 2 500
              // 000 becomes 2.5.
              if (offset >= 0L) {
                double rtpTimestamp = offset / 1E06;
                byte[] payload = current.payload;
                // Track type 2 is sent as audio and type 1 as video. Other types, and frames for a
                // track the mode excludes, are dropped, but stats are still updated.
                if (trackType == 2 && recordingMode != RecordingMode.VIDEO_ONLY) {
                  if (!worker.sendAudioFrame(connection.streamId, payload, 960, 48000)) {
                    throw new AlreadyConnectedException();
                  }
                } else if (trackType == 1 && recordingMode != RecordingMode.AUDIO_ONLY) {
                  boolean isKeyFrame = current.isKeyFrame();
                  // videoEncoder is non-null here because this branch excludes AUDIO_ONLY.
                  byte[] configData = (byte[]) videoEncoder.configData;
                  // A discardable frame with a scratchBuffer is sent as [config, for key frames] +
                  // START_CODE + scratchBuffer + payload. Otherwise only key frames get the config
                  // prepended. With no config, the payload is unchanged.
                  if (configData != null) {
                    VideoFrame handle = connection.workerHandle;
                    byte[] scratchBuffer;
                    if (handle.discardable && (scratchBuffer = handle.scratchBuffer) != null) {
                      byte[] prefixed = ByteUtils.concat(BaseSender.START_CODE, scratchBuffer);
                      payload = isKeyFrame
                          ? ByteUtils.concat(ByteUtils.concat((byte[]) videoEncoder.configData, prefixed), payload)
                          : ByteUtils.concat(prefixed, payload);
                    } else if (isKeyFrame) {
                      payload = ByteUtils.concat(configData, payload);
                    }
                  }

                  // lossRatio holds the previous video timestamp. Timestamps 0.100 then 0.133 give
                  // a duration of 0.033. A first or non-increasing timestamp at frameRate 30 gives
                  // 1/30.
                  double lastTimestamp = connection.lossRatio;
                  double frameDuration;
                  if (lastTimestamp != 0.0 && !(rtpTimestamp <= lastTimestamp)) {
                    frameDuration = rtpTimestamp - lastTimestamp;
                  } else {
                    frameDuration = 1.0 / videoEncoder.frameRate;
                  }
                  connection.lossRatio = rtpTimestamp;
                  if (!worker.sendVideoFrame(connection.streamId, rtpTimestamp, payload, frameDuration, needsKeyFrame)) {
                    throw new AlreadyConnectedException();
                  }

                  if (isKeyFrame) {
                    keyFrameSent = true;
                  }
                  if (keyFrameSent && needsKeyFrame[0]) {
                    connection.notifyResult(ConnectionState2.KEY_FRAME_REQUIRED, ConnectResult.SUCCESS);
                    keyFrameSent = false;
                  }
                }
                connection.updateStats(worker);
              }
            }
          }
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        } catch (NoRouteToHostException e) {
          r = ConnectResult.CONN_FAIL;
        } catch (HttpFailureException e) {
          r = ConnectResult.CONN_FAIL;
          if (e.statusCode == 401 || e.statusCode == 403) {
            r = ConnectResult.AUTH_FAIL;
          }
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException | URISyntaxException | JSONException e) {
          r = ConnectResult.UNKNOWN_FAIL;
        } catch (AlreadyConnectedException e) {
          r = e.connectResult;
          Log.e("WebRTCConnection", Log.getStackTraceString(e));
        } finally {
          connection.startRequestThread();
          worker.close(connection.streamId);
          connection.notifyResult(ConnectionState2.DISCONNECTED, r);
        }
      } else {
        connection.notifyResult(ConnectionState2.DISCONNECTED, ConnectResult.UNKNOWN_FAIL);
      }
    } catch (Throwable t) {
      // Rethrows any Throwable unchanged without declaring it.
      throw sneakyThrow(t);
    }
  }

  /**
   * Polls every 200 ms. State 3 returns, states 1 and 2 keep waiting, and any other state fails
   * with CONN_FAIL. An interrupt returns without a connection.
   */
  public void waitForConnected(WebRtcWorker worker) throws InterruptedException, AlreadyConnectedException {
    while (!isInterrupted()) {
      int state = worker.getPeerConnectionState(connection.streamId);
      if (state == 3) {
        break;
      } else if (state == 1 || state == 2) {
        Thread.sleep(200L);
      } else {
        throw new AlreadyConnectedException(ConnectResult.CONN_FAIL);
      }
    }
  }

  /**
   * Each round waits 1 s, posts new local candidates (or sends a GET if there are none), adds the
   * remote candidates it receives and checks the peer state.
   */
  public void exchangeIceCandidates(WebRtcWorker worker) throws Exception {
    WebRtcSignalingClient client = connection;
    int streamId = client.streamId;
    while (!isInterrupted()) {
      Thread.sleep(1000L);
      List<String> localCandidates = worker.getLocalIceCandidates(streamId);
      int localCandidateCount = localCandidates.size();
      int sentCount = client.retryCount;
      // If the worker reports fewer candidates than were counted as sent, the counter restarts so
      // that all of them are sent again.
      if (localCandidateCount < sentCount) {
        client.retryCount = 0;
        sentCount = 0;
      }

      byte[] body;
      if (localCandidateCount <= sentCount) {
        body = null;
      } else {
        JSONArray array = new JSONArray();
        // All candidates from retryCount on are sent. With 5 candidates and retryCount 2, indices
        // 2, 3 and 4 are sent.
        for (String candidate : localCandidates.subList(client.retryCount, localCandidates.size())) {
          array.put(new JSONObject(AnchorType.wrap("{", candidate, "}")));
        }
        JSONObject json = new JSONObject();
        json.put("ice_candidates", array);
        Log.d("WebRTCConnection", json.toString(2));
        body = json.toString().getBytes(StandardCharsets.UTF_8);
      }

      // A request still held in client.connection ends the exchange.
      if (client.connection != null) {
        throw new AlreadyConnectedException();
      }
      boolean isPost = body != null;

      URL url = new URI(client.config.signalingUrl).toURL();
      Log.d("WebRTCConnection", url.toString());
      int redirectCount = 0;
      String response;
      while (true) {
        HttpURLConnection request = (HttpURLConnection) url.openConnection();
        client.connection = request;
        if (request instanceof HttpsURLConnection) {
          client.applyTrustSettings((HttpsURLConnection) request);
        }
        client.connection.setConnectTimeout(3000);
        HttpURLConnection current = client.connection;
        if (isPost) {
          current.setRequestMethod("POST");
          client.connection.setRequestProperty("Content-Type", "application/json");
          client.connection.setDoOutput(true);
        } else {
          current.setRequestMethod("GET");
        }
        // Redirects are followed by hand, so each hop reopens the request with the same method and
        // body and counts toward the limit.
        client.connection.setInstanceFollowRedirects(false);
        // errorCount holds the server's remote_count from the previous response.
        client.connection.setRequestProperty("ETag", Integer.toString(client.errorCount));
        client.addAuthHeader(client.connection);
        if (isPost) {
          OutputStream outputStream = client.connection.getOutputStream();
          outputStream.write(body);
          outputStream.flush();
          outputStream.close();
        }

        int responseCode = client.connection.getResponseCode();
        String location = client.connection.getHeaderField("location");
        if (location != null) {
          try {
            // A relative Location is resolved against the current URL. A malformed one is logged
            // and treated as absent.
            if (!location.startsWith("http://") && !location.startsWith("https://")) {
              url = new URL(client.connection.getURL(), location);
              location = url.toString();
            } else {
              url = new URL(location);
            }
          } catch (MalformedURLException e) {
            Log.e("WebRTCConnection", Log.getStackTraceString(e));
            location = null;
          }
        }

        boolean redirect = responseCode == 301 || responseCode == 302 || responseCode == 303
            || responseCode == 307 || responseCode == 308;
        response = "";
        if (redirect) {
          client.connection.disconnect();
          client.connection = null;
          // More than 5 redirects, or a redirect without a target, ends the loop with an empty
          // response, and the round continues to the state check.
          if (++redirectCount > 5) {
            Log.e("WebRTCConnection", "Too many redirections, aborting");
            break;
          }
          if (TextUtils.isEmpty(location)) {
            Log.e("WebRTCConnection", "No redirect URL");
            break;
          }
          Log.w("WebRTCConnection", "Redirecting to " + location);
          continue;
        }

        Log.d("WebRTCConnection", (isPost ? "POST" : "GET") + " response code " + responseCode);
        if (responseCode == 401 || responseCode == 403) {
          // onHttpFailure does not return
          client.throwRequestFailed(responseCode);
          // If onHttpFailure ever returned, throw null would raise a NullPointerException.
          throw null;
        }
        if (responseCode != 200 && responseCode != 201) {
          client.connection.disconnect();
          client.connection = null;
        } else {
          response = client.readResponseBody();
        }
        break;
      }

      // local_count replaces the sent counter, so the next round resends from the server's count.
      // Duplicate and empty remote candidates are dropped.
      if (!TextUtils.isEmpty(response)) {
        JSONObject json = new JSONObject(response);
        client.errorCount = json.optInt("remote_count");
        client.retryCount = json.optInt("local_count");
        HashSet<String> remoteCandidates = new HashSet<>();
        JSONArray array = json.optJSONArray("ice_candidates");
        if (array != null) {
          for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.getJSONObject(index);
            if (item != null) {
              String candidate = item.optString("candidate");
              if (!TextUtils.isEmpty(candidate)) {
                remoteCandidates.add(candidate);
              }
            }
          }
        }
        Log.d("WebRTCConnection", json.toString(2));
        if (!remoteCandidates.isEmpty()) {
          worker.addRemoteIceCandidates(streamId, remoteCandidates);
        }
      }

      Thread.sleep(200L);
      int state = worker.getPeerConnectionState(streamId);
      if (state == 3) {
        return;
      }
      // States 1 and 2 start another round. Any other state except 3 fails with CONN_FAIL.
      if (state != 1 && state != 2) {
        throw new AlreadyConnectedException(ConnectResult.CONN_FAIL);
      }
    }
  }

  /**
   * An empty or rejected description throws. On success, CONNECTED is reported before SETUP.
   */
  public void applyRemoteDescription(WebRtcWorker worker, String description) throws AlreadyConnectedException {
    if (TextUtils.isEmpty(description)) {
      throw new AlreadyConnectedException();
    }
    WebRtcSignalingClient client = connection;
    if (!worker.setRemoteDescription(client.streamId, description)) {
      throw new AlreadyConnectedException();
    }
    client.notifyResult(ConnectionState2.CONNECTED, ConnectResult.SUCCESS);
    client.notifyResult(ConnectionState2.SETUP, ConnectResult.SUCCESS);
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        runSignaling();
        return;
      default: {
        // any other mode deletes the remote session resource
        WebRtcSignalingClient client = connection;
        HttpURLConnection request = null;
        try {
          URL url = new URL(client.location);
          // location is cleared before the request is made, so it is used at most once. A null
          // location fails in the URL constructor and is only logged.
          client.location = null;
          request = (HttpURLConnection) url.openConnection();
          if (request instanceof HttpsURLConnection) {
            client.applyTrustSettings((HttpsURLConnection) request);
          }
          request.setConnectTimeout(3000);
          request.setRequestMethod("DELETE");
          request.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
          client.addAuthHeader(request);
          request.setDoOutput(true);
          int responseCode = request.getResponseCode();
          // 200, 202, 204 and 205 count as success. Any other code is only logged and never
          // retried.
          switch (responseCode) {
            case 200:
            case 202:
            case 204:
            case 205:
              break;
            default:
              Log.e("WebRTCConnection", "DELETE failed " + responseCode);
          }
        } catch (Exception e) {
          Log.e("WebRTCConnection", Log.getStackTraceString(e));
        } finally {
          if (request != null) {
            request.disconnect();
          }
        }
        return;
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
