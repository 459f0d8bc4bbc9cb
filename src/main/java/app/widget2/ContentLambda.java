package app.widget2;

import db.callbacks.SharedUtils;
import coroutines.core.Unit;
import g2.ScaleMode;
import k1.ContentAlignment;
import k1.Modifier;
import r1.TintFilter;
import r7.Function2;
import v1.ScheduleIconSource;
import y0.ComposeScope;
import y0.RuntimeHelpers;

/**
 * Calls SharedUtils.image again with the arguments captured here, under the composer it is invoked
 * with.
 */
public final class ContentLambda implements Function2 {
   public final ScheduleIconSource $scheduleIcon;
   public final String $contentDescription;
   public final Modifier $modifier;
   public final ContentAlignment $fontFamily;
   public final ScaleMode $placeholder;
   public final float $placeholderVerticalAlign;
   public final TintFilter $overflow;
   public final int $$changed;
   public final int $$default;

   public ContentLambda(ScheduleIconSource $scheduleIcon, String $contentDescription, Modifier $modifier, ContentAlignment $fontFamily, ScaleMode $placeholder, float $placeholderVerticalAlign, TintFilter $overflow, int $$changed, int $$default) {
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
      ComposeScope composer = (ComposeScope) $composer;
      ((Integer) $force).getClass();
      // The lowest bit of $$changed is set before the flags are updated, so 6 becomes 7. $$default
      // is passed on unchanged.
      int var10 = RuntimeHelpers.updateChangedFlags(this.$$changed | 1);
      SharedUtils.image(this.$scheduleIcon, this.$contentDescription, this.$modifier, this.$fontFamily, this.$placeholder, this.$placeholderVerticalAlign, this.$overflow, composer, var10, this.$$default);
      return Unit.INSTANCE;
   }
}
