/*
 * Immutable set of sixteen packed colour values, with value-based equality. equals compares each
 * field pair with ColorUtils.equal and stops at the first mismatch. hashCode folds the colours in
 * numeric order, color1 through color16, through ComposerHelper.combine with a multiplier of 31.
 * The fields are declared in text order (color1, color10 through color16, then color2 through
 * color9). The constructor, equals and hashCode all use numeric order, so reading the declarations
 * is not a guide to argument position.
 */
package app.ui2;

import graphics.ColorUtils;
import helpers.ComposerHelper;

public final class ToolbarColors {
    public final long color1;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    /**
     * Arguments bind by position: the first parameter becomes color1 and the sixteenth color16.
     * All sixteen are long, so a swapped call site still compiles and silently changes which
     * colour lands where.
     */
    public ToolbarColors(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12, long color13, long color14, long color15, long color16) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut, so an instance compared with itself returns true without reading any
        // colour.
        if (this == other) {
            return true;
        }
        // Null and objects of other types are never equal, which keeps equals(null) false as the
        // contract requires.
        if (other == null) return false;
        if (!(other instanceof ToolbarColors)) return false;
        ToolbarColors colors = (ToolbarColors)other;
        // Colours are compared one pair at a time in numeric order. The first differing pair
        // returns false, and later fields are never read.
        if (!ColorUtils.equal(this.color1, colors.color1)) {
            return false;
        }
        if (!ColorUtils.equal(this.color2, colors.color2)) {
            return false;
        }
        if (!ColorUtils.equal(this.color3, colors.color3)) {
            return false;
        }
        if (!ColorUtils.equal(this.color4, colors.color4)) {
            return false;
        }
        if (!ColorUtils.equal(this.color5, colors.color5)) {
            return false;
        }
        if (!ColorUtils.equal(this.color6, colors.color6)) {
            return false;
        }
        if (!ColorUtils.equal(this.color7, colors.color7)) {
            return false;
        }
        if (!ColorUtils.equal(this.color8, colors.color8)) {
            return false;
        }
        if (!ColorUtils.equal(this.color9, colors.color9)) {
            return false;
        }
        if (!ColorUtils.equal(this.color10, colors.color10)) {
            return false;
        }
        if (!ColorUtils.equal(this.color11, colors.color11)) {
            return false;
        }
        if (!ColorUtils.equal(this.color12, colors.color12)) {
            return false;
        }
        if (!ColorUtils.equal(this.color13, colors.color13)) {
            return false;
        }
        if (!ColorUtils.equal(this.color14, colors.color14)) {
            return false;
        }
        if (!ColorUtils.equal(this.color15, colors.color15)) {
            return false;
        }
        // Once the first fifteen pairs match, the result of the color16 comparison is the answer.
        if (ColorUtils.equal(this.color16, colors.color16)) return true;
        return false;
    }

    @Override
    public int hashCode() {
        int marker = ColorUtils.MARKER;
        // The hash starts as color1's hash times 31. Each combine call receives the next colour,
        // the running hash and 31. Any field added to or removed from equals must be folded in
        // here too, so that equal objects still hash alike.
        int hash = Long.hashCode(this.color1) * 31;
        hash = ComposerHelper.combine(this.color2, hash, 31);
        hash = ComposerHelper.combine(this.color3, hash, 31);
        hash = ComposerHelper.combine(this.color4, hash, 31);
        hash = ComposerHelper.combine(this.color5, hash, 31);
        hash = ComposerHelper.combine(this.color6, hash, 31);
        hash = ComposerHelper.combine(this.color7, hash, 31);
        hash = ComposerHelper.combine(this.color8, hash, 31);
        hash = ComposerHelper.combine(this.color9, hash, 31);
        hash = ComposerHelper.combine(this.color10, hash, 31);
        hash = ComposerHelper.combine(this.color11, hash, 31);
        hash = ComposerHelper.combine(this.color12, hash, 31);
        hash = ComposerHelper.combine(this.color13, hash, 31);
        hash = ComposerHelper.combine(this.color14, hash, 31);
        hash = ComposerHelper.combine(this.color15, hash, 31);
        // color16's hash is added last, with no further multiply, ending the fold.
        return Long.hashCode(this.color16) + hash;
    }
}
