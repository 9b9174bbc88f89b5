/*
 * Caches string forms of one parsed IP address string: its segment strings, a canonical string and
 * a zone string, each built on first request and then kept in a field. When the lazy holder
 * carries an IPAddressProvider, results come from the provider's address or, failing that, from
 * toSimpleString. Otherwise segments are sliced from the original text using segmentEnds and
 * upperCaseFlags, and the canonical form joins them with dots. Segment and canonical results use
 * double-checked locking on this instance, and toCanonicalString calls getSegmentStrings2 while it
 * already holds that monitor.
 */
package unnamed;

import inet.ipaddr.Address;
import inet.ipaddr.IPAddress;
import inet.ipaddr.IPAddressNetwork;
import inet.ipaddr.IPAddressString;
import inet.ipaddr.IncompatibleAddressException;
import inet.ipaddr.format.validate.IPAddressProvider;
import inet.ipaddr.format.validate.ParsedHostIdentifierStringQualifier;
import inet.ipaddr.format.validate.QualifierAccess;

import java.io.Serializable;

public final class AddressStringCache implements Serializable {
   /**
    * Shared holder used whenever the constructor receives a null holder, so addressHolder is never
    * null and its value can be read without a check.
    */
   public static final UnsafeLazy DEFAULT_PARAMS = new UnsafeLazy((byte)0);
   public static final ParsedHostIdentifierStringQualifier EMPTY_CONFIG = QualifierAccess.empty();
   /**
    * Null until getSegmentStrings2 first builds it; after that, each call returns this same array.
    */
   public String[] segmentStrings;
   /**
    * Holds the zone text once getZoneString has found one; stays null while the qualifier has no
    * zone.
    */
   public String cachedString;
   /**
    * Canonical form cached by toCanonicalString; for an empty original it is the empty original
    * itself.
    */
   public String cachedCanonical;
   public final ParsedHostIdentifierStringQualifier parsedInfo;
   /**
    * Per-segment flag read only when slicing without a provider: a false entry makes that segment
    * a lowercased copy, and a true entry keeps its letters as written. A null array keeps every
    * segment as written. It is set to null once the segments are built.
    */
   public boolean[] upperCaseFlags;
   /**
    * Exclusive end index in original of each segment. Each segment begins one character past the
    * previous end, which skips a separator, and the first segment begins at 0. Released to null
    * after slicing.
    */
   public int[] segmentEnds;
   public final String original;
   /**
    * Its value, when non-null, is read as an IPAddressProvider and takes priority over slicing
    * original.
    */
   public final UnsafeLazy addressHolder;

   public AddressStringCache(String original, int[] segmentEnds, boolean[] upperCaseFlags, ParsedHostIdentifierStringQualifier parsedInfo, UnsafeLazy addressHolder) {
      this.parsedInfo = parsedInfo;
      this.upperCaseFlags = upperCaseFlags;
      this.segmentEnds = segmentEnds;
      this.original = original;
      this.addressHolder = addressHolder == null ? DEFAULT_PARAMS : addressHolder;
   }

   /**
    * Rebuilds an IPAddressString from the provider, or returns null when the holder has none.
    * Special provider kinds are checked in the order all-addresses, prefix-only, empty, and each
    * gets a synthetic string with the provider's parameters. Any other provider yields its
    * address's own string.
    */
   public final IPAddressString toAddressString2() {
      IPAddressProvider address = (IPAddressProvider) this.addressHolder.value;
      if (address != null) {
         if (address.isProvidingAllAddresses()) {
            return new IPAddressString(Address.SEGMENT_WILDCARD_STR, address.getParameters());
         }
         if (address.isProvidingPrefixOnly()) {
            return new IPAddressString(IPAddressNetwork.getPrefixString(address.getProviderNetworkPrefixLength().intValue()), address.getParameters());
         }
         if (address.isProvidingEmpty()) {
            return new IPAddressString("", address.getParameters());
         }
         try {
            return address.getProviderAddress().toAddressString();
         } catch (IncompatibleAddressException e) {
            // When the provider cannot form a single address, the original text is wrapped with
            // the same parameters instead.
            return new IPAddressString(this.original, address.getParameters());
         }
      }
      return null;
   }

   /**
    * The fast path reads the cached field without locking; the synchronized block reads it again
    * so that only one thread builds the value.
    */
   public final String toCanonicalString() {
      String canonical = this.cachedCanonical;
      if (canonical == null) {
         if (this.original.length() > 0) {
            synchronized (this) {
               String current = this.cachedCanonical;
               if (current == null) {
                  IPAddressProvider address = (IPAddressProvider) this.addressHolder.value;
                  // Starts at 1 because segment 0 is appended before the loop, so each later
                  // segment gets a dot in front of it.
                  int index = 1;
                  if (address != null) {
                     try {
                        IPAddress ipAddress = address.getProviderAddress();
                        if (ipAddress != null) {
                           // A provider's address is written in its section's canonical wildcard
                           // form. A null address or an IncompatibleAddressException falls through
                           // to toSimpleString.
                           return this.cachedCanonical = ipAddress.getSection().toCanonicalWildcardString();
                        }
                     } catch (IncompatibleAddressException e) {
                     }
                     return this.cachedCanonical = this.toSimpleString(address);
                  }
                  StringBuilder builder = new StringBuilder(this.original.length());
                  // Called while this monitor is held. Java monitors are reentrant, so the nested
                  // synchronized (this) in getSegmentStrings2 does not block. Example: segments
                  // ["a","b","c"] join to "a.b.c".
                  String[] segments = this.getSegmentStrings2();
                  builder.append(segments[0]);
                  for (; index < segments.length; index++) {
                     builder.append('.').append(segments[index]);
                  }
                  return this.cachedCanonical = builder.toString();
               }
               return current;
            }
         }
         // Reached only for an empty original, whose canonical form is itself. Every thread
         // computes the same value here, so no lock is taken.
         canonical = this.original;
         this.cachedCanonical = canonical;
      }
      return canonical;
   }

   public final String[] getSegmentStrings2() {
      String[] segments = this.segmentStrings;
      if (segments == null) {
         synchronized (this) {
            segments = this.segmentStrings;
            if (segments == null) {
               IPAddressProvider address = (IPAddressProvider) this.addressHolder.value;
               int index = 0;
               if (address != null) {
                  try {
                     IPAddress ipAddress = address.getProviderAddress();
                     if (ipAddress != null) {
                        // An address from the provider supplies its own section segment strings,
                        // which are cached directly.
                        return this.segmentStrings = ipAddress.getSection().getSegmentStrings();
                     }
                  } catch (IncompatibleAddressException e) {
                  }
                  // Without an address, an empty provider gives zero segments, and any other kind
                  // gives one segment holding toSimpleString.
                  if (address.isProvidingEmpty()) {
                     segments = new String[0];
                  } else {
                     segments = new String[]{this.toSimpleString(address)};
                  }
               } else {
                  // Slices original by segmentEnds. Example: original "Ab.cD", ends [2,5], flags
                  // [false,true]. Segment 0 copies indices 0-1 lowercased to "ab", then start
                  // becomes 2. Segment 1 skips the dot and takes substring(3,5) = "cD".
                  int length = this.segmentEnds.length;
                  segments = new String[length];
                  // Set to -1 so that the first advance lands on index 0, the same step that later
                  // skips each separator.
                  int start = -1;
                  while (index < length) {
                     int end = this.segmentEnds[index];
                     boolean[] flags = this.upperCaseFlags;
                     if (flags != null && !flags[index]) {
                        // copy the segment with ASCII upper-case letters lowered
                        StringBuilder builder = new StringBuilder(end - start - 1);
                        while (++start < end) {
                           char c = this.original.charAt(start);
                           if (c >= 'A' && c <= 'Z') {
                              // Adding 32 maps ASCII 'A'..'Z' onto 'a'..'z'; every other character
                              // is copied unchanged.
                              c = (char) (c + 32);
                           }
                           builder.append(c);
                        }
                        segments[index] = builder.toString();
                     } else {
                        start++;
                        segments[index] = this.original.substring(start, end);
                     }
                     index++;
                     // The current end becomes the separator position that the next segment starts
                     // after.
                     start = end;
                  }
                  // The slicing inputs are dropped once the segments exist; later calls return
                  // segmentStrings and never read them again.
                  this.segmentEnds = null;
                  this.upperCaseFlags = null;
               }
               this.segmentStrings = segments;
            }
            return segments;
         }
      }
      return segments;
   }

   /**
    * Converts the qualifier's zone to a String on its first success and caches it. When there is
    * no zone, nothing is cached, so each call asks QualifierAccess again and returns null.
    */
   public final String getZoneString() {
      String zone = this.cachedString;
      if (zone == null) {
         CharSequence value = QualifierAccess.zone(this.parsedInfo);
         if (value != null) {
            zone = value.toString();
            this.cachedString = zone;
         }
      }
      return zone;
   }

   /**
    * True when the holder has a provider, which decides whether the other methods use it or slice
    * original.
    */
   public final boolean hasAddress() {
      return this.addressHolder.value != null;
   }

   /**
    * Plain-text counterpart of toAddressString2's special cases, checked in the same order, with
    * original as the result for an ordinary provider.
    */
   public final String toSimpleString(IPAddressProvider address) {
      if (address.isProvidingAllAddresses()) {
         return Address.SEGMENT_WILDCARD_STR;
      }
      if (address.isProvidingPrefixOnly()) {
         return IPAddressNetwork.getPrefixString(address.getProviderNetworkPrefixLength());
      }
      if (address.isProvidingEmpty()) {
         return "";
      }
      return this.original;
   }
}
