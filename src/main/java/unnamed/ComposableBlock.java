/*
 * Composable lambda body whose kind picks the content. Kind 0 provides a LifecycleOwner that is
 * RESUMED when any entry of the list in state1 matches the scope, and CREATED otherwise. Kinds 1
 * and 2 show dialogs using a remembered click action built on state1. Any other kind shows the
 * zoom ratio at the index passed as the first argument. Each branch reads the Compose changed bits
 * and lets the composer skip the group when it allows.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import com.softvelum.larixbroadcaster.web.R;
import unnamed.mediautils.MediaComposables;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class ComposableBlock implements Function3 {
	public final byte kind;
	public final MutableState state1;

	public ComposableBlock(MutableState state1, byte kind) {
		this.kind = kind;
		this.state1 = state1;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		byte kind = this.kind;
		Object empty = Composer.Companion.getEmpty();
		Unit u = Unit.INSTANCE;
		MutableState state1 = this.state1;
		switch (kind) {
			case 0: {
				es2 scope = (es2) obj;
				Composer composer = (Composer) obj2;
				int changed = (Integer) obj3;
				// When the caller set none of the bits in mask 6 for the scope, the composer
				// compares the scope itself and marks it changed (4) or the same (2).
				if ((changed & 6) == 0) {
					changed |= composer.changed(scope) ? 4 : 2;
				}
				// The body runs unless (changed & 0x13) equals 18, the case in which the composer
				// may skip; bit 0 is passed on as the second argument.
				if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
					List value = (List) state1.getValue();
					// Mask 0xe equal to 4 means the scope was marked changed, so the remembered
					// matcher is rebuilt for the new scope.
					boolean scopeChanged = (changed & 0xe) == 4;
					Object cached = composer.rememberedValue();
					if (scopeChanged || cached == empty) {
						cached = new EntryMatcher(scope, (byte) 11);
						composer.updateRememberedValue(cached);
					}
					Function1 matcher = (Function1) cached;
					// RESUMED as soon as one entry matches, CREATED otherwise
					boolean anyMatch = false;
					// RandomAccess lists are walked by index and other lists through an iterator,
					// which is skipped for an empty list; either walk stops at the first match.
					if (value instanceof RandomAccess) {
						int size = value.size();
						for (int index = 0; index < size; index++) {
							if ((Boolean) matcher.invoke(value.get(index))) {
								anyMatch = true;
								break;
							}
						}
					} else if (!(value != null && value.isEmpty())) {
						Iterator iterator = value.iterator();
						while (iterator.hasNext()) {
							if ((Boolean) matcher.invoke(iterator.next())) {
								anyMatch = true;
								break;
							}
						}
					}
					Lifecycle.State targetState = anyMatch ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED;
					LifecycleOwner owner = w63.B(targetState, composer);
					MediaComposables.provideLocal(LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(owner), rh5.a0(-1713684244, new ScopedContent(scope, (byte) 0), composer), composer, 56);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 1: {
				Composer composer = (Composer) obj2;
				int changed = (Integer) obj3;
				// Kinds 1 and 2 take no argument of their own, so only the mask 0x11 decides
				// whether the group may be skipped.
				if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
					// The remembered StateClickAction is rebuilt whenever the composer reports
					// state1 changed and is reused otherwise.
					boolean stateChanged = composer.changed(state1);
					Object cached = composer.rememberedValue();
					if (stateChanged || cached == empty) {
						cached = new StateClickAction(state1, (byte) 22);
						composer.updateRememberedValue(cached);
					}
					oi5.e((Function0) cached, gk2.p, gk2.q, gk2.r, composer, 3504);
					gk2.a(null, 0.0F, 0L, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			case 2: {
				Composer composer = (Composer) obj2;
				int changed = (Integer) obj3;
				if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
					boolean stateChanged = composer.changed(state1);
					Object cached = composer.rememberedValue();
					if (stateChanged || cached == empty) {
						cached = new StateClickAction(state1, (byte) 28);
						composer.updateRememberedValue(cached);
					}
					MediaUtils.showChoiceDialog((Action) cached, composer, 0);
					gk2.a(null, 0.0F, 0L, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
			default: {
				// The first argument is a float position, truncated to an int index into
				// zoomRatios, and the stored number is divided by 100 for display: for example,
				// index 1.0 with ratios [100, 250] shows 2.5.
				float floatValue = (Float) obj;
				Composer composer = (Composer) obj2;
				int changed = (Integer) obj3;
				if ((changed & 6) == 0) {
					changed |= composer.changed(floatValue) ? 4 : 2;
				}
				if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
					wx4.b(v53.S(R.string.zoom_ratio,
							new Object[]{((Number) ((ListState) state1.getValue()).zoomRatios.get((int) floatValue)).floatValue()
							/ 100.0F}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
							262142);
				} else {
					composer.skipToGroupEnd();
				}
				return u;
			}
		}
	}
}
