/*
 * Two-argument reducer over Glance modifier elements, taking the accumulator first and the element
 * second. Kind 0 returns the element when it is a WidthModifier, and any other kind returns it
 * when it is a HeightModifier; otherwise the accumulator comes back. Folding [width a, padding,
 * width b] with FIRST_FILTER from null yields b, the last match.
 */
package filter;

import androidx.glance.GlanceModifier.Element;

import androidx.glance.layout.WidthModifier;
import androidx.glance.layout.HeightModifier;

import kotlin.jvm.functions.Function2;

public final class TypeFilter implements Function2 {
    public static final TypeFilter FIRST_FILTER =
            new TypeFilter(0);

    public static final TypeFilter SECOND_FILTER =
            new TypeFilter(1);

    public final int kind;

    public TypeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Element element = (Element) p2;

                if (element instanceof WidthModifier) {
                    return element;

                }
                return p1;
            }
            default: {
                Element element = (Element) p2;

                if (element instanceof HeightModifier) {
                    return element;

                }
                return p1;
            }
        }
    }
}
