/*
 * Static helpers turn arrays of address segments into value counts, prefixed arrays, iterators and
 * split halves, while the instance methods read divisions through getDivision to build a byte
 * array and a cached hash code. Counting multiplies per-segment value counts, either entirely in a
 * long (getLongCount) or in long batches folded into a BigInteger through multiplyByLong (count).
 * Iteration either wraps one original series or segment array, or adapts a segment-array iterator
 * into sections or addresses through an AddressCreator. The prefix helpers and split use
 * PrefixUtils to find the segment holding the prefix boundary, then replace segments in place or
 * copy the array.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.AddressNetwork;
import inet.ipaddr.AddressSection;
import inet.ipaddr.AddressSegment;
import inet.ipaddr.AddressSegmentSeries;
import inet.ipaddr.IPAddressSegment;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Base class for groupings of address divisions, with static helpers for counting,
 * iterating, prefixing and splitting segment arrays.
 */
public abstract class AddressDivisionSeries extends AddressDivisionBase {
	
	/**
	 * Index of the first segment, used by getLongCount to read the starting count.
	 */
	public static final int ZERO;
	
	static {
		ZERO = 0;
	}
	
	/**
	 * Accessor that getBytesImpl and hashCode use to visit every index below getDivisionCount().
	 */
	public abstract Division getDivision(int index);
	
	/**
	 * Multiplies the value counts of all segments. Products are gathered in a long until they
	 * exceed stdRadix, and only then folded into the BigInteger result.
	 */
	public static BigInteger count(
			IntUnaryOperator segValSupplier,
			int segmentCount, int stdDivCount, long stdRadix) {
		// Example with five segments of count 2, stdDivCount 1 and stdRadix 4: segments 0 and 1
		// give 4, which is not above 4, so segment 2 makes 8, which is, and product becomes 8; the
		// next pass multiplies segments 3 and 4 to 4 and returns 32.
		BigInteger product = BigInteger.ONE;
		if (segmentCount == 0) {
			return product;
		}
		int segIndex = 0;
		while (true) {
			int nextSegIndex = segIndex + 1;
			long curSegValue = segValSupplier.applyAsInt(segIndex);
			if (nextSegIndex == segmentCount) {
				return multiplyByLong(product, curSegValue);
			}
			// The first segment plus the next stdDivCount segments are always multiplied together
			// in the long; if that reaches the last segment, the batch is folded in and the method
			// returns.
			int innerEnd = nextSegIndex + stdDivCount;
			if (segmentCount <= innerEnd) {
				// we are at the end
				for (; nextSegIndex < segmentCount; nextSegIndex++) {
					curSegValue *= segValSupplier.applyAsInt(nextSegIndex);
				}
				return multiplyByLong(product, curSegValue);
			}
			for (; nextSegIndex < innerEnd; nextSegIndex++) {
				curSegValue *= segValSupplier.applyAsInt(nextSegIndex);
			}
			// keep multiplying within the long while it is still small enough
			while (true) {
				segIndex = nextSegIndex;
				// Once the long batch exceeds stdRadix it is folded into product and the outer
				// loop restarts at segIndex; until then one more segment is multiplied into the
				// long at a time.
				if (curSegValue > stdRadix) {
					break;
				}
				nextSegIndex = segIndex + 1;
				curSegValue *= segValSupplier.applyAsInt(segIndex);
				if (nextSegIndex == segmentCount) {
					return multiplyByLong(product, curSegValue);
				}
			}
			product = multiplyByLong(product, curSegValue);
		}
	}
	
	public static <T extends Address, S extends AddressSegment> T createIteratedAddress(
			S[] segments, AddressCreator addressCreator, Integer prefixLength) {
		// The cast is unchecked, so T must be a type the creator's result really has, or the
		// caller gets a ClassCastException.
		return (T) addressCreator.createAddressInternal(segments, prefixLength, true);
	}
	
	public static <R extends AddressSection, S extends AddressSegment> R createIteratedSection(
			S[] segments, AddressCreator addressCreator, Integer prefixLength) {
		return (R) addressCreator.createSection(segments, prefixLength);
	}
	
	public static <R extends AddressSection, S extends AddressSegment> S[] createSingle(
			R section,
			AddressNetwork.AddressSegmentCreator<S> segmentCreator,
			IntFunction<S> segProducer) {
		// The new array always has the section's segment count, and each slot holds whatever
		// segProducer returns for that index.
		int segmentCount = section.getSegmentCount();
		S[] segments = segmentCreator.createSegmentArray(segmentCount);
		for (int i = 0; i < segmentCount; i++) {
			segments[i] = segProducer.apply(i);
		}
		return segments;
	}
	
	public static BigInteger multiplyByLong(BigInteger product, long value) {
		// A factor of 1 leaves product unchanged, and when product is still the BigInteger.ONE
		// constant the factor is returned directly, so no multiply happens for the first batch.
		if (value == 1L) {
			return product;
		}
		BigInteger bigValue = BigInteger.valueOf(value);
		if (product == BigInteger.ONE) {
			return bigValue;
		}
		return product.multiply(bigValue);
	}
	
	/**
	 * Returns the product of the value counts supplied for each segment, computed in a long.
	 */
	public static long getLongCount(
			IntUnaryOperator segValSupplier,
			int segmentCount) {
		// With no segments the empty product is 1; otherwise every count is multiplied in long
		// arithmetic, starting from segment ZERO.
		if (segmentCount == 0) {
			return 1;
		}
		long count = segValSupplier.applyAsInt(ZERO);
		for (int i = 1; i < segmentCount; i++) {
			int next = segValSupplier.applyAsInt(i);
			count *= (long) next;
		}
		return count;
	}
	
	public static int getNetworkPrefixLength(int bitsPerSegment, int segmentPrefixLength, int segmentIndex) {
		// Bit offset of the segment plus the prefix within it; for 16-bit segments, index 3 and
		// segment prefix 5 give 3 << 4 + 5 = 53, and the shifts equal the multiplication for 8-
		// and 16-bit segments.
		return PrefixUtils.cacheBits(
				(bitsPerSegment == 8 ? segmentIndex << 3 : bitsPerSegment == 16 ? segmentIndex << 4 : bitsPerSegment * segmentIndex)
						+ segmentPrefixLength);
	}
	
	public static <R extends AddressSegmentSeries> R getSingleLowestOrHighestSection(R series) {
		// The series itself is returned only when it holds a single value and is either unprefixed
		// or on a network that does not treat prefixed addresses as subnets; otherwise null tells
		// the caller to compute the bound.
		if (!series.isMultiple() && (!series.isPrefixed()
				|| !series.getNetwork().getPrefixConfiguration().allPrefixedAddressesAreSubnets())) {
			return series;
		}
		return null;
	}
	
	public static <R extends AddressSection, S extends AddressSegment> Iterator<R> iterator(
			boolean useOriginal,
			R original,
			AddressCreator addressCreator,
			Iterator<S[]> segmentIterator,
			Integer prefixLength) {
		// Byte 0 builds the section form of these iterators, while the address overload passes 1.
		if (useOriginal) {
			SingleIterator singleIterator = new SingleIterator((byte) 0);
			singleIterator.item = original;
			return singleIterator;
		}
		return new SegmentsToSeriesIterator(segmentIterator, addressCreator, prefixLength, (byte) 0);
	}
	
	public static <R extends AddressSection, S extends AddressSegment> long longCount(R section, int segmentCount) {
		// Per-segment counts come from a SegmentValueCounter over the section, multiplied in a
		// long by getLongCount.
		return getLongCount(new SegmentValueCounter(section, (byte) 0), segmentCount);
	}
	
	public static <S extends IPAddressSegment> void normalizePrefixBoundary(
			int prefixLength,
			S[] segments,
			int bitsPerSegment,
			int bytesPerSegment,
			Function<S, S> segPrefixSetter) {
		// Only the segment holding the prefix boundary is touched; a negative index leaves the
		// array unchanged, and an already prefixed segment is kept.
		int segmentIndex = PrefixUtils.getNetworkSegmentIndex(prefixLength, bytesPerSegment, bitsPerSegment);
		if (segmentIndex >= 0) {
			S segment = segments[segmentIndex];
			if (!segment.isPrefixed()) {
				segments[segmentIndex] = segPrefixSetter.apply(segment);
			}
		}
	}
	
	public static <S extends AddressSegment> Iterator<S[]> segmentsIterator(
			int segmentCount,
			AddressNetwork.AddressSegmentCreator<S> segmentCreator,
			Supplier<S[]> segmentSupplier,
			IntFunction<Iterator<S>> segmentIteratorProducer,
			Predicate<S[]> excludeFunc,
			int networkSegmentIndex,
			int hostSegmentIndex,
			IntFunction<Iterator<S>> prefixedSegIteratorProducer) {
		// A supplied array yields a single-item iterator, and the item is cleared when excludeFunc
		// rejects that array.
		if (segmentSupplier != null) {
			SingleSegmentsIterator singleIterator = new SingleSegmentsIterator();
			S[] segments = segmentSupplier.get();
			singleIterator.item = segments;
			if (excludeFunc != null && excludeFunc.test(segments)) {
				singleIterator.item = null;
			}
			return singleIterator;
		}
		return new SegmentArrayIterator(segmentCount, segmentCreator, networkSegmentIndex,
				prefixedSegIteratorProducer, excludeFunc, hostSegmentIndex, segmentIteratorProducer);
	}
	
	public static <S extends AddressSegment> S[] setPrefixedSegments(
			AddressNetwork<?> network,
			int prefixLength,
			S[] segments,
			int bitsPerSegment,
			int bytesPerSegment,
			AddressNetwork.AddressSegmentCreator<S> segmentCreator,
			BiFunction<S, Integer, S> segProducer) {
		// The array is modified in place and returned; a prefix of 0 starts at segment 0, any
		// other prefix at the segment holding the boundary.
		boolean isAllSubnets = network.getPrefixConfiguration().allPrefixedAddressesAreSubnets();
		int i;
		if (prefixLength == 0) {
			i = 0;
		} else {
			i = PrefixUtils.getNetworkSegmentIndex(prefixLength, bytesPerSegment, bitsPerSegment);
		}
		for (; i < segments.length; i++) {
			Integer segPrefixLength = PrefixUtils.getPrefixedSegmentPrefixLength(bitsPerSegment, prefixLength, i);
			if (segPrefixLength != null) {
				segments[i] = segProducer.apply(segments[i], segPrefixLength);
				// On networks where all prefixed addresses are subnets, every segment after the
				// first prefixed one is replaced by one shared segment created with value 0 and
				// prefix 0.
				if (isAllSubnets) {
					i++;
					if (i < segments.length) {
						// the remaining host segments cover all values
						S allSegment = segmentCreator.createSegment(0, PrefixUtils.cacheBits(0));
						Arrays.fill(segments, i, segments.length, allSegment);
					}
				}
			}
		}
		return segments;
	}
	
	/**
	 * Splits the series into a lower and upper half at the first multiple-valued segment,
	 * or at the network segment when no earlier segment is multiple-valued.
	 */
	public static <I extends AddressSegmentSeries, S extends AddressSegment> boolean split(
			SplitResult target,
			Function<S[], I> seriesCreator,
			AddressNetwork.AddressSegmentCreator<S> segmentCreator,
			S[] originalSegments,
			int networkSegmentIndex,
			int hostSegmentIndex,
			Integer prefixLength) {
		// The lower and upper halves differ only at index i, and target is written only when a
		// split happens.
		int i = 0;
		S lowerSeg = null;
		S upperSeg = null;
		boolean found = false;
		for (; i < hostSegmentIndex; i++) {
			S segment = originalSegments[i];
			if (segment.isMultiple()) {
				int lower = segment.getSegmentValue();
				int upper = segment.getUpperSegmentValue();
				// Midpoint as half the distance plus lower; for lower 0 and upper 255 this gives
				// 127, so the halves are 0..127 and 128..255.
				int middle = ((upper - lower) >>> 1) + lower;
				Integer segPrefixLength = PrefixUtils.getSegmentPrefixLength(segment.getBitCount(), prefixLength, i);
				lowerSeg = segmentCreator.createSegment(lower, middle, segPrefixLength);
				upperSeg = segmentCreator.createSegment(middle + 1, upper, segPrefixLength);
				found = true;
				break;
			}
		}
		boolean isSplit = found;
		// Reached only when no earlier segment was multiple-valued, the scan ran to
		// hostSegmentIndex, and that index equals networkSegmentIndex; the segment prefix length
		// is unboxed, so it must be non-null here.
		if (i == networkSegmentIndex && !found) {
			S segment = originalSegments[i];
			int bitCount = segment.getBitCount();
			Integer segPrefixLength = PrefixUtils.getSegmentPrefixLength(bitCount, prefixLength, i);
			// Only the network bits are halved: for an 8-bit segment with segment prefix 4 over
			// 0..255, shift is 4, the networks run 0..15, middle is 7, and the halves are 0..127
			// and 128..255.
			int shift = bitCount - segPrefixLength.intValue();
			int lower = segment.getSegmentValue();
			int upper = segment.getUpperSegmentValue();
			int lowerNetwork = lower >>> shift;
			int upperNetwork = upper >>> shift;
			if (lowerNetwork != upperNetwork) {
				int middle = lowerNetwork + ((upperNetwork - lowerNetwork) >>> 1);
				// ~(-1 << shift) has the low shift bits set, so the lower half ends at the last
				// host value of the middle network.
				lowerSeg = segmentCreator.createSegment(lower, (middle << shift) | ~(-1 << shift), segPrefixLength);
				upperSeg = segmentCreator.createSegment((middle + 1) << shift, upper, segPrefixLength);
				isSplit = true;
			}
		}
		// Segments before and after index i are shared by both new arrays; only slot i differs.
		if (isSplit) {
			int segmentCount = originalSegments.length;
			S[] lowerSegments = segmentCreator.createSegmentArray(segmentCount);
			S[] upperSegments = segmentCreator.createSegmentArray(segmentCount);
			System.arraycopy(originalSegments, 0, lowerSegments, 0, i);
			System.arraycopy(originalSegments, 0, upperSegments, 0, i);
			int next = i + 1;
			lowerSegments[i] = lowerSeg;
			upperSegments[i] = upperSeg;
			int remaining = segmentCount - next;
			System.arraycopy(originalSegments, next, lowerSegments, next, remaining);
			System.arraycopy(originalSegments, next, upperSegments, next, remaining);
			target.setSplitValues(seriesCreator.apply(lowerSegments), seriesCreator.apply(upperSegments));
		}
		return isSplit;
	}
	
	@Override
	public byte[] getBytesImpl(boolean low) {
		// Bytes needed to hold every bit, rounded up; the bits fill from the last byte, so unused
		// high bits of byte 0 stay zero.
		int byteCount = (getBitCount() + 7) >> 3;
		byte[] bytes = new byte[byteCount];
		int byteIndex = byteCount - 1;
		int bitsLeftInByte = 8;
		for (int divIndex = getDivisionCount() - 1; divIndex >= 0; divIndex--) {
			Division division = getDivision(divIndex);
			long divisionValue;
			if (low) {
				divisionValue = division.getDivisionValue();
			} else {
				divisionValue = division.getUpperDivisionValue();
			}
			int divBits = division.getBitCount();
			// fill the bytes from the end, carrying leftover bits into the next division
			while (divBits > 0) {
				// bitsLeftInByte counts free high bits in the current byte; for divisions 0xA then
				// 0x5 of 4 bits each, 0x5 fills the low nibble, then 0xA is shifted by 4, giving
				// 0xA5.
				bytes[byteIndex] = (byte) (bytes[byteIndex] | divisionValue << (8 - bitsLeftInByte));
				divisionValue >>>= bitsLeftInByte;
				if (divBits < bitsLeftInByte) {
					bitsLeftInByte -= divBits;
					break;
				}
				divBits -= bitsLeftInByte;
				byteIndex--;
				bitsLeftInByte = 8;
			}
		}
		return bytes;
	}
	
	@Override
	public int hashCode() {
		// The hash is cached in the field, with 0 meaning not yet computed, so a combined hash of
		// 0 is recomputed on every call.
		int res = this.hashCode;
		if (res == 0) {
			int divisionCount = getDivisionCount();
			int fullResult = 1;
			for (int i = 0; i < divisionCount; i++) {
				Division division = getDivision(i);
				// Each division's lower and upper values are folded in order, so both the range
				// and the position of each division affect the result.
				fullResult = AddressDivisionBase.adjustHashCode(fullResult, division.getDivisionValue(), division.getUpperDivisionValue());
			}
			this.hashCode = fullResult;
			return fullResult;
		}
		return res;
	}
	
	public static <T extends Address, S extends AddressSegment> Iterator<T> iterator(
			boolean useOriginal,
			T original,
			AddressCreator addressCreator,
			Iterator<S[]> segmentIterator,
			Integer prefixLength) {
		if (useOriginal) {
			SingleIterator singleIterator = new SingleIterator((byte) 1);
			singleIterator.item = original;
			return singleIterator;
		}
		return new SegmentsToSeriesIterator(segmentIterator, addressCreator, prefixLength, (byte) 1);
	}
	
	public static <S extends AddressSegment> Iterator<S[]> segmentsIterator(
			int segmentCount,
			AddressNetwork.AddressSegmentCreator<S> segmentCreator,
			Supplier<S[]> segmentSupplier,
			IntFunction<Iterator<S>> segmentIteratorProducer,
			Predicate<S[]> excludeFunc) {
		// Treats the last segment as the network segment and uses no host segment or prefixed
		// segment iterator.
		return segmentsIterator(segmentCount, segmentCreator, segmentSupplier, segmentIteratorProducer, excludeFunc,
				segmentCount - 1, segmentCount, null);
	}
	
	public AddressDivisionSeries(DivisionBase[] divisions, boolean checkDivisions) {
		super(divisions, checkDivisions);
	}
}
