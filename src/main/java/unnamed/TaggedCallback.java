/*
 * Bundles several single-argument callbacks in one class. invoke runs the branch picked by the tag
 * and returns Unit, with any tag from 10 up, or negative, running v10. Each branch casts the
 * mutable receiver to the type it expects, so a tag must be paired with a matching receiver. The
 * branches place layout children at the origin, cancel or release resources when given a
 * Throwable, clear pending state, trigger haptic feedback, set a touch flag or apply a transform
 * matrix.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class TaggedCallback implements ValueCallback {
	public final byte tag;
	public Object receiver;

	@Override
	public Object invoke(Object argument) {
		switch (tag) {
			case 0:
				v0(argument);
				break;
			case 1:
				v1(argument);
				break;
			case 2:
				v2(argument);
				break;
			case 3:
				v3(argument);
				break;
			case 4:
				v4(argument);
				break;
			case 5:
				v5(argument);
				break;
			case 6:
				v6(argument);
				break;
			case 7:
				v7(argument);
				break;
			case 8:
				v8(argument);
				break;
			case 9:
				v9(argument);
				break;
			default:
				v10(argument);
				break;
		}

		return Unit.INSTANCE;
	}

	public void v0(Object argument) {
		PlacementScope contentDrawScope = (PlacementScope) argument;

		Placeable bounds = (Placeable) receiver;
		int left = 0;
		int top = 0;
		LayoutPlacer.placeAt(
				contentDrawScope,
				bounds,
				top,
				left
		);
	}

	public void v1(Object argument) {
		PlacementScope contentDrawScope = (PlacementScope) argument;

		// Places every Placeable in list order at the origin; an empty list places nothing.
		ArrayList<Placeable> boxes = (ArrayList<Placeable>) receiver;
		int upper = boxes.size() - 1;
		if (upper >= 0) {
			int index = 0;
			while (true) {
				Placeable bounds = boxes.get(index);
				int left = 0;
				int top = 0;
				LayoutPlacer.placeAt(
						contentDrawScope,
						bounds,
						top,
						left
				);

				if (index == upper) {
					break;
				} else {
					index++;
				}
			}
		}
	}

	public void v2(Object argument) {
		Throwable t = (Throwable) argument;

		CancellableTask job = (CancellableTask) receiver;
		job.cancel();
	}

	public void v3(Object argument) {
		Throwable t = (Throwable) argument;

		PendingHolder pending = (PendingHolder) receiver;
		pending.pendingValue = null;
		pending.pendingError = null;
	}

	public void v4(Object argument) {
		long p = FloatPayload.unbox(argument);
		// Haptic feedback with constant 25 is performed only on API level 34 or later; on older
		// devices this branch does nothing.
		if (Build.VERSION.SDK_INT >= 34) {
			((View) receiver).performHapticFeedback(25);
		}
	}

	public void v5(Object argument) {
		Throwable t = (Throwable) argument;

		((Presenter) receiver).release(Unit.INSTANCE);
	}

	public void v6(Object argument) {
		boolean rejected = (Boolean) argument;

		TouchSurface touchSurface = (TouchSurface) receiver;
		// A null receiver, as left by the no-argument constructor until receiver is assigned,
		// makes this branch do nothing.
		if (touchSurface != null) {
			touchSurface.consumed = rejected;
		}
	}

	public void v7(Object argument) {
		Throwable t = (Throwable) argument;

		PresenterSlot suspendAction = (PresenterSlot) receiver;
		Presenter presenter = suspendAction.presenter;
		if (presenter != null) {
			presenter.onError(t);
		}
		// Clearing the slot means a second call finds no presenter and reports nothing.
		suspendAction.presenter = null;
	}

	public void v8(Object argument) {
		float[] matrix = ((Matrix) argument).getValues();

		LayoutCoordinates coordinates = (LayoutCoordinates) receiver;
		// Detached coordinates are skipped. Otherwise the root found by UiHelpers.findLastNode,
		// the coordinates and the matrix values are passed to UiHelpers.applyBounds.
		if (coordinates.isAttached()) {
			LayoutCoordinates rootCoordinates = UiHelpers.findLastNode(coordinates);
			UiHelpers.applyBounds(rootCoordinates, coordinates, matrix);
		}
	}

	public void v9(Object argument) {
		Throwable t = (Throwable) argument;

		((ReleasableResource) receiver).close();
	}

	public void v10(Object argument) {
		Throwable t = (Throwable) argument;

		Job wrap = (Job) receiver;
		// A null throwable leaves the job running. Otherwise the job is cancelled with the
		// throwable itself when it already is a CancellationException, or with a new one carrying
		// its message.
		if (t != null) {
			CancellationException e = t instanceof CancellationException ? (CancellationException) t : null;
			if (e == null) {
				e = new CancellationException(t.getMessage());
			}
			wrap.cancel(e);
		}
	}

	public TaggedCallback(Object receiver, byte b) {
		this.tag = b;
		this.receiver = receiver;
	}

	/**
	 * Always uses tag 3 whatever i is.
	 */
	public TaggedCallback(PendingHolder pending, int i) {
		this.tag = (byte) 3;
		this.receiver = pending;
	}

	/**
	 * Tag 6 with no receiver, so v6 skips its work until receiver is set.
	 */
	public TaggedCallback() {
		this.tag = (byte) 6;
	}
}
