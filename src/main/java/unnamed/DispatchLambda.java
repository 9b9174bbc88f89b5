/*
 * One callable whose behaviour is fixed by the opcode byte given at construction. invoke casts the
 * receiver stored by FunctionReferenceBase, and its own argument, to whatever that opcode expects;
 * a wrong type throws ClassCastException. Opcodes 3 to 22 each edit one part of the
 * StreamSettings2 held in a StreamViewModel's uiState flow, through a read, copy and compareAndSet
 * loop. The other opcodes restart or close a StreamSession's listeners, forward continuations to a
 * Dispatcher, map values, report errors, turn encoded values into label strings, or run a filter
 * test.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchLambda extends FunctionReferenceBase implements ValueCallback {
    /**
     * Branch selector for invoke. Values outside 0 to 28 reach the default case, which returns
     * Boolean.TRUE without reading the receiver or the argument.
     */
    public final byte opcode;

    /**
     * Every argument but opcode goes unchanged to FunctionReferenceBase, which keeps the receiver
     * that each case casts.
     */
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    /**
     * Side-effect cases return Unit.INSTANCE; the dispatch, mapping, label and filter cases return
     * the value they compute.
     */
    @Override
    public final Object invoke(Object value) {
        switch (opcode) {
            case 0: {
                StreamSession session = (StreamSession) this.receiver;
                // The argument must be a Boolean; unboxing a null argument throws
                // NullPointerException.
                boolean shouldClose = (Boolean) value;
                SlotTable slots = session.slots;
                if (shouldClose) {
                    // A true argument only calls closeAll; the listener restart and the clearing
                    // below are skipped entirely.
                    session.closeAll();
                } else {
                    // Listener tasks are launched only while session.active is non-null. The
                    // clearing below runs either way, so with no active session the table is
                    // cleared without any task being launched.
                    if (session.active != null) {
                        // Launch a listener task for every occupied slot of the table.
                        Object[] elementData = slots.values;
                        // Each long in control packs eight one-byte slot markers, and values holds
                        // the matching entries, eight per long.
                        long[] control = slots.control;
                        // The scan covers control indices 0 to length - 2. A control array shorter
                        // than two longs gives a negative lastSlot, and the scan is skipped.
                        int lastSlot = control.length - 2;
                        if (lastSlot >= 0) {
                            int index = 0;
                            // Walks the control longs in order, stopping at lastSlot or at the
                            // first group read with fewer than eight markers.
                            while (true) {
                                long slot = control[index];
                                // The mask test decides whether this group of eight markers needs
                                // a byte-by-byte look. A group that fails it is passed over, and
                                // control goes straight to the lastSlot check.
                                if (((~slot << 7) & (slot & -9187201950435737472L)) != -9187201950435737472L) {
                                    // Eight markers are read per group except in the last one. For
                                    // an index below lastSlot, index - lastSlot is negative, its
                                    // complement is non-negative and >>> 31 gives 0, so 8 are
                                    // read. At index == lastSlot the complement of 0 is -1 and >>>
                                    // 31 gives 1, so 7 are read. With control.length 3, index 0
                                    // reads 8 markers and index 1 reads 7.
                                    int numOfSlots = 8 - (~(index - lastSlot) >>> 31);
                                    for (int idx = 0; idx < numOfSlots; idx++) {
                                        // Only the low byte is looked at, and only a marker below
                                        // 128 launches a task; the shift that follows brings the
                                        // next marker down.
                                        if ((slot & 255) < 128) {
                                            // Marker idx of group index maps to entry index * 8 +
                                            // idx; for example, group 2, marker 5 reads
                                            // values[21].
                                            ListenerAdded listener = (ListenerAdded) elementData[(index << 3) + idx];
                                            // Each matching slot gets its own ListenerTask tagged
                                            // 0, launched in the session's scope.
                                            ContinuationKt.launch(session.getScope(), null, null, new ListenerTask(session, listener, null, (byte) 0), 3);
                                        }
                                        slot = slot >> 8;
                                    }
                                    // Reading fewer than eight markers means the last group was
                                    // just handled, so the loop ends here.
                                    if (numOfSlots != 8) {
                                        break;
                                    }
                                }
                                // Reached after a full group or a skipped one. The last index ends
                                // the loop; otherwise the scan moves on to the next long.
                                if (index == lastSlot) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // The pending listener is held outside the table and gets its own task,
                        // tagged 1 instead of 0.
                        ListenerAdded pendingListener = session.pendingListener;
                        if (pendingListener != null) {
                            ContinuationKt.launch(session.getScope(), null, null, new ListenerTask(session, pendingListener, null, (byte) 1), 3);
                        }
                    }
                    // Clearing follows the launches, after every task has been built with its
                    // listener. The table, the pending listener and the session state are then
                    // reset for the next round.
                    slots.clear();
                    session.pendingListener = null;
                    session.resetState();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 and 2 are the same: the continuation goes to the receiver Dispatcher,
                // and whatever dispatch returns is returned unchanged.
                Continuation describeInputStream = (Continuation) value;
                return ((Dispatcher) this.receiver).dispatch(describeInputStream);
            }
            case 2: {
                Continuation checkRequirement = (Continuation) value;
                return ((Dispatcher) this.receiver).dispatch(checkRequirement);
            }
            case 3: {
                // The argument arrives as a Number and is narrowed with intValue, so a Double such
                // as 2.7 becomes 2.
                int newValue = ((Number) value).intValue();
                StreamViewModel viewModel = (StreamViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                // Compare-and-set loop: read the current settings, build a copy with one value
                // replaced, and retry whenever another writer changed uiState between the read and
                // compareAndSet, so concurrent edits are not lost. Every settings case below uses
                // the same pattern.
                while (true) {
                    Object oldValue = uiState.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (uiState.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, newValue, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -1025, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // This string is stored exactly as given; cases 5 to 11, 17, 19 and 21 trim theirs
                // first.
                String newValue = (String) value;
                StreamViewModel setLatencyCaller = (StreamViewModel) this.receiver;
                MutableStateFlow latencyFlow = setLatencyCaller.uiState;
                while (true) {
                    Object oldValue = latencyFlow.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (latencyFlow.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, newValue, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -257, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String newValue = (String) value;
                StreamViewModel setsUriCaller = (StreamViewModel) this.receiver;
                MutableStateFlow uriFlow = setsUriCaller.uiState;
                while (true) {
                    Object oldValue = uriFlow.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // The text is trimmed with StringsKt.trim before it is stored.
                    if (uriFlow.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, StringsKt.trim(newValue).toString(), null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -32769, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                String newValue = (String) value;
                StreamViewModel setUserName = (StreamViewModel) this.receiver;
                MutableStateFlow userNameFlow = setUserName.uiState;
                while (true) {
                    Object oldValue = userNameFlow.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (userNameFlow.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, StringsKt.trim(newValue).toString(), null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -65537, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String newValue = (String) value;
                StreamViewModel setUrlCaller = (StreamViewModel) this.receiver;
                int timesiiguales = 20;
                // The length gap between the new untrimmed text and the current uri picks the
                // path. A 10-character uri and 35-character text give 25, which is above 20, so
                // setUrl takes over. Adding one character gives 1 and uses the direct copy below.
                int length = newValue.length() - ((StreamSettings2) setUrlCaller.uiState.getValue()).uri.length();
                if (length > timesiiguales) {
                    setUrlCaller.setUrl(StringsKt.trim(newValue).toString());
                } else {
                    while (true) {
                        MutableStateFlow urlFlow = setUrlCaller.uiState;
                        Object oldValue = urlFlow.getValue();
                        StreamSettings2 setting = (StreamSettings2) oldValue;
                        // Small edits write the trimmed text into the state directly, without
                        // going through setUrl.
                        if (urlFlow.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, StringsKt.trim(newValue).toString(), 0, null, null,
                                null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -513, 31))) {
                            break;
                        }
                    }
                }
                // Runs after either branch, once the new text has been handed on.
                setUrlCaller.updateProtocol();
                return Unit.INSTANCE;
            }
            case 8: {
                String newValue = (String) value;
                StreamViewModel serverUrlCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelServerUrl = serverUrlCaller.uiState;
                while (true) {
                    Object oldValue = viewModelServerUrl.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // Cases 8 to 11 differ only in which argument of copy receives the trimmed
                    // string and in the trailing integers passed with it.
                    if (viewModelServerUrl.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, StringsKt.trim(newValue).toString(), null, null, null, 0, -1, 30))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String newValue = (String) value;
                StreamViewModel serverNameCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelServerName = serverNameCaller.uiState;
                while (true) {
                    Object oldValue = viewModelServerName.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelServerName.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, StringsKt.trim(newValue).toString(), null, null, 0, -1, 29))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String newValue = (String) value;
                StreamViewModel serverPasswordCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelServerPassword = serverPasswordCaller.uiState;
                while (true) {
                    Object oldValue = viewModelServerPassword.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelServerPassword.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, StringsKt.trim(newValue).toString(), null, 0, -1, 27))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String newValue = (String) value;
                StreamViewModel playPathCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelPlayPath = playPathCaller.uiState;
                while (true) {
                    Object oldValue = viewModelPlayPath.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelPlayPath.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, StringsKt.trim(newValue).toString(), 0, -1, 23))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Cases 12, 13 and 14 store the int argument as given, with no range check.
                int newValue = ((Number) value).intValue();
                StreamViewModel volumeCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelStreamVolume = volumeCaller.uiState;
                while (true) {
                    Object oldValue = viewModelStreamVolume.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelStreamVolume.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, newValue, null, null, null, null, null, 0, -1073741825, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                int newValue = ((Number) value).intValue();
                StreamViewModel refCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelStorageRef = refCaller.uiState;
                while (true) {
                    Object oldValue = viewModelStorageRef.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelStorageRef.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, newValue, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -262145, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                int newValue = ((Number) value).intValue();
                StreamViewModel buffAheadTimeCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelBuffAheadTime = buffAheadTimeCaller.uiState;
                while (true) {
                    Object oldValue = viewModelBuffAheadTime.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelBuffAheadTime.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, newValue, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -8388609, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                int timeout;
                String text = (String) value;
                StreamViewModel timeOutCaller = (StreamViewModel) this.receiver;
                // IntParsersKt.parseOr is called with 0 and the text. Any result below -1 is
                // raised to 0, so -5 becomes 0 while -1 and 30 are kept.
                int parsedWithDefault = IntParsersKt.parseOr(0, text);
                if (parsedWithDefault < -1) {
                    timeout = 0;
                } else {
                    timeout = parsedWithDefault;
                }
                MutableStateFlow viewModelTimeOut = timeOutCaller.uiState;
                while (true) {
                    Object oldValue = viewModelTimeOut.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelTimeOut.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, timeout, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -1048577, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String newValue = (String) value;
                StreamViewModel pingIntervalCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelPingInterval = pingIntervalCaller.uiState;
                while (true) {
                    Object oldValue = viewModelPingInterval.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // Unlike case 15, the parsed value is stored with no lower bound.
                    if (viewModelPingInterval.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, IntParsersKt.parseOr(0, newValue), 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -524289, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                String newValue = (String) value;
                StreamViewModel routeNameCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelRouteName = routeNameCaller.uiState;
                while (true) {
                    Object oldValue = viewModelRouteName.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // The trimmed name is passed through StringsKt.truncate with 80; case 19 does
                    // the same with 512.
                    if (viewModelRouteName.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, StringsKt.truncate(80, StringsKt.trim(newValue).toString()), null, null, null, 0, null, 0, null, null, null, null, null, 0, -16777217, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                int encoder = ((Number) value).intValue();
                StreamViewModel encoderCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelEncoder = encoderCaller.uiState;
                while (true) {
                    Object oldValue = viewModelEncoder.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // Derived from the encoder id: 1 gives 24, 2 gives 32, and any other id, such
                    // as 0 or 5, gives 16. The derived value and the id go into the same copy, so
                    // they change together.
                    int pngCompressionLevel = encoder == 1 ? 24 : encoder == 2 ? 32 : 16;
                    int id = encoder;
                    if (viewModelEncoder.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null, null, 0,
                            null, null, null, 0, 0, 0, pngCompressionLevel, id, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -6291457, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                String newValue = (String) value;
                StreamViewModel scaleFactorCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelScaleFactor = scaleFactorCaller.uiState;
                while (true) {
                    Object oldValue = viewModelScaleFactor.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelScaleFactor.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, StringsKt.truncate(512, StringsKt.trim(newValue).toString()), null, 0, null, 0, null, null, null, null, null, 0, -67108865, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                String newValue = (String) value;
                StreamViewModel maxClientsCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelMaxClients = maxClientsCaller.uiState;
                while (true) {
                    Object oldValue = viewModelMaxClients.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelMaxClients.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null,
                            null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, IntParsersKt.parseOr(0, newValue), -1, 15))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                String newValue = (String) value;
                StreamViewModel maxBandwidthCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelMaxBandwidth = maxBandwidthCaller.uiState;
                while (true) {
                    Object oldValue = viewModelMaxBandwidth.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    if (viewModelMaxBandwidth.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null, null, 0, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, StringsKt.trim(newValue).toString(), null, null, null, null, 0, Integer.MAX_VALUE, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                PlatformType platform;
                int pingway = ((Number) value).intValue();
                StreamViewModel pingwayCaller = (StreamViewModel) this.receiver;
                MutableStateFlow viewModelPlatform = pingwayCaller.uiState;
                while (true) {
                    Object oldValue = viewModelPlatform.getValue();
                    StreamSettings2 setting = (StreamSettings2) oldValue;
                    // Ids 1 to 4 select RTMP, AKAMAI, LLNW and TELEGRAM, and any other id selects
                    // DEFAULT. The raw id is stored next to the enum, so 3 stores LLNW with 3 and
                    // 7 stores DEFAULT with 7.
                    switch (pingway) {
                        case 1:
                            platform = PlatformType.RTMP;
                            break;
                        case 2:
                            platform = PlatformType.AKAMAI;
                            break;
                        case 3:
                            platform = PlatformType.LLNW;
                            break;
                        case 4:
                            platform = PlatformType.TELEGRAM;
                            break;
                        default:
                            platform = PlatformType.DEFAULT;
                            break;
                    }
                    // Both values go into one copy inside the same compareAndSet, so a reader
                    // never sees the enum from one id paired with the number from another.
                    if (viewModelPlatform.compareAndSet(oldValue, StreamSettings2.copy(setting, false, false, false, false, false, false, null, null, 0, null, null, platform, pingway,
                            null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, null, 0, null, 0, null, null, null, null, null, 0, -24577, 31))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Object mapper = this.receiver;
                // The result of the receiver Mapper's apply is cast to MappedValue, so any other
                // result type throws ClassCastException.
                return (MappedValue) ((Mapper) mapper).apply(value);
            }
            case 24: {
                Throwable error = (Throwable) value;
                ErrorSink errorSink = (ErrorSink) this.receiver;
                // The Throwable is handed to the ErrorSink and not rethrown, so invoke returns
                // normally.
                errorSink.report(error);
                return Unit.INSTANCE;
            }
            case 25: {
                LabelTable labelTable = (LabelTable) this.receiver;
                PropertyDescriptor descriptor = labelTable.descriptor;
                Map labels = labelTable.labels;
                // The argument is encoded by the descriptor's codec. The encoded form is the key
                // into labels and is also what the fallback message shows.
                Object encoded = descriptor.codec().encode(value);
                String string = (String) labels.get(descriptor.codec().encode(value));
                // A missing label yields a descriptive message instead of an exception, so the
                // caller always gets a String.
                if (string == null) {
                    string = "The value " + encoded + " of " + descriptor.getLabel() + " does not have a corresponding string representation";
                }
                return string;
            }
            case 26: {
                EnumSerializerInfo enumSerializerInfo = (EnumSerializerInfo) this.receiver;
                EnumMeta meta = enumSerializerInfo.meta;
                Number value1 = (Number) meta.codec.encode(value);
                int number = value1.intValue();
                // When meta.flag is set, the encoded number is lowered by 1 before it indexes
                // names. With the flag, 3 reads index 2; without it, 3 reads index 3.
                int ordinal = number - (meta.flag ? 1 : 0);
                List<String> names = enumSerializerInfo.names;
                String text = (String) SetUtils.elementAt(ordinal, names);
                // A null from elementAt is replaced by a message built from the raw number and
                // meta.name.
                if (text == null) {
                    text = Errors.format(StringFormatter.buildPrefix(number, "The value ", " of "), meta.name, " does not have a corresponding string representation");
                }
                return text;
            }
            case 27: {
                Mapper mapper = (Mapper) this.receiver;
                // Looks the argument up in the receiver's map as given, with no encoding step,
                // unlike cases 25 and 26.
                return mapper.map.get(value);
            }
            case 28: {
                ChildGroup filter = (ChildGroup) this.receiver;
                return filter.test(value);
            }
            default: {
                return Boolean.TRUE;
            }
        }
    }
}
