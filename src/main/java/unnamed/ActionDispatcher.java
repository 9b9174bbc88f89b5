/*
 * Runs one of many small callbacks chosen by a kind byte fixed at construction. Each call to
 * invoke switches on type and casts its argument to the type that kind expects. The kinds build
 * kotlinx-datetime time format blocks, detach or re-attach node connections on a NodeOwner, render
 * intervals and map entries as text, wrap lists and snapshots, return fixed id strings, and
 * construct view models and launch their background jobs. Other kinds register two serial
 * descriptor elements or release a held state. An argument of the wrong type fails with
 * ClassCastException, and no state is kept between calls apart from the type byte.
 */
package unnamed;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.connectionflow.ResourceKey;

/**
 * Instances hold no state apart from the kind byte, so two dispatchers of the same kind behave the
 * same.
 */
public final class ActionDispatcher implements ValueFunction, ValueCallback {
    /**
     * invoke reads this selector. Values 0 to 28 each have their own case, and any other value
     * goes to the default branch, which releases a ResettableHolder's state.
     */
    public final byte type;

    public ActionDispatcher(byte b) {
        this.type = b;
    }

    @Override // unnamed.ValueFunction
    public final Object invoke(Object it) {
        switch (this.type) {
            // Kinds 0 to 3 are the ISO time format's blocks (kotlinx-datetime): the 'T' separator, an empty
            // alternative, the optional seconds and their optional fraction (1 to 9 digits).
            case 0:
                DateTimeFormatBuilder nodeHolder = (DateTimeFormatBuilder) it;
                // getClass() throws NullPointerException on a null argument. This is how most
                // kinds here reject null before they do any work.
                nodeHolder.getClass();
                Ops.mark(nodeHolder, 'T');
                return Unit.INSTANCE;
            case 1:
                ((DateTimeFormatBuilder.WithTime) it).getClass();
                // Adds no directives. Only the null check runs, so this block is empty when it is
                // used.
                return Unit.INSTANCE;
            case 2:
                DateTimeFormatBuilder.WithTime writer = (DateTimeFormatBuilder.WithTime) it;
                writer.getClass();
                Ops.mark(writer, ':');
                writer.second(Padding.ZERO);
                // Passes an empty string and a separate kind-3 dispatcher to Ops.collect. The
                // fraction directives are added only when Ops.collect runs that dispatcher on the
                // writer.
                Ops.collect(writer, "", new ActionDispatcher((byte) 3));
                return Unit.INSTANCE;
            case 3:
                DateTimeFormatBuilder.WithTime nestedWriter = (DateTimeFormatBuilder.WithTime) it;
                nestedWriter.getClass();
                Ops.mark(nestedWriter, '.');
                nestedWriter.secondFraction(1, 9);
                return Unit.INSTANCE;
            case 4:
                NodeConnection connection = (NodeConnection) it;
                // Does nothing unless the connection is active and its owner is not done.
                if (connection.isActive()) {
                    NodeOwner nodeOwner = connection.owner;
                    if (!nodeOwner.done) {
                        ValueFunction callback = connection.source.getCallback();
                        // If the source has a pending value, the owner only flushes. Its pending
                        // fields and callback are left as they are.
                        if (connection.source.getPending() != null) {
                            nodeOwner.flush();
                        } else if (callback == null) {
                            // With nothing pending and no callback, the owner's pending value,
                            // pending error and callback are all cleared before the flush.
                            nodeOwner.pendingValue = null;
                            nodeOwner.pendingError = null;
                            nodeOwner.callback = null;
                            nodeOwner.flush();
                        } else {
                            // With a callback, the pending fields are cleared, the connection is
                            // attached again and then the source's callback is installed. This
                            // branch does not flush.
                            nodeOwner.pendingValue = null;
                            nodeOwner.pendingError = null;
                            nodeOwner.attach(connection, 9223372034707292159L, 0L);
                            nodeOwner.callback = callback;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                NodeConnection connection2 = (NodeConnection) it;
                if (connection2.isActive()) {
                    // stateNode stays null unless the connection has a key, the owner has a map
                    // and the map has an entry for that key. In each of those cases nothing is
                    // removed.
                    ObjectSet stateNode = null;
                    ObjectKey key = connection2.key;
                    if (key != null) {
                        NodeOwner nodeOwner2 = connection2.owner;
                        ObjectMap objectMap = nodeOwner2.map;
                        if (objectMap != null) {
                            stateNode = (ObjectSet) objectMap.get(key);
                        }
                        if (stateNode != null) {
                            Listener listener = nodeOwner2.listener;
                            if (listener != null) {
                                // A present listener drops the key first. The set is then detached
                                // from the owner and emptied.
                                listener.remove(key);
                            }
                            nodeOwner2.detach(stateNode);
                            stateNode.clear();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ((Long) it).getClass();
                return Unit.INSTANCE;
            case 7:
                Interval interval = (Interval) it;
                // Half-open interval text. For example, start 3 and end 7 give "[3, 7)".
                return "[" + interval.start + ", " + interval.end + ")";
            case 8:
                ((Map) it).getClass();
                return Unit.INSTANCE;
            case 9:
                Map.Entry entry = (Map.Entry) it;
                entry.getClass();
                Object value = entry.getValue();
                // Builds a line indented by two spaces in the form "key = value". A byte[] value
                // goes through ArrayOf.toHex with 56 as its second argument, and any other value
                // is concatenated, so null prints as "null". For example, key "a" with value 5
                // gives "  a = 5". A key that is not a StringWrapper fails the cast.
                return "  " + ((StringWrapper) entry.getKey()).value + " = " + (value instanceof byte[] ? ArrayOf.toHex((byte[]) value, 56) : entry.getValue());
            case 10:
                List list = (List) it;
                list.getClass();
                RememberedSource rememberedSource = new RememberedSource();
                // Returns a new RememberedSource, filled by addAll with the list's elements, on
                // every call.
                rememberedSource.addAll(list);
                return rememberedSource;
            case 11:
                Snapshot snapshot = (Snapshot) it;
                // Each call makes a new ResourceKey object around the given snapshot.
                return new ResourceKey(snapshot);
            case 12:
                // Kind 12 ignores its argument entirely, so it accepts null as well.
                return Unit.INSTANCE;
            case 13:
                ((StaticIdEntry) it).getClass();
                // Kinds 13 to 17 each null-check an argument of their own type. Each returns a
                // fixed id string that does not depend on the argument's contents.
                return "6f962b15-a655-4ee9-a4b5-cb415e2143be";
            case 14:
                ((FixedIdEntry) it).getClass();
                return "f1042be9-9c85-4a40-baaf-b44a85ec8dbf";
            case 15:
                ((WidgetEditor) it).getClass();
                return "d49f9cb3-5972-453a-a1c3-eb5154eeaca3";
            case 16:
                ((ConstantIdEntry) it).getClass();
                return "7a39178e-62f1-4a61-beaa-55391418759a";
            case 17:
                ((StableIdEntry) it).getClass();
                return "16e3e41d-2b06-491c-b8a5-3593127bdd4f";
            // Kinds 18 to 27 are the view models' creation callbacks. ViewModelLookup hands them the
            // application context, which stands for the DI graph's module the models were built from.
            case 18:
                Context settingsModule = (Context) it;
                settingsModule.getClass();
                // The store is built first. Nineteen ActionTask jobs are then launched in its
                // scope on IoDispatcher2.IO, in written order with kinds 10 to 18 first and then 0
                // to 9. start with InitAction kind 0 comes only after all of them are launched.
                SettingsStore actionDispatcher = new SettingsStore(Objects.requireNonNull(settingsModule));
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 10), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 11), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 12), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 13), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 14), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 15), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 16), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 17), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 18), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 1), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 2), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 3), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 4), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 5), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 6), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 7), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 8), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(actionDispatcher), IoDispatcher2.IO, null, new ActionTask(actionDispatcher, null, (byte) 9), 2);
                actionDispatcher.start(new InitAction(actionDispatcher, null, (byte) 0));
                return actionDispatcher;
            case 19:
                Context apkUpdaterModule = (Context) it;
                apkUpdaterModule.getClass();
                // Kind 19 only constructs the updater; it launches no jobs and does not call
                // start.
                return new ApkUpdater(Objects.requireNonNull(apkUpdaterModule));
            case 20:
                Context updaterModule = (Context) it;
                updaterModule.getClass();
                // Twelve OverlayTask jobs are launched, kinds 3 to 11 and then 0 to 2, followed by
                // one Coroutine of kind 12. This model has no start call.
                OverlayConfigSync overlayConfigSync = new OverlayConfigSync(Objects.requireNonNull(updaterModule));
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 3), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 4), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 5), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 6), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 7), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 8), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 9), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 10), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 11), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 1), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new OverlayTask(overlayConfigSync, null, (byte) 2), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(overlayConfigSync), IoDispatcher2.IO, null, new Coroutine(overlayConfigSync, null, (byte) 12), 2);
                return overlayConfigSync;
            case 21:
                Context audioModule = (Context) it;
                audioModule.getClass();
                // Fourteen ProbeRunner jobs are launched, kinds 5 to 13 and then 0 to 4. Only
                // after that is start called with InitAction kind 2.
                AudioSettingsLoader audioSettingsLoader = new AudioSettingsLoader(Objects.requireNonNull(audioModule));
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 5), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 6), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 7), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 8), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 9), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 10), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 11), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 12), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 13), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 1), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 2), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 3), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(audioSettingsLoader), IoDispatcher2.IO, null, new ProbeRunner(audioSettingsLoader, null, (byte) 4), 2);
                audioSettingsLoader.start(new InitAction(audioSettingsLoader, null, (byte) 2));
                return audioSettingsLoader;
            case 22:
                Context groveModule = (Context) it;
                groveModule.getClass();
                // Kind 22 only constructs the controller, with no background jobs.
                return new GroveController(Objects.requireNonNull(groveModule));
            case 23:
                Context tunerModule = (Context) it;
                tunerModule.getClass();
                // Three StoreTask jobs, kinds 0 to 2, are launched first. start then receives a
                // ConnectionStateMachine of kind 2.
                ConnectionsStore connectionsStore = new ConnectionsStore(Objects.requireNonNull(tunerModule));
                ExceptionStreamsKt.launch$default(Ops.scope(connectionsStore), IoDispatcher2.IO, null, new StoreTask(connectionsStore, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(connectionsStore), IoDispatcher2.IO, null, new StoreTask(connectionsStore, null, (byte) 1), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(connectionsStore), IoDispatcher2.IO, null, new StoreTask(connectionsStore, null, (byte) 2), 2);
                connectionsStore.start(new ConnectionStateMachine(connectionsStore, null, (byte) 2));
                return connectionsStore;
            case 24:
                Context probeModule = (Context) it;
                probeModule.getClass();
                // Seven RunnerTask jobs, kinds 0 to 6, are launched and the runner is returned
                // without a start call.
                ServiceRunner serviceRunner = new ServiceRunner(Objects.requireNonNull(probeModule));
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 1), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 2), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 3), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 4), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 5), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(serviceRunner), IoDispatcher2.IO, null, new RunnerTask(serviceRunner, null, (byte) 6), 2);
                return serviceRunner;
            case 25:
                Context stateModule = (Context) it;
                stateModule.getClass();
                // Eleven OwnerTask jobs are launched, kinds 2 to 10 and then 0 and 1. start with
                // InitAction kind 10 follows.
                StateMachineOwner stateMachineOwner = new StateMachineOwner(Objects.requireNonNull(stateModule));
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 2), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 3), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 4), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 5), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 6), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 7), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 8), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 9), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 10), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 0), 2);
                ExceptionStreamsKt.launch$default(Ops.scope(stateMachineOwner), IoDispatcher2.IO, null, new OwnerTask(stateMachineOwner, null, (byte) 1), 2);
                stateMachineOwner.start(new InitAction(stateMachineOwner, null, (byte) 10));
                return stateMachineOwner;
            case 26:
                Context sourceModule = (Context) it;
                sourceModule.getClass();
                DataSourceWrapper dataSourceWrapper = new DataSourceWrapper(Objects.requireNonNull(sourceModule));
                // A single Coroutine of kind 10 is the only job launched for this wrapper.
                ExceptionStreamsKt.launch$default(Ops.scope(dataSourceWrapper), IoDispatcher2.IO, null, new Coroutine(dataSourceWrapper, null, (byte) 10), 2);
                return dataSourceWrapper;
            case 27:
                Context scanModule = (Context) it;
                scanModule.getClass();
                ActionProcessor actionProcessor = new ActionProcessor(Objects.requireNonNull(scanModule));
                // query is assigned before start, so the ProcessorTask that start receives already
                // finds it set.
                actionProcessor.query = "";
                actionProcessor.start(new ProcessorTask(actionProcessor, null, (byte) 0));
                return actionProcessor;
            // Kind 28 registers two elements in this order. "type" is described as a string, and
            // "value" by TextStyler.create with the name "Any" and no child descriptors.
            case 28:
                ((ElementRegistry) it).register("type", FieldTypes.STRING);
                ((ElementRegistry) it).register("value", TextStyler.create("Any", new SerialDescriptor[0]));
                return Unit.INSTANCE;
            default:
                // Any other kind treats its argument as a ResettableHolder and releases its state
                // when one is set. A null state is skipped, and the state field itself is not
                // cleared.
                ResettableHolder holder = (ResettableHolder) it;
                StateHolder sessionHolder = holder.state;
                if (sessionHolder != null) {
                    sessionHolder.release();
                }
                return Unit.INSTANCE;
        }
    }

    public ActionDispatcher(Object paramHolder, byte b) {
        this.type = b;
    }
}
