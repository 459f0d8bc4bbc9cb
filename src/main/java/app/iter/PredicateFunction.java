package app.iter;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.CornerRadiusModifier;

import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;

import kotlin.jvm.functions.Function1;

public final class PredicateFunction implements Function1 {
    public final int kind;

    public PredicateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 matches null; other kinds cast first, so an argument that is not a GlanceModifier.Element throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return obj == null;
            default:
                GlanceModifier.Element j = (GlanceModifier.Element) obj;
                return j instanceof WidthModifier || j instanceof HeightModifier || j instanceof CornerRadiusModifier;
        }
    }
}
