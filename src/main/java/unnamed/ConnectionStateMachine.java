/*
 * Runs one of five short coroutine bodies chosen by the id byte, each bound to a different target
 * object held in obj. create copies the id and target into a new instance for a given
 * continuation, and invoke calls create and then runs invokeSuspend with Unit at once. Each body
 * first rethrows a failed result, then does one job: reset a holder; load or build a streaming
 * connection and publish it, and the device's host names, into a view model's state; refresh an
 * NDI flag in a connections store; show a toast; or load or build a video filter into a layer
 * state. Every state write is a read, copy and compareAndSet retry loop on a MutableStateFlow.
 */
package unnamed;

import com.softvelum.larixbroadcaster.web.R;
import com.dorsara.streamer.entity.Connection;
import com.dorsara.streamer.entity.IncomingConnection;
import com.dorsara.streamer.entity.VideoFilterConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The id decides both the cast applied to obj and the body that runs, so the case numbers in
 * create and invokeSuspend must stay matched: 0 is a holder to reset, 1 a stream view model, 2 a
 * connections store, 3 a connection manager, and any other id filter callbacks.
 */
public final class ConnectionStateMachine extends SuspendLambdaBase implements SingleArgFunction {
    public final byte id;
    public final Object obj;

    public ConnectionStateMachine(Object obj, Continuation continuation, byte id) {
        super(1, continuation);
        this.id = id;
        this.obj = obj;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        // Builds a fresh instance with the same target and id for the given continuation. Any id
        // above 3 falls to the default and comes back as 4, which still selects the default body.
        switch (this.id) {
            case 0: {
                return new ConnectionStateMachine((StateHolder2) this.obj, continuation, (byte) 0);
            }
            case 1: {
                return new ConnectionStateMachine((StreamViewModel) this.obj, continuation, (byte) 1);
            }
            case 2: {
                return new ConnectionStateMachine((ConnectionsStore) this.obj, continuation, (byte) 2);
            }
            case 3: {
                return new ConnectionStateMachine((ConnectionManager) this.obj, continuation, (byte) 3);
            }
            default: {
                return new ConnectionStateMachine((FilterCallbacks) this.obj, continuation, (byte) 4);
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        final Continuation continuation = (Continuation) o;
        // Every case does the same thing: it creates a fresh instance and runs its body at once
        // with Unit. The body's own return value is dropped, and Unit is returned.
        switch (this.id) {
            case 0: {
                ((ConnectionStateMachine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ConnectionStateMachine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((ConnectionStateMachine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ((ConnectionStateMachine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((ConnectionStateMachine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.id) {
            case 0: {
                // Rethrows the failure carried by o, if there is one, before the target is
                // touched.
                ResultChecks.throwOnFailure(o);
                ((StateHolder2) this.obj).reset();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(o);
                final StreamViewModel streamViewModel = (StreamViewModel) this.obj;
                final MutableStateFlow state = streamViewModel.state;
                final boolean localTarget = streamViewModel.localTarget;
                // A connectionId above zero means a stored record. It is fetched by that id from
                // the incoming box when localTarget is set, otherwise from the connection box, and
                // it replaces any cached connection. A zero id keeps the cached connection and
                // marks the form as new in the copy below.
                final long reconnectDelay = streamViewModel.connectionId;
                if (reconnectDelay > 0L) {
                    streamViewModel.connection = (Connection) (localTarget ? streamViewModel.incomingBox : streamViewModel.connectionBox).get(reconnectDelay);
                }
                Connection connection = streamViewModel.connection;
                // With no stored or cached connection, a default of the right kind is built and
                // cached on the view model so later runs reuse it. In NDI mode an outgoing
                // connection gets the fixed ndi URL.
                if (connection == null) {
                    if (localTarget) {
                        connection = new IncomingConnection();
                        ConnectionHelper.configureConnection(connection);
                    } else {
                        connection = new Connection();
                        ConnectionHelper.configureConnection(connection);
                        if (streamViewModel.ndiMode) {
                            connection.setUrl("ndi://larix");
                        }
                    }
                    streamViewModel.connection = connection;
                }
                final String url = TextUtil.orEmpty(connection.getUrl());
                // Incoming connections carry their own buffering value; every other kind uses 500.
                final int timeout = connection instanceof IncomingConnection ? ((IncomingConnection) connection).getBuffering() : 500;
                // getAuth (the platform type's ordinal) must lie within ENTRIES, or the array lookup throws.
                final PlatformType platformType = ((PlatformType[]) CollectionArrays.toArray(PlatformTypeEntries.ENTRIES, new PlatformType[0]))[connection.getAuth()];
                Object value;
                StreamSettings2 settings;
                int keyLengthIndex;
                // Retry loop: read the current settings, build a copy filled from the connection,
                // and compareAndSet it. If another writer changed the state in between, the loop
                // reads again, so no update is lost. The key-length index is recomputed on each
                // pass; for example, a pbkeylen of 16 gives 0.
                do {
                    value = state.getValue();
                    settings = (StreamSettings2) value;
                    final int keyLength = connection.getPbkeylen();
                    // 24 -> 1, 32 -> 2, anything else -> 0
                    keyLengthIndex = keyLength != 24 ? keyLength != 32 ? 0 : 2 : 1;
                } while (!state.compareAndSet(value, StreamSettings2.copy(settings, reconnectDelay == 0L,
                        streamViewModel.localTarget, streamViewModel.ndiMode, streamViewModel.requiresAuth, false, false,
                        TextUtil.orEmpty(connection.getName()), url, connection.getMode(),
                        TargetParser.parse(url, localTarget), null, platformType, SettingIndexes.ofPlatform(platformType),
                        TextUtil.orEmpty(connection.getUsername()), TextUtil.orEmpty(connection.getPassword()), null,
                        connection.getSrtMode(), connection.getLatency(), connection.getMaxbw(),
                        connection.getPbkeylen(), keyLengthIndex, connection.getRetransmitalgo(),
                        TextUtil.orEmpty(connection.getPassphrase()), null, TextUtil.orEmpty(connection.getStreamid()),
                        null, SettingIndexes.ofConnectMode(connection.getListenerMaxConnections()), null, connection.getRistProfile(),
                        TextUtil.orEmpty(connection.getPassword()), TextUtil.orEmpty(connection.getMachinename()),
                        TextUtil.orEmpty(connection.getGroup()), TextUtil.orEmpty(connection.getDiscovery()),
                        TextUtil.orEmpty(connection.getMetadata()), timeout, 704778464, 0)));
                // Collects the host name of every address on each non-loopback interface and logs
                // each interface name and address. InetAddress.getHostName may do a reverse name
                // lookup, so this step can be slow.
                final ArrayList<String> hostNames = new ArrayList<>();
                try {
                    final Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                    while (interfaces.hasNext()) {
                        final NetworkInterface networkInterface = interfaces.next();
                        if (!networkInterface.isLoopback()) {
                            final Iterator<InetAddress> addresses = Collections.list(networkInterface.getInetAddresses()).iterator();
                            while (addresses.hasNext()) {
                                final InetAddress address = addresses.next();
                                LogTree.debug(new Object[] { networkInterface.getDisplayName(), address.getHostAddress() });
                                hostNames.add(address.getHostName());
                            }
                        }
                    }
                } catch (SocketException ex) {
                    // interfaces unavailable: keep the host names found so far
                }
                // The second retry loop re-reads the latest state, which already holds the first
                // copy, and copies it again with the collected host names.
                Object latest;
                do {
                    latest = state.getValue();
                } while (!state.compareAndSet(latest, StreamSettings2.copy((StreamSettings2) latest, false, false,
                        false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0,
                        0, null, null, null, null, 0, hostNames, 0, null, null, null, null, null, 0, -536870913, 31)));
                return Unit.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(o);
                // Publishes into the connections state whether the enabled feature set contains
                // NDI, using the same compareAndSet retry loop.
                final MutableStateFlow state = ((ConnectionsStore) this.obj).state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, ConnectionsState.copy$default((ConnectionsState) value,
                        ConnectionFeatureGate.enabledFeatures().contains(LicenseType.NDI), null, 0, false, false, null,
                        false, false, null, false, null, 2046)));
                return Unit.INSTANCE;
            }
            case 3: {
                ResultChecks.throwOnFailure(o);
                // Shows the bluetooth_connected string resource as a toast through the connection
                // manager.
                ToastHelper.showToastRes((ConnectionManager) this.obj, R.string.bluetooth_connected);
                return Unit.INSTANCE;
            }
            default: {
                ResultChecks.throwOnFailure(o);
                final FilterCallbacks filterCallbacks = (FilterCallbacks) this.obj;
                // A filterId above zero loads the stored filter by that id. A zero id keeps any
                // cached filter and is passed below as the new-filter flag.
                final long filterId = filterCallbacks.filterId;
                if (filterId > 0L) {
                    filterCallbacks.filter = (VideoFilterConfig) filterCallbacks.filterBox.get(filterId);
                }
                VideoFilterConfig filter = filterCallbacks.filter;
                // With no stored or cached filter, a default one is created, given the callbacks'
                // filter type and a new UUID, and cached so later runs edit the same object.
                if (filter == null) {
                    filter = new VideoFilterConfig(0L, null, null, 0, false, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 262143, null);
                    filter.setType(filterCallbacks.filterType);
                    filter.setUuid(UuidUtil.newUuid());
                    filterCallbacks.filter = filter;
                }
                // Copies the filter's name, type, drawOn, colour and nine mixing factors into the
                // layer state. Each float becomes text through String.valueOf, so 1.0F shows as
                // "1.0" and 0.5F as "0.5".
                final MutableStateFlow state = filterCallbacks.state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, LayerState.copy((LayerState) value, filterId == 0L, false,
                        false, TextUtil.orEmpty(filter.getName()), filter.getType(), filter.getDrawOn(),
                        String.valueOf(filter.getRed()), String.valueOf(filter.getGreen()),
                        String.valueOf(filter.getBlue()), String.valueOf(filter.getRedToRed()),
                        String.valueOf(filter.getRedToGreen()), String.valueOf(filter.getRedToBlue()),
                        String.valueOf(filter.getGreenToRed()), String.valueOf(filter.getGreenToGreen()),
                        String.valueOf(filter.getGreenToBlue()), String.valueOf(filter.getBlueToRed()),
                        String.valueOf(filter.getBlueToGreen()), String.valueOf(filter.getBlueToBlue()), 156)));
                return Unit.INSTANCE;
            }
        }
    }
}
