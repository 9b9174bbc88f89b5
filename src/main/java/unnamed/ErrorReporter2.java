package unnamed;

import android.graphics.Insets;
import android.view.WindowManager;

import androidx.compose.animation.core.Easing;

import inet.ipaddr.AddressSegment;
import inet.ipaddr.IPAddressSection;
import inet.ipaddr.IPAddressSeqRange;

import java.util.Iterator;
import java.util.function.Function;

/**
 * One class implements several single-method interfaces. The kind byte fixed at construction picks
 * the branch each method takes, so an instance only works through the interface that matches its
 * kind.
 */
public final class ErrorReporter2 implements Flaggable, Function, IPAddressSection.SegFunction, Easing {
   public final byte kind;

   public ErrorReporter2(byte kind) {
      this.kind = kind;
   }

   @Override
   public float transform(float input) {
      // Returns the input unchanged for every kind, e.g. 0.3 gives 0.3.
      return input;
   }

   @Override
   public boolean isFlagged() {
      return false;
   }

   // The kind selects which section type the segment is read from.
   @Override
   public Object apply(Object container, int index) {
      // Any kind not listed falls to the IterableSeries branch. The iterator branches ignore
      // index.
      switch (this.kind) {
         case 15:
            return ((IndexedSection) container).getSegmentAt(index);
         case 17:
            return ((SegmentSection) container).getSegment(index);
         case 18:
            return ((IterableSection) container).iterator();
         case 21:
            return ((IndexedSeries) container).getSegmentAt(index);
         case 24:
            return ((SegmentSeries) container).getSegment(index);
         default:
            return ((IterableSeries) container).iterator();
      }
   }

   public boolean apply(Object first, Object second, int index) {
      // Kind 19 reads both arguments as SegmentSection. Every other kind reads them as
      // SegmentSeries. Only the segment at index is compared.
      switch (this.kind) {
         case 19: {
            SegmentSection firstSection = (SegmentSection) first;
            SegmentSection secondSection = (SegmentSection) second;
            return firstSection.getSegment(index).getSegmentValue() == secondSection.getSegment(index).getSegmentValue();
         }
         default: {
            SegmentSeries firstSeries = (SegmentSeries) first;
            SegmentSeries secondSeries = (SegmentSeries) second;
            return firstSeries.getSegment(index).getSegmentValue() == secondSeries.getSegment(index).getSegmentValue();
         }
      }
   }

   @Override
   public Iterator apply(Object container) {
      // Kind 16 and the default branch pass null to iteratorFor.
      switch (this.kind) {
         case 14:
            return ((SegmentSection) container).iterator();
         case 16:
            return ((IndexedSection) container).iteratorFor(null);
         case 20:
            return ((SegmentSeries) container).iterator();
         default:
            return ((IndexedSeries) container).iteratorFor(null);
      }
   }

   /**
    * These helpers never return normally. Each one throws the exception its name gives.
    */
   public static void throwUnimplemented() {
      throw new kotlin.NotImplementedError();
   }

   public static int insetTop(Insets insets) {
      return insets.top;
   }

   public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
      params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
   }

   public static void throwIllegalState(Object value, String message) {
      // The message comes first and the value is appended with no separator, e.g. "bad: " and 5
      // give "bad: 5".
      throw new IllegalStateException((new StringBuilder(message)).append(value).toString().toString());
   }

   public static void throwIndexOutOfBounds(String message) {
      throw new IndexOutOfBoundsException(message);
   }

   public static void throwIllegalArgumentOf(String message, Object first, Object second, Object third) {
      // The three values are appended in order with no separators, e.g. "x", 1, 2, 3 give "x123".
      throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).append(third).toString());
   }

   public static int insetRight(Insets insets) {
      return insets.right;
   }

   public static void throwIllegalArgument(Object value, String message) {
      throw new IllegalArgumentException((new StringBuilder(message)).append(value).toString());
   }

   public static void throwRuntime(String message) {
      throw new RuntimeException(message);
   }

   public static int insetBottom(Insets insets) {
      return insets.bottom;
   }

   public static void throwIllegalArgumentFor(Object value, String message) {
      String text = (new StringBuilder(message)).append(value).toString();
      throw new IllegalArgumentException(text);
   }

   public static void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   public static void throwIllegalStateFor(Object value, String message) {
      String text = (new StringBuilder(message)).append(value).toString();
      throw new IllegalStateException(text);
   }

   /** The throw of a when over an enum that matched no branch. */
   public static void d() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when that matched no branch, e.g. an enum ordinal beyond the last entry. */
   public static void reportUnreachable() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when over a sealed type or enum that matched no branch. */
   public static void reportUnexpected() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when over an action type that matched no branch. */
   public static void reportUnknownAction() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when over an intent type that matched no branch. */
   public static void reportUnhandled() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when over a value type that matched no branch. */
   public static void noBranchMatched() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** The throw of a when over an enum ordinal that matched no branch. */
   public static void unreachable() {
      throw new kotlin.NoWhenBranchMatchedException();
   }

   /** Throws an UnsupportedOperationException (a RuntimeException) with the message as given. */
   public static void report(String message) {
      throw new UnsupportedOperationException(message);
   }

   /**
    * Throws an IllegalArgumentException whose message is the message followed by the value, e.g.
    * "Could not get document ID from Uri: " and a uri give that text with the uri appended.
    */
   public static void reportError(Object value, String message) {
      throw new IllegalArgumentException(message + value);
   }

   /*
    * The shapes of the IPAddress address and section types that kinds 14 to 24 read. Those kinds
    * are the IPAddress library's own segment lambdas; the app builds none of them.
    */
   interface SegmentSection {
      AddressSegment getSegment(int index);

      Iterator iterator();
   }

   interface SegmentSeries {
      AddressSegment getSegment(int index);

      Iterator iterator();
   }

   interface IndexedSection {
      Object getSegmentAt(int index);

      Iterator iteratorFor(Object filter);
   }

   interface IndexedSeries {
      Object getSegmentAt(int index);

      Iterator iteratorFor(Object filter);
   }

   interface IterableSection {
      Iterator iterator();
   }

   interface IterableSeries {
      Iterator iterator();
   }
}
