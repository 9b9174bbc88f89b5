/*
 * Iterates over at most one address series held in the public field. next returns that series and
 * clears the field, so a second call throws. Kind 0 treats the series as an AddressSection, and
 * any other kind treats it as an Address.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressSection;
import inet.ipaddr.AddressSegmentSeries;

import java.util.Iterator;

/**
 * An iterator for address components.
 */
public final
class SingleSeriesIterator implements Iterator {

	public AddressSegmentSeries series;
	public final byte kind;

	public SingleSeriesIterator(byte i) {
		this.kind = i;
	}

	@Override
	public final boolean hasNext() {
		switch (kind) {
			case 0:
				// The cast throws ClassCastException when the stored series does not match the
				// type this kind expects.
				return (AddressSection) series != null;
			default:
				return (Address) series != null;
		}
	}

	@Override
	public final Object next() {
		byte i = this.kind;
		Object obj = null;
		switch (i) {
			case 0:
				AddressSection returnSeries = (AddressSection) series;
				if (returnSeries != null) {
					series = null;
					obj = returnSeries;
				} else {
					ThrowUtils.throwNoSuchElement();
				}
				return obj;
			default:
				Address returnSeries_ = (Address) series;
				if (returnSeries_ != null) {
					series = null;
					obj = returnSeries_;
				} else {
					ThrowUtils.throwNoSuchElement();
				}
				return obj;
		}
	}
}
