/*
 * Packs many single-argument callbacks into one class. The tag chosen at construction selects
 * which branch invoke runs, and every branch works on the one MutableState it was built with. Most
 * branches cast the argument and store it, or a cleaned form of it, into the state, and invoke
 * then returns Unit. Tags 4 and 12 instead return a looked-up string or a computed float. Any tag
 * outside 0 to 19, including negative bytes, runs b20.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Dp;
import com.dorsara.streamer.entity.Connection;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class StateValueUpdater implements ValueCallback {
	public final byte tag;
	public final MutableState state;

	@Override
	public Object invoke(Object argument) {
		switch (tag) {
			case 0:
				b0(argument);
				break;
			case 1:
				b1(argument);
				break;
			case 2:
				b2(argument);
				break;
			case 3:
				b3(argument);
				break;
			case 4:
				return b4(argument);
			case 5:
				b5(argument);
				break;
			case 6:
				b6(argument);
				break;
			case 7:
				b7(argument);
				break;
			case 8:
				b8(argument);
				break;
			case 9:
				b9(argument);
				break;
			case 10:
				b10(argument);
				break;
			case 11:
				b11(argument);
				break;
			case 12:
				return b12(argument);
			case 13:
				b13(argument);
				break;
			case 14:
				b14(argument);
				break;
			case 15:
				b15(argument);
				break;
			case 16:
				b16(argument);
				break;
			case 17:
				b17(argument);
				break;
			case 18:
				b18(argument);
				break;
			case 19:
				b19(argument);
				break;
			default:
				b20(argument);
		}

		return Unit.INSTANCE;
	}

	public void b0(Object argument) {
		LayoutCoordinates coordinates = (LayoutCoordinates) argument;

		state.setValue(coordinates);
	}

	public void b1(Object argument) {
		LayoutCoordinates coordinates = (LayoutCoordinates) argument;

		state.setValue(coordinates);
	}

	public void b2(Object argument) {
		ChoicePair str_linkoffset = (ChoicePair) argument;
		MutableState state = this.state;
		state.setValue(str_linkoffset.useSecond ? str_linkoffset.second : str_linkoffset.first);
	}

	public void b3(Object argument) {
		List fieldsetno = (List) argument;
		MutableState state = this.state;
		// A null state makes this branch do nothing.
		if (state != null) {
			state.setValue(fieldsetno);
		}
	}

	/**
	 * Looks up the connection in the current ConnectionsState whose id equals the argument and
	 * returns its url. The first match wins, and no match or a null url yields an empty string.
	 */
	public String b4(Object argument) {
		long peer = ((Long) argument).longValue();
		Iterator connection = ((ConnectionsState) state.getValue()).connections.iterator();
		Object match = null;

		while (connection.hasNext()) {
			Object candidate = connection.next();
			Connection p = (Connection) candidate;
			if (p.getId() == peer) {
				match = candidate;
				break;
			}
		}

		Connection found = (Connection) match;
		String str_link = "";
		if (found != null) {
			String link = found.getUrl(); // inferred: a connection's link is its url
			if (link != null) {
				str_link = link;
			}
		}

		return str_link;
	}

	public void b5(Object argument) {
		Boolean unit = (Boolean) argument;
		// getClass() here forces a NullPointerException on a null argument, the same idiom as in
		// the other branches. The stored Boolean is toggled, so the state must already hold a
		// non-null Boolean.
		unit.getClass();
		state.setValue(!((Boolean) state.getValue()));
	}

	public void b6(Object argument) {
		String str_fps = (String) argument;
		str_fps.getClass();
		// Stores the result of StringUtils.trim converted to a String; b14 and b17 do the same for
		// their arguments.
		state.setValue(StringUtils.trim(str_fps).toString());
	}

	public void b7(Object argument) {
		Boolean res = (Boolean) argument;
		res.getClass();
		state.setValue(res);
	}

	public void b8(Object argument) {
		Dp vault = (Dp) argument;
		float isBalanceWhite = vault.getValue();
		state.setValue(vault);
	}

	public void b9(Object argument) {
		Boolean isMain = (Boolean) argument;
		isMain.getClass();
		state.setValue(isMain);
	}

	public void b10(Object argument) {
		Dp profile = (Dp) argument;
		float tune = profile.getValue();
		state.setValue(profile);
	}

	public void b11(Object argument) {
		LayoutCoordinates coordinates = (LayoutCoordinates) argument;

		state.setValue(coordinates);
	}

	/**
	 * The state holds a callback; the progress value is passed to it and its result is returned as
	 * a float, so that callback must return a Number.
	 */
	public float b12(Object argument) {
		Float progress = (Float) argument;
		progress.getClass();
		Object result = ((ValueCallback) state.getValue()).invoke(progress);
		return ((Number) result).floatValue();
	}

	public void b13(Object argument) {
		String width = (String) argument;
		width.getClass();
		StringBuilder buffer = new StringBuilder();
		int size = width.length();
		// Keeps only characters Character.isDigit accepts, which includes non-ASCII Unicode
		// digits. For example, " 1 280 px" becomes "1280", and text with no digits stores an empty
		// string.
		for (int i = 0; i < size; i++) {
			char ch = width.charAt(i);
			if (Character.isDigit(ch)) {
				buffer.append(ch);
			}
		}

		StringBuilder digits = buffer;
		state.setValue(digits.toString());
	}

	public void b14(Object argument) {
		String str_width = (String) argument;
		str_width.getClass();
		state.setValue(StringUtils.trim(str_width).toString());
	}

	public void b15(Object argument) {
		String str_abr = (String) argument;

		state.setValue(str_abr);
	}

	public void b16(Object argument) {
		// Forwards the event to the callback held in the state without changing the state itself.
		FloatPayload event = (FloatPayload) argument;
		((ValueCallback) state.getValue()).invoke(event);
	}

	public void b17(Object argument) {
		String raw = (String) argument;
		raw.getClass();
		state.setValue(StringUtils.trim(raw).toString());
	}

	public void b18(Object argument) {
		String str_sar = (String) argument;

		state.setValue(str_sar);
	}

	public void b19(Object argument) {
		Boolean isChecked = (Boolean) argument;
		isChecked.getClass();
		state.setValue(isChecked);
	}

	public void b20(Object argument) {
		Dp profile = (Dp) argument;
		float kFactor = profile.getValue();
		state.setValue(profile);
	}

	/**
	 * The tag is fixed for the instance's life; invoke maps each value to its branch.
	 */
	public StateValueUpdater(MutableState state, byte b) {
		this.tag = b;
		this.state = state;
	}
}
