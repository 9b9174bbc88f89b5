/*
 * Backs the connection editor form. The form's values, validation errors and dialog flags live in
 * one StreamSettings2 held by the state flow, and every change replaces it through a compareAndSet
 * retry on StreamSettings2.copy. The onXChange setters and setUrl write single fields, and
 * updateProtocol re-derives the protocol and the key-length picker from the stored URI.
 * handleAction processes intents: pasted text, save, delete request and confirmation, back
 * navigation and dialog dismissal. On save the form is validated, copied into the Connection held
 * in connection and put into the ObjectBox box for its class, then connectionsChanged is emitted.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;
import io.objectbox.Box;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StreamViewModel extends BaseViewModel {
    /**
     * Passed to protocol detection and URL parsing. When true, a WebRTC token is never saved as
     * the password.
     */
    public final boolean localTarget;
    public final boolean ndiMode;
    /**
     * Set from config.forceWebRtc. When true, pasted text is accepted only if its scheme is
     * WebRTC.
     */
    public final boolean requiresAuth;
    /**
     * Zero is treated as a new connection: the first entry saved into an empty box becomes active,
     * and ConfirmDelete does nothing.
     */
    public final long connectionId;
    /**
     * The entity the form edits. While it is null, paste is ignored, and save and back still
     * update flags but touch no box.
     */
    public Connection connection;
    /**
     * IncomingConnection entities go to incomingBox; every other Connection goes here.
     */
    public final Box connectionBox;
    public final Box incomingBox;
    /** The form state under the name the screen's field callbacks read it by; the same flow as state. */
    public final MutableStateFlow uiState = this.state;

    public StreamViewModel(StreamConfig config, Context scope) {
        super(scope);
        // Both boxes come from the shared StreamerUtils.boxStore. The launched
        // ConnectionStateMachine receives this view model.
        this.connectionBox = StreamerUtils.boxStore.boxFor(Connection.class);
        this.incomingBox = StreamerUtils.boxStore.boxFor(IncomingConnection.class);
        this.localTarget = config.isTalkback;
        this.ndiMode = config.isNdi;
        this.requiresAuth = config.forceWebRtc;
        this.connectionId = config.id;
        launch(new ConnectionStateMachine(this, null, (byte) 1));
    }

    public final void setUrl(String sanitizedUrl) {
        // Stores a URL in field 9, the URI. For SRT only scheme, host and port are kept, and
        // parseSrtUri spreads the query into the other fields.
        ProtocolType newProtocol = ComposableLambdaFactory.detectProtocol(sanitizedUrl, localTarget);
        MutableStateFlow state = this.state;
        if (newProtocol == ProtocolType.SRT) {
            try {
                // new URI throws URISyntaxException on malformed text. The catch then stores the
                // text unchanged and skips query parsing.
                URI uri = new URI(sanitizedUrl);
                // Keep only scheme, host and port; the query is applied field by field below
                URI newUri = new URI(uri.getScheme(), null, uri.getHost(), uri.getPort(), null, null, null);
                String urlString = newUri.toString();
                Object value;
                // Field n counts the constructor's parameters from 0, as in createDefaultState,
                // and copy takes no values for fields 0 and 1. In the second-to-last argument, a
                // cleared bit n makes field n take the passed value and a set bit keeps the
                // current one. The last argument does the same for fields 32 to 36. Here -513 is
                // ~(1 << 9), so only field 9 changes. The loop rereads and retries when another
                // writer replaced the value first, so no concurrent edit is lost.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, urlString, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -513, 31)));
            } catch (URISyntaxException e) {
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, sanitizedUrl, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -513, 31)));
                return;
            }
            // Runs after the stripped URI is stored. It hands the full original text and seven
            // UrlFieldCallback objects, tagged 0 to 6, to the parser.
            StreamerUtils.parseSrtUri(sanitizedUrl, new UrlFieldCallback(this, (byte) 0), new UrlFieldCallback(this, (byte) 1), new UrlFieldCallback(this, (byte) 2), new UrlFieldCallback(this, (byte) 3), new UrlFieldCallback(this, (byte) 4), new UrlFieldCallback(this, (byte) 5), new UrlFieldCallback(this, (byte) 6));
            return;
        }
        // Any protocol other than SRT stores the URL exactly as given.
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, sanitizedUrl, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -513, 31)));
    }

    /**
     * Reads the URI only from the state, so callers store the URI first; setUrl and onUriChange
     * both run before it.
     */
    public final void updateProtocol() {
        MutableStateFlow state = this.state;
        String uri = ((StreamSettings2) state.getValue()).uri;
        boolean localTarget = this.localTarget;
        ProtocolType newProtocol = ComposableLambdaFactory.detectProtocol(uri, localTarget);
        ByteTagged logger = LoggerHolder.logger;
        Objects.toString(((StreamSettings2) state.getValue()).protocol);
        newProtocol.toString();
        Object[] args = new Object[0];
        logger.getClass();
        ByteTagged.log(args);
        // Switching into RTMP from another protocol resets the CDN to DEFAULT with its option
        // index and empties username and password, which are fields 13 to 16 (mask -122881).
        if (newProtocol == ProtocolType.RTMP && newProtocol != ((StreamSettings2) state.getValue()).protocol) {
            Object value;
            do {
                value = state.getValue();
            } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, PlatformType.DEFAULT, ButtonRenderer.defaultOption(PlatformType.DEFAULT), "", "", null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -122881, 31)));
        }
        Object current;
        ProtocolType protocol;
        int pbkeylen;
        // Writes the detected protocol to field 11 and the key-length picker index to field 22. A
        // pbkeylen of 24 gives 1, 32 gives 2, and anything else gives 0; the default 16 gives 0.
        do {
            current = state.getValue();
            protocol = ComposableLambdaFactory.detectProtocol(((StreamSettings2) state.getValue()).uri, localTarget);
            pbkeylen = ((StreamSettings2) state.getValue()).pbkeylen;
        } while (!state.compareAndSet(current, StreamSettings2.copy((StreamSettings2) current, false, false, false, false, false, false, null, null, 0, protocol, null, null, 0, null, null, null, 0, 0, 0, 0, pbkeylen != 24 ? pbkeylen != 32 ? 0 : 2 : 1, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -4196353, 31)));
    }

    @Override
    public final Object createInitialState() {
        // Each view model starts from a fresh default form.
        return createDefaultState();
    }

    @Override
    public final Object handleAction(Object obj, Continuation continuation) {
        // Dispatches on the intent's class. A null intent, or one of any class not listed, reaches
        // ErrorReporter2.reportUnhandled and yields null instead of Unit.
        ConnectionIntent intent = (ConnectionIntent) obj;
        if (intent != null) {
            boolean ndiMode = this.ndiMode;
            boolean localTarget = this.localTarget;
            Unit unit = Unit.INSTANCE;
            if (intent instanceof UriClipData) {
                String text = ((UriClipData) intent).clip;
                if (this.connection != null) {
                    String sanitizedUrl = StringUtils.trim(text).toString();
                    // A paste fills the URI only outside NDI mode, only while the URI field is
                    // still empty, and only when the trimmed text is non-empty. A paste into a
                    // filled field is ignored.
                    if (!ndiMode && ((StreamSettings2) this.state.getValue()).uri.length() == 0 && sanitizedUrl.length() > 0) {
                        UrlInfo urlInfo = UrlInfo.parse(sanitizedUrl, localTarget, false);
                        String url = urlInfo.url;
                        // The parsed URL must be non-empty. When requiresAuth is set, the scheme
                        // must also be WebRTC.
                        if (url != null && url.length() != 0 && (!this.requiresAuth || UrlInfo.isWebRtc(urlInfo.scheme))) {
                            // setUrl must run first, because updateProtocol reads the URI back
                            // from the state.
                            setUrl(sanitizedUrl);
                            updateProtocol();
                            return unit;
                        }
                    }
                }
                return unit;
            }
            Box connectionBox = this.connectionBox;
            Box incomingBox = this.incomingBox;
            long connectionId = this.connectionId;
            MutableStateFlow state = this.state;
            if (intent instanceof SaveConnection) {
                // Validate the form before anything is stored
                UrlInfo urlInfo = UrlInfo.parse(((StreamSettings2) state.getValue()).uri, localTarget, false);
                // EmptyFilter.INSTANCE stands for "no error" in all four error slots. Save
                // proceeds only when each slot is still an EmptyFilter.
                CodecProfileLabel urlError = UrlValidator.validate(urlInfo);
                CodecProfileLabel noError = EmptyFilter.INSTANCE;
                CodecProfileLabel authError;
                // An RTMP URL whose CDN needs credentials is rejected when either the username or
                // the password is empty.
                if (UrlInfo.isRtmp(urlInfo.scheme) && ButtonRenderer.needsCredentials(((StreamSettings2) state.getValue()).cdn)
                        && (((StreamSettings2) state.getValue()).username.length() == 0 || ((StreamSettings2) state.getValue()).password.length() == 0)) {
                    authError = AuthOnlyStrategy.INSTANCE;
                } else {
                    authError = noError;
                }
                CodecProfileLabel passphraseError;
                CodecProfileLabel streamidError;
                if ("srt".equalsIgnoreCase(urlInfo.scheme)) {
                    int length = ((StreamSettings2) state.getValue()).passphrase.length();
                    // Passphrase lengths 1 to 9 get ShortLatencyStrategy and lengths over 80 get
                    // LongLatencyStrategy, while 0 and 10 to 80 pass. Example: 5 characters is
                    // rejected and 12 passes.
                    passphraseError = 1 <= length && length < 10 ? new ShortLatencyStrategy() : ((StreamSettings2) state.getValue()).passphrase.length() > 80 ? new LongLatencyStrategy() : noError;
                    // A stream id over 512 characters is rejected.
                    streamidError = ((StreamSettings2) state.getValue()).streamid.length() > 512 ? new StreamIdTooLong() : noError;
                } else {
                    // Schemes other than SRT get neither a passphrase nor a stream id error.
                    passphraseError = noError;
                    streamidError = passphraseError;
                }
                // RIST checks run only when the URL itself passed, and any failure replaces
                // urlError.
                if ("rist".equalsIgnoreCase(urlInfo.scheme) && urlError instanceof EmptyFilter) {
                    // Profile 0 rejects an odd port
                    if (((StreamSettings2) state.getValue()).ristProfile == 0 && urlInfo.port % 2 != 0) {
                        urlError = RistDefaultStrategy.INSTANCE;
                    } else {
                        String url = urlInfo.url;
                        if (url != null) {
                            Uri parse = Uri.parse(url);
                            parse.getClass();
                            Set<String> queryParameterNames = parse.getQueryParameterNames();
                            // The aes-type value must parse to 128, 192 or 256. An empty value
                            // fails, and a non-numeric one parses to 0 and fails. Example:
                            // aes-type=192 passes and aes-type=100 fails.
                            if (queryParameterNames.contains("aes-type")) {
                                String queryParameter = parse.getQueryParameter("aes-type");
                                if (queryParameter != null && queryParameter.length() != 0) {
                                    int aesType = IntParser.toIntOrDefault(0, queryParameter);
                                    if (aesType != 128 && aesType != 192 && aesType != 256) {
                                        urlError = InvalidAesStrategy.INSTANCE;
                                    }
                                } else {
                                    urlError = InvalidAesStrategy.INSTANCE;
                                }
                            } else if (queryParameterNames.contains("secret")) {
                                urlError = SecretStrategy.INSTANCE;
                            }
                        }
                    }
                }
                // All four errors are written in one update to fields 12, 17, 25 and 27, so errors
                // from an earlier attempt are cleared.
                Object expected;
                do {
                    expected = state.getValue();
                } while (!state.compareAndSet(expected, StreamSettings2.copy((StreamSettings2) expected, false, false, false, false, false, false, null, null, 0, null, urlError, null, 0, null, null, authError, 0, 0, 0, 0, 0, 0, null, passphraseError, null, streamidError, 0, null, 0, null, null, null, null, null, 0, -167907329, 31)));
                // Storing happens only when every check passed. Otherwise the errors stay on the
                // form and nothing is emitted.
                if (urlError instanceof EmptyFilter && authError instanceof EmptyFilter && passphraseError instanceof EmptyFilter && streamidError instanceof EmptyFilter) {
                    Connection managedConnection = this.connection;
                    if (managedConnection != null) {
                        StreamSettings2 settings = (StreamSettings2) state.getValue();
                        String mainAppName = settings.name;
                        String ndiOptions = settings.discovery;
                        String ndiMachineName = settings.machineName;
                        String ndiGroupName = settings.group;
                        String password = settings.password;
                        String username = settings.username;
                        PlatformType cdn = settings.cdn;
                        int sourceSelectionAlgorithm = settings.retransmitAlgo;
                        String streamid = settings.streamid;
                        String passphrase = settings.passphrase;
                        int keyLengthValue = settings.pbkeylen;
                        String ndiDescription = settings.metadata;
                        // A blank name falls back to the URL's default name. In NDI mode it falls
                        // back to the metadata text instead, or to "NDI" when that is empty too.
                        String connectionName = StringUtils.trim(mainAppName).toString();
                        if (connectionName.length() == 0) {
                            if (!ndiMode) {
                                connectionName = urlInfo.defaultName;
                            } else {
                                connectionName = ndiDescription.length() == 0 ? "NDI" : ndiDescription;
                            }
                        }
                        managedConnection.setName(connectionName);
                        // In NDI mode the entity's stored URL is left as it was.
                        if (!ndiMode) {
                            managedConnection.setUrl(urlInfo.url);
                        }
                        managedConnection.setMode(settings.mode);
                        // Settings specific to SRT are taken from the form only for an srt scheme;
                        // other schemes get the fixed values below.
                        boolean equalsIgnoreCase = "srt".equalsIgnoreCase(urlInfo.scheme);
                        managedConnection.setSrtMode(equalsIgnoreCase ? settings.srtMode : 0);
                        // Key length falls back to 16 unless the scheme is SRT and the value is in
                        // ConnectionHelper.BIT_DEPTHS.
                        if (!equalsIgnoreCase || !ConnectionHelper.BIT_DEPTHS.contains(keyLengthValue)) {
                            keyLengthValue = 16;
                        }
                        managedConnection.setPbkeylen(keyLengthValue);
                        managedConnection.setPassphrase(equalsIgnoreCase && !StringUtils.isBlank(passphrase) ? passphrase : null);
                        managedConnection.setStreamid(equalsIgnoreCase && !StringUtils.isBlank(streamid) ? streamid : null);
                        int latency;
                        // A latency of 0 or less saves as 2000, and a maxbw of 0 or less saves as
                        // 0.
                        if (!equalsIgnoreCase || (latency = settings.latency) <= 0) {
                            latency = 2000;
                        }
                        managedConnection.setLatency(latency);
                        int maxbw;
                        if (!equalsIgnoreCase || (maxbw = settings.maxbw) <= 0) {
                            maxbw = 0;
                        }
                        managedConnection.setMaxbw(maxbw);
                        // The retransmission algorithm must be in ConnectionHelper.CHANNEL_COUNTS,
                        // else it saves as 1. For SRT the listener count is passed through
                        // ButtonRenderer.mapCongestionControl; otherwise it saves as 1.
                        managedConnection.setRetransmitalgo(equalsIgnoreCase && ConnectionHelper.CHANNEL_COUNTS.contains(Integer.valueOf(sourceSelectionAlgorithm)) ? sourceSelectionAlgorithm : 1);
                        managedConnection.setListenerMaxConnections(equalsIgnoreCase ? ButtonRenderer.mapCongestionControl(settings.listenerMaxConn) : 1);
                        // RTMP stores the CDN ordinal as auth and keeps username and password only
                        // when the CDN needs credentials. RTSP stores non-blank credentials with
                        // auth 0. Every other scheme clears them.
                        if (UrlInfo.isRtmp(urlInfo.scheme)) {
                            boolean hasCdn = ButtonRenderer.needsCredentials(cdn);
                            managedConnection.setAuth(cdn.ordinal());
                            managedConnection.setUsername(hasCdn ? username : null);
                            managedConnection.setPassword(hasCdn ? password : null);
                        } else if (UrlInfo.isRtsp(urlInfo.scheme)) {
                            managedConnection.setAuth(0);
                            managedConnection.setUsername(StringUtils.isBlank(username) ? null : username);
                            managedConnection.setPassword(StringUtils.isBlank(password) ? null : password);
                        } else {
                            managedConnection.setAuth(0);
                            managedConnection.setUsername(null);
                            managedConnection.setPassword(null);
                            // A non-blank token goes into the password column only for a WebRTC
                            // scheme while localTarget is false.
                            if (UrlInfo.isWebRtc(urlInfo.scheme) && !localTarget) {
                                String webrtcApiKey = settings.token;
                                managedConnection.setPassword(StringUtils.isBlank(webrtcApiKey) ? null : webrtcApiKey);
                            }
                        }
                        // The RIST profile is taken from the form only for rist, else it saves as
                        // 1. The four NDI fields are kept only in NDI mode and only when
                        // non-blank; otherwise they are null.
                        managedConnection.setRistProfile("rist".equalsIgnoreCase(urlInfo.scheme) ? settings.ristProfile : 1);
                        managedConnection.setMetadata(ndiMode && !StringUtils.isBlank(ndiDescription) ? ndiDescription : null);
                        managedConnection.setGroup(ndiMode && !StringUtils.isBlank(ndiGroupName) ? ndiGroupName : null);
                        managedConnection.setMachinename(!ndiMode || StringUtils.isBlank(ndiMachineName) ? null : ndiMachineName);
                        managedConnection.setDiscovery(!ndiMode || StringUtils.isBlank(ndiOptions) ? null : ndiOptions);
                        if (managedConnection instanceof IncomingConnection) {
                            IncomingConnection incomingConnection = (IncomingConnection) managedConnection;
                            int buffering = settings.buffering;
                            // Buffering outside 100 to 3000 saves as 500. Example: 50 and 3001
                            // become 500, while 3000 is kept.
                            incomingConnection.setBuffering(100 > buffering || buffering >= 3001 ? 500 : buffering);
                            // A new connection saved into an empty box is marked active, so the
                            // first entry of each kind starts active.
                            if (incomingBox.isEmpty() && connectionId == 0L) {
                                managedConnection.setActive(true);
                            }
                            incomingBox.put(managedConnection);
                        } else {
                            if (connectionBox.isEmpty() && connectionId == 0L) {
                                managedConnection.setActive(true);
                            }
                            connectionBox.put(managedConnection);
                        }
                    }
                    // Clears the field-5 flag after a passing save, even when connection was null.
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -33, 31))) {
                    }
                    // emit receives the caller's continuation. If it suspends, the
                    // COROUTINE_SUSPENDED marker is passed straight back, and emit later resumes
                    // the caller itself.
                    Object result = ConnectionSignals.connectionsChanged.emit(true, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return unit;
            }
            if (intent instanceof RequestDelete) {
                Object value;
                // Sets only the field-6 flag. ConfirmDelete does the removal, and DismissDialog
                // clears fields 6 and 7.
                while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, true, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -65, 31))) {
                }
                return unit;
            }
            if (intent instanceof ConfirmDelete) {
                // Only a stored connection, with an id above 0, is removed from the box matching
                // its class. For a new one, ConfirmDelete changes nothing, not even the flags.
                if (connectionId > 0L) {
                    Connection managedConnection = this.connection;
                    if (managedConnection != null) {
                        if (managedConnection instanceof IncomingConnection) {
                            incomingBox.remove(managedConnection);
                        } else {
                            connectionBox.remove(managedConnection);
                        }
                    }
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -33, 31))) {
                    }
                }
                return unit;
            }
            if (intent instanceof NavigateBack) {
                // Leave directly unless the form differs from the stored connection
                unchanged: {
                    // With discard set, or with no connection, the comparison is skipped and only
                    // the field-5 flag is cleared.
                    if (!((NavigateBack) intent).discard) {
                        Connection managedConnection = this.connection;
                        if (managedConnection != null) {
                            // A new connection counts as unchanged while its URI is blank. Once
                            // any URI is typed, it is treated as changed.
                            if (managedConnection.getId() == 0L) {
                                if (StringUtils.isBlank(((StreamSettings2) state.getValue()).uri)) {
                                    break unchanged;
                                }
                            } else {
                                StreamSettings2 settings = (StreamSettings2) state.getValue();
                                String savedName = IntParser.orEmpty(managedConnection.getName());
                                String name = settings.name;
                                String password = settings.password;
                                String username = settings.username;
                                String uri = settings.uri;
                                // Stored nulls compare as empty strings through IntParser.orEmpty.
                                // Buffering is compared only for incoming connections, and the NDI
                                // fields only in NDI mode.
                                if (savedName.equals(name) && IntParser.orEmpty(managedConnection.getUrl()).equals(uri)
                                        && managedConnection.getMode() == settings.mode
                                        && (!(managedConnection instanceof IncomingConnection)
                                        || ((IncomingConnection) managedConnection).getBuffering() == settings.buffering)
                                        && (!ndiMode || IntParser.orEmpty(managedConnection.getMetadata()).equals(settings.metadata)
                                        && IntParser.orEmpty(managedConnection.getGroup()).equals(settings.group)
                                        && IntParser.orEmpty(managedConnection.getMachinename()).equals(settings.machineName))) {
                                    // The remaining checks depend on the protocol ordinal detected
                                    // from the form's URI. Ordinal 1 compares auth, username and
                                    // password; 2 compares username and password; 3 compares seven
                                    // SRT values; 4 compares the RIST profile; 5 compares the
                                    // stored password with the token. Any other ordinal adds no
                                    // check.
                                    int ordinal = ComposableLambdaFactory.detectProtocol(uri, localTarget).ordinal();
                                    boolean protocolUnchanged;
                                    if (ordinal == 1) {
                                        protocolUnchanged = managedConnection.getAuth() == settings.cdn.ordinal()
                                                && IntParser.orEmpty(managedConnection.getUsername()).equals(username)
                                                && IntParser.orEmpty(managedConnection.getPassword()).equals(password);
                                    } else if (ordinal == 2) {
                                        protocolUnchanged = IntParser.orEmpty(managedConnection.getUsername()).equals(username)
                                                && IntParser.orEmpty(managedConnection.getPassword()).equals(password);
                                    } else if (ordinal == 3) {
                                        protocolUnchanged = managedConnection.getSrtMode() == settings.srtMode
                                                && managedConnection.getPbkeylen() == settings.pbkeylen
                                                && IntParser.orEmpty(managedConnection.getPassphrase()).equals(settings.passphrase)
                                                && managedConnection.getLatency() == settings.latency
                                                && managedConnection.getMaxbw() == settings.maxbw
                                                && IntParser.orEmpty(managedConnection.getStreamid()).equals(settings.streamid)
                                                && managedConnection.getRetransmitalgo() == settings.retransmitAlgo;
                                    } else if (ordinal == 4) {
                                        protocolUnchanged = managedConnection.getRistProfile() == settings.ristProfile;
                                    } else {
                                        protocolUnchanged = ordinal != 5 || IntParser.orEmpty(managedConnection.getPassword()).equals(settings.token);
                                    }
                                    if (protocolUnchanged) {
                                        break unchanged;
                                    }
                                }
                            }
                            Object value;
                            // A difference sets the field-7 flag (mask -129) and returns without
                            // clearing field 5.
                            while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, true, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -129, 31))) {
                            }
                            return unit;
                        }
                    }
                }
                Object value;
                // An unchanged form, a discard or a missing connection clears the field-5 flag
                // (mask -33).
                while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -33, 31))) {
                }
                return unit;
            }
            if (intent instanceof DismissDialog) {
                Object value;
                // Mask -193 is ~(64 | 128), which clears both dialog flags, fields 6 and 7.
                while (!state.compareAndSet(value = state.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -193, 31))) {
                }
                return unit;
            }
        }
        // Reached for a null intent or for any intent class not handled above.
        ErrorReporter2.reportUnhandled();
        return null;
    }

    /**
     * Stores the index after ButtonRenderer.mapCongestionControl in field 28 (mask -268435457),
     * the listenerMaxConn value that save reads.
     */
    public final void setCongestionControl(int index) {
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.state;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, ButtonRenderer.mapCongestionControl(index), null, 0, null, null, null, null, null, 0, -268435457, 31)));
    }

    /**
     * The defaults match save's fallbacks: latency 2000, key length 16 with picker index 0,
     * retransmission 1, listener count 1, RIST profile 1 and buffering 500. Every error slot
     * starts as EmptyFilter, the protocol starts as UNSUPPORTED, and field 1 is the only flag that
     * starts true.
     */
    public static StreamSettings2 createDefaultState() {
        PlatformType cdn = PlatformType.DEFAULT;
        int platformDefaultAppName = ButtonRenderer.defaultOption(cdn);
        ProtocolType protocol = ProtocolType.UNSUPPORTED;
        EmptyFilter disabledFilter = EmptyFilter.INSTANCE;
        EmptyList recordedBroadcasts = EmptyList.INSTANCE;
        return new StreamSettings2(false, true, false, false, false, false, false, false, "", "", 0, protocol, disabledFilter, cdn, platformDefaultAppName, "", "", disabledFilter, 0, 2000, 0, 16, 0, 1, "", disabledFilter, "", disabledFilter, 1, recordedBroadcasts, 1, "", "", "", "", "", 500);
    }

    // ---- Field setters the connection form binds (viewModel::onXChange); each stores one field of the form
    // ---- state with the same compareAndSet retry as the updates above (inferred from the form's calls).

    /** The connection's name field. */
    public final void onNameChange(String text) {
        // Mask -257 is ~(1 << 8), so only field 8, the name, changes.
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, text, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -257, 31)));
    }

    /** The URI field: the text is stored as typed, its earlier error is cleared and the protocol re-detected
     * from it (inferred from setUrl and updateProtocol). */
    public final void onUriChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, text, 0, null, EmptyFilter.INSTANCE, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -4609, 31)));
        // Must follow the store, because updateProtocol reads the new URI from the state.
        updateProtocol();
    }

    /** The connection's mode (Connection.mode). */
    public final void onModeChange(int mode) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, mode, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -1025, 31)));
    }

    /** The RTMP CDN picker: the index is the PlatformType ordinal (ButtonRenderer.defaultOption). */
    public final void onCdnChange(int index) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // values()[index] throws ArrayIndexOutOfBoundsException outside the enum's range. The
            // index itself goes to field 14, and field 17, the auth error, is reset.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, PlatformType.values()[index], index, null, null, EmptyFilter.INSTANCE, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -155649, 31)));
    }

    /** The login field of an RTMP CDN or RTSP server. */
    public final void onUsernameChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Mask -163841 clears bits 15 and 17, so the username and the auth error change
            // together.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, text, null, EmptyFilter.INSTANCE, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -163841, 31)));
    }

    /** The password field of an RTMP CDN or RTSP server. */
    public final void onPasswordChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Mask -196609 clears bits 16 and 17, so the password and the auth error change
            // together.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, text, EmptyFilter.INSTANCE, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -196609, 31)));
    }

    /** The WebRTC API key field (saved as the connection's password). */
    public final void onTokenChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Mask 2147483647 clears only bit 31, so only the token field changes.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, text, null, null, null, null, 0, 2147483647, 31)));
    }

    /** The SRT type picker: 0 caller, 1 listener, 2 rendezvous. */
    public final void onSrtModeChange(int mode) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // The value is stored unchecked, and save replaces it with 0 unless the scheme is SRT.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, mode, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -262145, 31)));
    }

    /** The SRT latency field; text that is no number stores 0 (saved as 2000). */
    public final void onLatencyChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, IntParser.toIntOrDefault(0, text), 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -524289, 31)));
    }

    /** The SRT maxbw field; text that is no number stores 0. */
    public final void onMaxbwChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, IntParser.toIntOrDefault(0, text), 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -1048577, 31)));
    }

    /** The key-length picker: index 0, 1, 2 stands for 16, 24, 32. */
    public final void onPbkeylenChange(int index) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Writes the key length to field 21 and the picker index to field 22 together (mask
            // -6291457). Example: index 1 stores 24, and updateProtocol maps 24 back to index 1.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, index == 1 ? 24 : index == 2 ? 32 : 16, index, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -6291457, 31)));
    }

    /** The retransmission picker: 0 aggressive, 1 efficient (ConnectionHelper.CHANNEL_COUNTS). */
    public final void onRetransmitalgoChange(int index) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Stored unchecked. Save falls back to 1 for any value outside CHANNEL_COUNTS.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, index, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -8388609, 31)));
    }

    /** The SRT passphrase field; its earlier error is cleared. */
    public final void onPassphraseChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, text, EmptyFilter.INSTANCE, null, null, 0, null, 0, null, null, null, null, null, 0, -50331649, 31)));
    }

    /** The SRT stream id field; its earlier error is cleared. */
    public final void onStreamidChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, text, EmptyFilter.INSTANCE, 0, null, 0, null, null, null, null, null, 0, -201326593, 31)));
    }

    /** The RIST profile picker: 0 simple, 1 main. */
    public final void onRistProfileChange(int index) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // The value is stored unchecked, and save replaces it with 1 unless the scheme is
            // rist.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, index, null, null, null, null, null, 0, -1073741825, 31)));
    }

    /** The NDI machine name field. */
    public final void onMachinenameChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // Fields from 32 up are chosen by the last argument. 30 is 31 with bit 0 cleared, so
            // field 32 changes, while the first mask, -1, keeps every lower field.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, text, null, null, null, 0, -1, 30)));
    }

    /** The NDI group field. */
    public final void onGroupChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, text, null, null, 0, -1, 29)));
    }

    /** The NDI discovery server field. */
    public final void onDiscoveryChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, text, null, 0, -1, 27)));
    }

    /** The NDI metadata (description) field. */
    public final void onMetadataChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, text, 0, -1, 23)));
    }

    /** An incoming connection's buffering field; text that is no number stores 0 (saved as 500). */
    public final void onBufferingChange(String text) {
        MutableStateFlow state = this.state;
        Object value;
        do {
            // The last mask 15 clears bit 4, which selects field 36. The form keeps the raw number
            // until save applies the 100 to 3000 range.
            value = state.getValue();
        } while (!state.compareAndSet(value, StreamSettings2.copy((StreamSettings2) value, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, IntParser.toIntOrDefault(0, text), -1, 15)));
    }
}
