/*
 * Static helpers with no instance state: int code tables that swap, shift or name small 1-based
 * codes; naming styles for reflected fields built on two string helpers; string and StringBuilder
 * concatenation shortcuts; Compose Composer slot updates; and closeQuietly, which releases a
 * resource by its runtime type. Tables such as toGravityCode and constraintAnchorName throw a
 * NullPointerException on an unlisted code, while mediaTypeName, solverVariableTypeName and
 * shapeName return the text null instead. Many methods near the end only delegate to an earlier
 * helper under another name, so changing a helper changes every alias that reaches it.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AnchorType {
    /**
     * Swaps each adjacent pair of 1-based codes: index 0 holds 2, index 1 holds 1, index 2 holds 4
     * and index 3 holds 3. toAlignmentCode undoes it, since toAlignmentCode(SWAP_ORDER[k]) equals
     * k for every k from 0 to 3.
     */
    public static final int[] SWAP_ORDER = new int[]{2, 1, 4, 3};

    /**
     * The codes 1 to 12 in order; copyColumnIndexes hands out prefixes of it.
     */
    public static final int[] COLUMN_INDEXES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Returns a new array holding the first n entries of COLUMN_INDEXES, so n = 3 gives {1, 2, 3}
     * and n = 0 gives an empty array. An n above 12 makes arraycopy throw
     * IndexOutOfBoundsException, and a negative n fails earlier at allocation with
     * NegativeArraySizeException.
     */
    public static int[] copyColumnIndexes(int n) {
        int[] result = new int[n];
        System.arraycopy(AnchorType.COLUMN_INDEXES, 0, result, 0, n);
        return result;
    }

    // Tests the cell (i, j) against pattern x
    public static boolean checkForWideDateNert(int x, int i, int j) {
        // Codes 1 to 7 each pick one parity or modulo test, and every other x, including 0 and 8,
        // falls to the default formula. Worked values: x = 5, i = 3, j = 4 gives i / 2 = 1 and j /
        // 3 = 1, sum 2, even, so true; x = 8, i = 1, j = 2 gives (2 % 3) + 3 = 5, odd, so false.
        // Java's % keeps the sign of the dividend, so a negative i or j can give negative
        // remainders.
        switch (x) {
            case 1:
                return ((i + j) & 1) == 0;
            case 2:
                return (i & 1) == 0;
            case 3:
                return j % 3 == 0;
            case 4:
                return (i + j) % 3 == 0;
            case 5:
                return (((i / 2) + (j / 3)) & 1) == 0;
            case 6:
                return ((i * j) % 6) == 0;
            case 7:
                return ((i * j) % 6) < 3;
            default:
                return ((((i * j) % 3) + (i + j)) & 1) == 0;
        }
    }

    /**
     * Picks a naming style by code from the field's Java name. For a field named maxValue, 1 gives
     * maxValue, 2 gives MaxValue, 3 gives Max Value, 4 gives MAX_VALUE, 5 gives max_value, 6 gives
     * max-value, and any other code gives max.value. Case changes use Locale.ENGLISH so the output
     * does not depend on the default locale.
     */
    public static String formatFieldName(int i, Field field) {
        switch (i) {
            case 1:
                return field.getName();
            case 2:
                return AnchorType.capitalizeFirst(field.getName());
            case 3:
                return AnchorType.capitalizeFirst(AnchorType.insertBeforeUpperCase(field.getName(), ' '));
            case 4:
                return AnchorType.insertBeforeUpperCase(field.getName(), '_').toUpperCase(Locale.ENGLISH);
            case 5:
                return AnchorType.insertBeforeUpperCase(field.getName(), '_').toLowerCase(Locale.ENGLISH);
            case 6:
                return AnchorType.insertBeforeUpperCase(field.getName(), '-').toLowerCase(Locale.ENGLISH);
            default:
                return AnchorType.insertBeforeUpperCase(field.getName(), '.').toLowerCase(Locale.ENGLISH);
        }
    }

    /**
     * Copies text character by character and puts the delimiter in front of every uppercase
     * character except one at the very start. Each capital in a run gets its own delimiter, so
     * getURL with '_' becomes get_U_R_L. An empty text gives an empty string.
     */
    public static String insertBeforeUpperCase(String text, char delimiter) {
        final StringBuilder builder = new StringBuilder();
        final int length = text.length();
        for (int i = 0; i < length; i++) {
            final char ch = text.charAt(i);
            // Testing the builder's length rather than i keeps a leading capital from getting a
            // delimiter: Name stays Name instead of _Name.
            if (Character.isUpperCase(ch) && builder.length() != 0) {
                builder.append(delimiter);
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Uppercases only the first letter found and leaves any non-letters before it in place: _foo
     * becomes _Foo and foo becomes Foo. Text whose first letter is already uppercase, text with no
     * letters, and the empty string come back unchanged.
     */
    public static String capitalizeFirst(String text) {
        for (int i = 0, length = text.length(); i < length; i++) {
            final char ch = text.charAt(i);
            if (Character.isLetter(ch)) {
                if (!Character.isUpperCase(ch)) {
                    final char upper = Character.toUpperCase(ch);
                    // When the letter is not at index 0, the characters before it are kept in
                    // front of the uppercased letter; at index 0 the char-plus-substring
                    // concatenation builds the result directly.
                    return i != 0
                            ? new StringBuilder(text.substring(0, i)).append(upper).append(text.substring(i + 1)).toString()
                            : upper + text.substring(1);
                }
                // The first letter is already uppercase, so the loop stops and the original text
                // is returned; later letters are never examined.
                break;
            }
        }

        return text;
    }

    /**
     * Maps 2, 1, 4, 3 to 0, 1, 2, 3, the inverse of SWAP_ORDER. Any other code, including 0,
     * throws a NullPointerException through throw null.
     */
    public static byte toAlignmentCode(int alignment) {
        switch (alignment) {
            case 2:
                return 0;
            case 1:
                return 1;
            case 4:
                return 2;
            case 3:
                return 3;
            default:
                throw null;
        }
    }

    /**
     * Unlisted codes return the text null rather than throwing, unlike dimensionBehaviourName and
     * constraintAnchorName.
     */
    public static String mediaTypeName(int type) {
        switch (type) {
            case 1:
                return "VIDEO";
            case 2:
                return "AUDIO";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 name a dimension behaviour; any other code throws a NullPointerException.
     */
    public static String dimensionBehaviourName(int behavior) {
        switch (behavior) {
            case 1:
                return "FIXED";
            case 2:
                return "WRAP_CONTENT";
            case 3:
                return "MATCH_CONSTRAINT";
            case 4:
                return "MATCH_PARENT";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 8 give the names; any other code gives the text null instead of throwing.
     */
    public static String solverVariableTypeName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 5 give their value minus one, so 3 gives 2; anything else, including 0 and 6,
     * throws a NullPointerException.
     */
    public static byte toGravityCode(int gravity) {
        switch (gravity) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    // -1 for null, -2 for an unlisted subtype
    public static int classIndexOf(ConcurrentCameraCommand concurrentCameraCommand) {
        if (concurrentCameraCommand == null) return -1;
        // The checks run in this order and the first match wins, so indexes 0 to 23 follow this
        // sequence. If a listed type were a subclass of another listed type, whichever is checked
        // first would decide the index.
        if (concurrentCameraCommand instanceof AlphaCommand) return 0;
        if (concurrentCameraCommand instanceof BetaCommand) return 1;
        if (concurrentCameraCommand instanceof GammaCommand) return 2;
        if (concurrentCameraCommand instanceof DeltaCommand) return 3;
        if (concurrentCameraCommand instanceof EpsilonCommand) return 4;
        if (concurrentCameraCommand instanceof ZetaCommand) return 5;
        if (concurrentCameraCommand instanceof EtaCommand) return 6;
        if (concurrentCameraCommand instanceof ThetaCommand) return 7;
        if (concurrentCameraCommand instanceof IotaCommand) return 8;
        if (concurrentCameraCommand instanceof KappaCommand) return 9;
        if (concurrentCameraCommand instanceof LambdaCommand) return 10;
        if (concurrentCameraCommand instanceof MuCommand) return 11;
        if (concurrentCameraCommand instanceof NuCommand) return 12;
        if (concurrentCameraCommand instanceof XiCommand) return 13;
        if (concurrentCameraCommand instanceof OmicronCommand) return 14;
        if (concurrentCameraCommand instanceof PiCommand) return 15;
        if (concurrentCameraCommand instanceof RhoCommand) return 16;
        if (concurrentCameraCommand instanceof SigmaCommand) return 17;
        if (concurrentCameraCommand instanceof TauCommand) return 18;
        if (concurrentCameraCommand instanceof UpsilonCommand) return 19;
        if (concurrentCameraCommand instanceof PhiCommand) return 20;
        if (concurrentCameraCommand instanceof ChiCommand) return 21;
        if (concurrentCameraCommand instanceof PsiCommand) return 22;
        if (concurrentCameraCommand instanceof OmegaCommand) return 23;
        return -2;
    }

    /**
     * A left of 0 is rejected with a NullPointerException, so 0 counts as a missing code on that
     * side only. A right of 0 simply compares unequal to any valid left.
     */
    public static boolean intsEqual(int left, int right) {
        if (left == 0) {
            throw null;
        }
        return left == right;
    }

    /**
     * Subtracts one after rejecting 0 with a NullPointerException: 1 gives 0 and 5 gives 4.
     * Negative input is not checked and also comes back one lower, so -1 gives -2.
     */
    public static int toZeroBasedIndex(int bias) {
        if (bias == 0) {
            throw null;
        }
        return bias - 1;
    }

    /**
     * Codes 1 to 9 name an anchor type, using the same numbering as toIndex; any other code throws
     * a NullPointerException.
     */
    public static String constraintAnchorName(int type) {
        switch (type) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 3 name a shape; listing 2 first does not affect the result. Any other code
     * returns the text null.
     */
    public static String shapeName(int shape) {
        switch (shape) {
            case 2:
                return "RECTANGLE";
            case 1:
                return "TRIANGLE";
            case 3:
                return "FULL_RECTANGLE";
            default:
                return "null";
        }
    }

    /**
     * Builds a PathBuilder with the byte argument 2, records a move to (x, y) as its first
     * command, and returns it for further path calls.
     */
    public static PathBuilder createPoint(float x, float y) {
        final PathBuilder point = new PathBuilder((byte) 2);
        point.moveTo(x, y);

        return point;
    }

    /**
     * Runs CoroutineUtils.requireNonNull on obj and then returns, without throwing, a new
     * KotlinNothingValueException. A caller that needs the exception raised must throw the
     * returned value itself.
     */
    public static KotlinNothingValueException checkedEmpty(Object obj) {
        CoroutineUtils.requireNonNull(obj);
        return new KotlinNothingValueException();
    }

    /**
     * Same pattern as checkedEmpty, with ArgumentChecks.checkNotEmpty run on str before the
     * exception object is returned.
     */
    public static KotlinNothingValueException checkedEmptyString(String str) {
        ArgumentChecks.checkNotEmpty(str);
        return new KotlinNothingValueException();
    }

    /**
     * Writes the float with StringBuilder's float formatting, so value 1.5 with prefix w= and
     * suffix px gives w=1.5px, and a whole value prints as 2.0. The value comes first in the
     * argument list, before prefix and suffix.
     */
    public static String concatFloat(float value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Alternates the strings and ints: (size , 3, x, 4) gives size 3x4.
     */
    public static String concatIntPair(String str1, int arg1, String str2, int arg2) {
        return new StringBuilder(str1).append(arg1).append(str2).append(arg2).toString();
    }

    public static String concatThree(String str1, String str2, String str3) {
        // A null str1 makes the StringBuilder constructor throw a NullPointerException, while a
        // null str2 or str3 is appended as the text null; wrap and concat inherit this.
        return new StringBuilder(str1).append(str2).append(str3).toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the additions, and returns the whole
     * builder text, including anything it held before.
     */
    public static String appendIntChar(StringBuilder builder, int i, char ch) {
        builder.append(i);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String str, char ch) {
        builder.append(str);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Like appendIntChar, this changes the builder in place and returns the full text;
     * finishBuilder and the StringBuilder overload of concat both end up here.
     */
    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a string so callers can keep appending, as
     * builderOf's callers do.
     */
    public static StringBuilder newBuilderThree(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    /**
     * RelativePadding.toString starts its text with this and appends the rest; startBuilder
     * delegates here.
     */
    public static StringBuilder newBuilderFive(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5);
    }

    public static void applyAlignment(int alignment, Composer composer, int key, Function2 slotKey) {
        // Opens a replaceable group keyed by alignment and leaves it open; the matching end call
        // is up to the caller. The apply then runs slotKey against the current node with the boxed
        // key.
        composer.startReplaceableGroup(alignment);
        composer.apply(Integer.valueOf(key), slotKey);
    }

    /**
     * Writes key into the slot named by slotKey on composer, then calls ComposerUpdater.finish on
     * target, which may be a different Composer from the first.
     */
    public static void applyLabel(int key, Composer composer, Function2 slotKey, Composer target) {
        ComposerUpdater.setSlot(slotKey, composer, key);
        ComposerUpdater.finish(target);
    }

    /**
     * Boxes both ints through BoxUtils and stores i under key1 and j under key2. If the two keys
     * are equal, the second put replaces the first and only j remains.
     */
    public static void putIntPair(int i, HashMap map, String key1, int j, String key2) {
        map.put(key1, BoxUtils.box(i));
        map.put(key2, BoxUtils.box(j));
    }

    public static void appendTimestamp(long timestamp, StringBuilder builder, String suffix) {
        // The cast selects the append(Object) overload, which appends String.valueOf of whatever
        // ColorHolder.format returns, so a null result appears as the text null.
        builder.append((Object) ColorHolder.format(timestamp));
        builder.append(suffix);
    }

    /**
     * Resets the core's timer before setting the presentation time; both calls act on the same
     * core, in this order.
     */
    public static void resetAndSetTime(EglCore core, long timestamp) {
        core.getTimer().reset();
        core.setPresentationTime(timestamp);
    }

    /**
     * Releases the receiver according to its runtime type: close for AutoCloseable, shutdown and
     * wait for an ExecutorService other than the common pool, recycle for TypedArray, and release
     * for MediaMetadataRetriever and MediaDrm. The AutoCloseable test comes first, so a receiver
     * that is AutoCloseable is closed even if it also matches a later type. A null or any other
     * receiver reaches ThrowUtils.throwIllegalArgument, and anything thrown is rethrown unchanged
     * through sneakyThrow.
     */
    public static void closeQuietly(Cursor cursor) {
        try {
            final Object receiver = cursor;
            if (receiver instanceof AutoCloseable) {
                ((AutoCloseable) receiver).close();
                return;
            } else if (receiver instanceof ExecutorService) {
                final ExecutorService service = (ExecutorService) receiver;
                // The shared ForkJoinPool common pool is left running; the method returns without
                // shutting it down.
                if (service == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    // shutdown stops new tasks but lets queued ones finish; the loop below then
                    // waits for them.
                    service.shutdown();
                    boolean interrupted = false;
                    // Waits for termination; the first interruption forces an immediate shutdown
                    while (!terminated) {
                        try {
                            // Each wait lasts up to one day, and the loop repeats until the
                            // service reports termination, so the call blocks for as long as the
                            // tasks keep running.
                            terminated = service.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Only the first interruption calls shutdownNow; later ones are
                            // absorbed and the wait continues.
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }

                    if (!interrupted) return;

                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // code after this call can still see that the thread was interrupted.
                    Thread.currentThread().interrupt();
                }
            } else if (receiver instanceof TypedArray) {
                ((TypedArray) receiver).recycle();
            } else if (receiver instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) receiver).release();
            } else {
                if (receiver instanceof MediaDrm) {
                    ((MediaDrm) receiver).release();
                    return;
                }

                ThrowUtils.throwIllegalArgument();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as is, and because T
     * is inferred as RuntimeException at the call site, checked exceptions pass without a throws
     * clause. It never returns normally; the RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Passes only for null; any non-null value throws a ClassCastException.
     */
    public static void failIfNotNull(Object value) {
        if (value == null) {
            return;
        }

        throw new ClassCastException();
    }

    /**
     * Appends the four strings in order to the caller's builder; appendMatrix and appendAll
     * delegate here.
     */
    public static void appendFour(StringBuilder builder, String x, String y, String s1, String s2) {
        builder.append(x);
        builder.append(y);
        builder.append(s1);
        builder.append(s2);
    }

    /**
     * Writes the composite key hash to the node: remembers the hash, then applies the
     * SetCompositeKeyHash setter with it. The callers run it on insertion or when the hash changed.
     */
    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(key), setter);
    }

    /**
     * anchor and setCompositeKeyHash only delegate to updateKeyHash, so all three remember the
     * hash and apply the setter in the same order.
     */
    public static void anchor(int hash, Composer composer, int key, Function2 setter) {
        updateKeyHash(hash, composer, key, setter);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        updateKeyHash(hash, composer, key, setter);
    }

    /** The float written between prefix and suffix, as Kotlin's string template writes it. */
    public static String format(float value, String prefix, String suffix) {
        // Gives the same text as concatFloat(value, prefix, suffix), with the arguments in the
        // same order, except that a null prefix is written here as the text null rather than
        // throwing.
        return prefix + value + suffix;
    }

    /** The callers' names for concatThree, newBuilderFive, appendFour and appendTwo. */
    public static String wrap(String prefix, String value, String suffix) {
        // wrap and concat are interchangeable: both return concatThree(prefix, value, suffix), so
        // ( , x , ) gives (x).
        return concatThree(prefix, value, suffix);
    }

    public static String concat(String prefix, String value, String suffix) {
        return concatThree(prefix, value, suffix);
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return newBuilderFive(first, second, third, fourth, fifth);
    }

    public static void appendMatrix(StringBuilder builder, String first, String second, String third, String fourth) {
        appendFour(builder, first, second, third, fourth);
    }

    public static String finishBuilder(StringBuilder builder, String first, String second) {
        return appendTwo(builder, first, second);
    }

    /** A builder holding the three strings in order (the name ElementRegistry calls). */
    public static StringBuilder builderOf(String str1, String str2, String str3) {
        return newBuilderThree(str1, str2, str3);
    }

    /** The ordinal (0-based) of a 1-based enum code, as the when/switch over such codes reads it: 1 gives 0. Zero throws. */
    public static int ordinalOf(int code) {
        return toZeroBasedIndex(code);
    }

    /** RtmpConnection's names for appendFour, finishBuilder, ordinalOf and mediaTypeName. */
    public static void appendAll(StringBuilder builder, String x, String y, String s1, String s2) {
        appendFour(builder, x, y, s1, s2);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return finishBuilder(builder, first, second);
    }

    public static int typeOf(int code) {
        // typeOf, stepOf and toConnectionType all reach toZeroBasedIndex through ordinalOf: code 3
        // gives 2, and negative codes come back one lower.
        return ordinalOf(code);
    }

    public static String describe(int type) {
        // Returns mediaTypeName's text, so 1 gives VIDEO, 2 gives AUDIO and any other code the
        // text null.
        return mediaTypeName(type);
    }

    /** The callers' name for createPoint: a vector path that starts with a move to (x, y). */
    public static PathBuilder startPath(float x, float y) {
        return createPoint(x, y);
    }

    /** RtmpConnection2's names for ordinalOf: the step of its 1-based state, and the connection type of a protocol code. */
    public static int stepOf(int state) {
        return ordinalOf(state);
    }

    public static int toConnectionType(int protocol) {
        return ordinalOf(protocol);
    }

    /** The end of a DrawScope transform block (withTransform): restores the canvas and the draw size saved before. */
    public static void restore(androidx.compose.ui.graphics.drawscope.DrawContext drawContext, long previousSize) {
        drawContext.getCanvas().restore();
        ClipDrawUtils.setSize(drawContext, previousSize);
    }
    /**
     * WidgetAnchor's switch index of an anchor type code (codes as constraintAnchorName names them): the opposite
     * side of the dependent's owner, as the served ConstraintAnchor.getOpposite gives it. RIGHT (4) gives 1 (left),
     * LEFT (2) gives 2 (right), BOTTOM (5) gives 3 (top), TOP (3) gives 4 (bottom), BASELINE to CENTER_Y (6 to 9)
     * give 5 to 8 and NONE (1) gives 0 (no opposite). Other codes give -1.
     */
    public static int toIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 1;
            case 5:
                return 3;
            case 6:
            case 7:
            case 8:
            case 9:
                return type - 1;
            default:
                return -1;
        }
    }

    /** The name of an anchor type code (WidgetAnchor's name for constraintAnchorName). */
    public static String typeName(int type) {
        return constraintAnchorName(type);
    }
}
