/*
 * Two-argument Compose content function that renders the stored label and subtitle. Kind 0 calls
 * ProfileInfoItem and any other kind calls TopBarContent, each receiving the composer and the
 * change flags it was given.
 */
package unnamed;

import com.quavenia.steprize.navigation.TopBarKt;
import com.quavenia.steprize.ui.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final int kind;
   public final String label;
   public final String subtitle;

   public ScreenContentLambda(String label, String subtitle, int kind) {
      this.kind = kind;
      this.label = label;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object scope, Object flags) {
      int kind = this.kind;
      ComposerScope composer = (ComposerScope)scope;
      // The second argument must be a boxed Integer; null or any other type fails here.
      int changed = (Integer)flags;
      Object result;
      switch (kind) {
         case 0:
            result = ProfileScreenKt.ProfileInfoItem(this.label, this.subtitle, composer, changed);
            break;
         default:
            result = TopBarKt.TopBarContent(this.label, this.subtitle, composer, changed);
      }

      return result;
   }
}
