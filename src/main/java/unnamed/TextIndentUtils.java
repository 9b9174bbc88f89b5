/*
 * Strips indentation from text. dropIndent removes the smallest leading-whitespace count found
 * among non-blank lines. trimMargin removes leading whitespace together with a following '|'. Both
 * split the text into lines, drop the first and last lines when they are blank, and join the rest
 * with "\n".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndentUtils extends IntParser {
   /**
    * For "\n    a\n      b\n" the lines are "", "    a", "      b" and "". The non-blank indents
    * are 4 and 6, so the minimum is 4 and the result is "a\n  b".
    */
   public static String dropIndent(String text) {
      List lines = StringUtils.lines(text);
      ArrayList nonBlank = new ArrayList<>();
      Iterator iterator = lines.iterator();
      while (iterator.hasNext()) {
         Object line = iterator.next();
         if (!StringUtils.isBlank((String) line)) {
            nonBlank.add(line);
         }
      }
      ArrayList indents = new ArrayList<>(IterableUtils.collectionSizeOrDefault(nonBlank, 10));
      int size = nonBlank.size();
      int index = 0;
      int position = 0;
      while (position < size) {
         Object item = nonBlank.get(position);
         position++;
         String line = (String) item;
         int length = line.length();
         int indent = 0;
         while (true) {
            if (indent >= length) {
               indent = -1;
               break;
            }
            if (!ClipSizeUtils.isWhitespace(line.charAt(indent))) {
               break;
            }
            indent++;
         }
         // -1 means the scan found no non-whitespace character, and the indent then counts as the
         // whole line length.
         if (indent == -1) {
            indent = line.length();
         }
         indents.add(Integer.valueOf(indent));
      }
      // Smallest indentation among the non-blank lines
      Integer smallest = (Integer) ListUtils.minOrNull(indents);
      int minIndent;
      // Empty or all-blank text gives no indents, so the minimum falls back to 0 and lines keep
      // their content.
      if (smallest != null) {
         minIndent = smallest;
      } else {
         minIndent = 0;
      }
      int textLength = text.length();
      lines.size();
      int lastIndex = lines.size() - 1;
      ArrayList trimmed = new ArrayList<>();
      Iterator lineIterator = lines.iterator();
      while (true) {
         boolean hasNext = lineIterator.hasNext();
         String result = null;
         if (!hasNext) {
            break;
         }
         Object item = lineIterator.next();
         int nextIndex = index + 1;
         // index turns negative only after more than Integer.MAX_VALUE lines, which raises an
         // index overflow error.
         if (index < 0) {
            CollectionUtils.throwIndexOverflow();
            throw null;
         }
         String line = (String) item;
         // Blank first and last lines are dropped
         if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
            // Inner blank lines are kept and cut at the minimum of indent and length, so a blank
            // line shorter than the indent becomes empty.
            if (minIndent < 0) {
               Failures.illegalArgument(HashUtils.concat(minIndent, "Requested character count ", " is less than zero."));
               return null;
            }
            int end = line.length();
            if (minIndent <= end) {
               end = minIndent;
            }
            result = line.substring(end);
         }
         if (result != null) {
            trimmed.add(result);
         }
         index = nextIndex;
      }
      // The capacity is the input length, an upper bound for the result because characters are
      // only removed.
      StringBuilder builder = new StringBuilder(textLength);
      ListUtils.joinTo(trimmed, builder, "\n", null, 124);
      return builder.toString();
   }

   /**
    * For "  |a\n  |  b" the result is "a\n  b", keeping the spaces after the bar. A line with no
    * '|' after its leading whitespace is kept unchanged, whitespace included.
    */
   public static String trimMargin(String text) {
      if (!StringUtils.isBlank("|")) {
         List lines = StringUtils.lines(text);
         int length = text.length();
         lines.size();
         int lastIndex = lines.size() - 1;
         ArrayList trimmed = new ArrayList<>();
         Iterator iterator = lines.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionUtils.throwIndexOverflow();
               throw null;
            }
            String line = (String) item;
            // Blank first and last lines are dropped
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
               int firstNonWhitespace = 0;
               while (true) {
                  if (firstNonWhitespace >= line.length()) {
                     firstNonWhitespace = -1;
                     break;
                  }
                  if (!ClipSizeUtils.isWhitespace(line.charAt(firstNonWhitespace))) {
                     break;
                  }
                  firstNonWhitespace++;
               }
               String stripped;
               // An all-whitespace inner line gets -1 here and is kept as it is.
               if (firstNonWhitespace == -1 || !line.startsWith("|", firstNonWhitespace)) {
                  stripped = null;
               } else {
                  stripped = line.substring("|".length() + firstNonWhitespace);
               }
               if (stripped != null) {
                  line = stripped;
               }
            } else {
               line = null;
            }
            if (line != null) {
               trimmed.add(line);
            }
            index = nextIndex;
         }
         StringBuilder builder = new StringBuilder(length);
         ListUtils.joinTo(trimmed, builder, "\n", null, 124);
         return builder.toString();
      }
      Requirements.fail("marginPrefix must be non-blank string.");
      return null;
   }
}
