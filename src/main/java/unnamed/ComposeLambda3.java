/*
 * A single invoke entry point runs one of seven callbacks chosen by the mode byte, each casting
 * the four stored objects and the argument to its own types. The modes clamp an animated value,
 * register a connection entry, add to a set, advance a group of time-based animations per frame,
 * install a listener, follow a tracked float, and launch a coroutine before firing an action. The
 * stored objects are fixed at construction; only the states and refs they point to change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambda3 implements ValueFunction {
    /**
     * Selects the switch branch in invoke; any value above 5 runs the default branch.
     */
    public final byte mode;
    public final Object owner;
    public final Object provider;
    public final Object callback;
    public final Object extra;

    public ComposeLambda3(Object owner, Object provider, Object callback, Object extra, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.provider = provider;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object callback = this.callback;
        Object provider = this.provider;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                StateHolder2 holder = (StateHolder2) owner;
                StateSetter setter = (StateSetter) provider;
                ValueFunction callbackRef = (ValueFunction) callback;
                BooleanFlag flag = (BooleanFlag) extra;
                AnimationRunScope scope = (AnimationRunScope) arg;

                AnimationUtils3.bindFlow(scope, holder.flow);
                ObservableState state = scope.state;
                // If clamping moved the value, the flow's state and the setter's state both take
                // the clamped value, the callback runs, the animation is finished and the flag is
                // set to true.
                Object newValue = holder.clamp(state.getValue());
                if (!ObjectEquality.areEqual(newValue, state.getValue())) {
                    holder.flow.valueState.setValue(newValue);
                    setter.valueState.setValue(newValue);
                    if (callbackRef != null) {
                        callbackRef.invoke(holder);
                    }
                    scope.finish();
                    flag.value = true;
                } else if (callbackRef != null) {
                    callbackRef.invoke(holder);
                }
                return unit;
            }

            case 1: {
                ConnectionHolder connectionHolder = (ConnectionHolder) owner;
                RegistryProvider registryProvider = (RegistryProvider) provider;
                Scope scope = (Scope) callback;
                Measure measure = (Measure) extra;
                EffectScope effectScope = (EffectScope) arg;

                // Registration happens only when the holder is ready; the returned DisposeResult
                // is created either way.
                if (connectionHolder.isReady()) {
                    ConnectionElement element = connectionHolder.element;
                    Constraint first = connectionHolder.first;
                    Constraint second = connectionHolder.second;

                    JobHolder jobHolder = new JobHolder();
                    ResultHandler handler = new ResultHandler(element, first, jobHolder, (byte) 21);
                    Registry registry = registryProvider.registry;

                    registry.register(scope, measure, handler, second);
                    RegistryEntry entry = new RegistryEntry(registryProvider, registry);

                    // The same entry is stored in the provider's ref, the job holder and the
                    // connection holder, so each of them can reach it later.
                    registryProvider.entryRef.set(entry);
                    jobHolder.value = entry;
                    connectionHolder.entry = entry;
                }
                return new DisposeResult((byte) 1);
            }

            case 2: {
                Set set = (Set) owner;
                Set set1 = (Set) callback;
                MutableState valueSetter = (MutableState) extra;
                EffectScope effectScope = (EffectScope) arg;

                // Adds provider to the first set and returns a Wrapper carrying both sets, the
                // provider and the state.
                set.add(provider);
                return new Wrapper(set, provider, set1, valueSetter);
            }

            case 3: {
                State stateHolder = (MutableState) owner;
                Timer2 timer = (Timer2) provider;
                FloatRef floatRef = (FloatRef) callback;
                CoroutineScope scope = (CoroutineScope) extra;
                long inputTime = (Long) arg;

                State stateValue = (State) stateHolder.getValue();
                // Target time comes from the nested state when one is present, otherwise from the
                // frame time passed in.
                long targetTime = (stateValue != null) ? ((Number) stateValue.getValue()).longValue() : inputTime;

                long startTime = timer.startTimeNanos;
                ObjectArray items = timer.animations;

                // Restarts the clock when no start time is set yet (Long.MIN_VALUE) or when the
                // scale read from the coroutine context has changed; every entry is then flagged
                // to take a fresh start offset.
                if ((startTime == Long.MIN_VALUE) || (floatRef.element != AnimationUtils3.toFloatTime(scope.getCoroutineContext()))) {
                    timer.startTimeNanos = inputTime;
                    Object[] elements = items.content;
                    int count = items.size;

                    for (int i2 = 0; i2 < count; ++i2) {
                        ((TransitionEntry) elements[i2]).resetPending = true;
                    }
                    floatRef.element = AnimationUtils3.toFloatTime(scope.getCoroutineContext());
                }

                float fraction = floatRef.element;
                // A scale of 0 jumps every entry straight to its end value and leaves the running
                // state untouched.
                if (fraction == 0.0F) {
                    Object[] elements2 = items.content;
                    int count = items.size;

                    for (int i3 = 0; i3 < count; ++i3) {
                        TransitionEntry entry = (TransitionEntry) elements2[i3];
                        Object endValue = entry.animation.endValue;
                        entry.valueState.setValue(endValue);
                        entry.resetPending = true;
                    }
                } else {
                    // Elapsed time is divided by the scale: 1000 ns since start with a scale of
                    // 0.5 gives 2000.
                    long elapsed = (long) ((targetTime - timer.startTimeNanos) / fraction);
                    Object[] elements2 = items.content;
                    int count = items.size;

                    boolean allDone = true;
                    for (int i3 = 0; i3 < count; ++i3) {
                        TransitionEntry entry = (TransitionEntry) elements2[i3];
                        boolean done = entry.done;
                        if (!done) {
                            entry.finishedState.state.setValue(Boolean.FALSE);
                            // On the first frame after a restart the entry's offset is set to the
                            // current elapsed time, so its local time begins at 0.
                            if (entry.resetPending) {
                                entry.resetPending = false;
                                entry.startOffset = elapsed;
                            }
                            long localTime = elapsed - entry.startOffset;
                            Object value = entry.animation.valueAt(localTime);
                            entry.valueState.setValue(value);
                            done = entry.animation.isFinishedAt(localTime);
                            entry.done = done;
                        }
                        if (!done) {
                            allDone = false;
                        }
                    }
                    // Running stays true while at least one entry is not done; entries that were
                    // already done are skipped and count as done.
                    timer.runningState.setValue(!allDone);
                }
                return unit;
            }

            case 4: {
                Owner ownerHolder = (Owner) owner;
                Config2 config = (Config2) provider;
                Source source = (Source) callback;
                Handler2 handler = (Handler2) extra;
                EffectScope effectScope = (EffectScope) arg;

                // Installs a new listener on the owner on each run and returns an
                // ActionModeCallback bound to that owner.
                ownerHolder.listener = new Listener2(config, source, handler);
                return new ActionModeCallback(ownerHolder, (byte) 8);
            }

            case 5: {
                FloatRef floatRef = (FloatRef) owner;
                Curve curve = (Curve) provider;
                Sampler sampler = (Sampler) callback;
                Predicate2 predicate = (Predicate2) extra;
                AnimationRunScope scope = (AnimationRunScope) arg;

                // Delta is the scope's current float minus the last value tracked in floatRef.
                float delta = ((Number) scope.state.getValue()).floatValue() - floatRef.element;
                if (!UiHelpers.isNearlyZero(delta)) {
                    // If the curve's result differs from the delta by more than a near-zero
                    // amount, the animation finishes without updating floatRef; otherwise the
                    // whole delta is accepted.
                    if (!UiHelpers.isNearlyZero(delta - curve.evaluate(sampler, delta))) {
                        scope.finish();
                        return unit;
                    }
                    floatRef.element += delta;
                }
                // The predicate on the updated value can also end the animation.
                boolean done = (Boolean) predicate.test(floatRef.element);
                if (done) {
                    scope.finish();
                }
                return unit;
            }

            default: {
                CoroutineScope scope = (CoroutineScope) owner;
                Outlet outlet = (Outlet) provider;
                Action action = (Action) callback;
                TargetState target = (TargetState) extra;
                ((TargetValue) arg).getClass();

                // Launches the coroutine on the given scope, then sends 0 to the outlet and runs
                // the action, in that order.
                ButtonRenderer.launch(scope, null, null, new Coroutine(target, null, (byte) 18), 3);
                ((IntReceiver) outlet).accept(0);
                action.invoke();
                return unit;
            }
        }
    }
}
