/*
 * Fills a list scope with a symmetric run of entries: paddingCount padding items, then itemCount
 * content items, then paddingCount more padding items, all sized by itemSize. All content items
 * share one ContentItem that holds the content callback and style.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class ComposeRepeatBlock implements Function1 {
   public final int paddingCount;
   public final int itemCount;
   public final float itemSize;
   public final QuadFunction content;
   public final StyleSpec style;

   public ComposeRepeatBlock(int paddingCount, int itemCount, float itemSize, QuadFunction content, StyleSpec style) {
      this.paddingCount = paddingCount;
      this.itemCount = itemCount;
      this.itemSize = itemSize;
      this.content = content;
      this.style = style;
   }

   public Object invoke(Object scopeArg) {
      ListScope scope = (ListScope) scopeArg;
      int index = 0;
      int count;
      float size;
      // Leading padding items.
      while (true) {
         // count and size are loaded before the exit test, so they are set even when paddingCount
         // is 0. The content item and the trailing loop reuse them.
         count = this.paddingCount;
         size = this.itemSize;
         if (index >= count) {
            break;
         }
         // The byte 1 here and the byte 0 in the trailing loop are the only difference between
         // leading and trailing padding. For example, paddingCount 2 and itemCount 5 add 2 + 5 + 2
         // = 9 entries.
         PaddingItem padding = new PaddingItem(size, (byte) 1);
         ListScope.item(scope, new ComposableLambdaImpl(-1495758445, true, padding), 1);
         index++;
      }
      ContentItem contentItem = new ContentItem(size, this.content, this.style);
      ComposableLambdaImpl lambda = new ComposableLambdaImpl(1376369230, true, contentItem);
      ListScope.items(scope, this.itemCount, lambda, 4);
      // Trailing padding items.
      for (int trailing = 0; trailing < count; trailing++) {
         PaddingItem padding = new PaddingItem(size, (byte) 0);
         ListScope.item(scope, new ComposableLambdaImpl(-210642806, true, padding), 1);
      }
      return Unit.INSTANCE;
   }
}
