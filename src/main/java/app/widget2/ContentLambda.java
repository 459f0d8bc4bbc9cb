/*
 * Holds every argument of one ImageKt.Image call so the Compose runtime can call it again with a
 * Composer when the image must be recomposed. invoke replays the call with the stored values and
 * returns Unit. From their positions in Image, $fontFamily is the alignment, $placeholder the
 * content scale, $placeholderVerticalAlign the alpha and $overflow the color filter.
 */
package app.widget2;

import androidx.compose.foundation.ImageKt;
import kotlin.Unit;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
   public final Painter $scheduleIcon;
   public final String $contentDescription;
   public final Modifier $modifier;
   public final Alignment $fontFamily;
   public final ContentScale $placeholder;
   public final float $placeholderVerticalAlign;
   public final ColorFilter $overflow;
   public final int $$changed;
   public final int $$default;

   public ContentLambda(Painter $scheduleIcon, String $contentDescription, Modifier $modifier, Alignment $fontFamily, ContentScale $placeholder, float $placeholderVerticalAlign, ColorFilter $overflow, int $$changed, int $$default) {
      this.$scheduleIcon = $scheduleIcon;
      this.$contentDescription = $contentDescription;
      this.$modifier = $modifier;
      this.$fontFamily = $fontFamily;
      this.$placeholder = $placeholder;
      this.$placeholderVerticalAlign = $placeholderVerticalAlign;
      this.$overflow = $overflow;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(Object $composer, Object $force) {
      Composer composer = (Composer) $composer;
      ((Integer) $force).getClass();
      // $$changed goes on with its lowest bit set and adjusted by updateChangedFlags. $$default
      // goes through unchanged, so the parameters that used defaults in the first call use them
      // again.
      int var10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      ImageKt.Image(this.$scheduleIcon, this.$contentDescription, this.$modifier, this.$fontFamily, this.$placeholder, this.$placeholderVerticalAlign, this.$overflow, composer, var10, this.$$default);
      return Unit.INSTANCE;
   }
}
