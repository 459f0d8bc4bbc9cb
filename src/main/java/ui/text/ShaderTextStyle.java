/*
 * A character style that paints text with a brush. updateDrawState applies the fixed alpha to the
 * paint and installs the shader held in a derived state, which is built from this style through an
 * IndexedLambda.
 */
package ui.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import paint.Kotlin;

import colors.Color;

import brushes.Brush;

import lambdas.IndexedLambda;

import runtime.MutableState;
import runtime.State;
import runtime.StateFactory;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    public final Brush brush;
    public final float alpha;
    public final MutableState colorState;
    public final State shaderState;

    public ShaderTextStyle(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // packed sentinel for a not yet known initial value
        long colorFallback = 9205357640488583168L;
        this.colorState = StateFactory.mutableStateOf(new Color(colorFallback));
        this.shaderState = StateFactory.derivedStateOf(new IndexedLambda(8, this));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        Kotlin.setAlpha(tp, this.alpha);
        // The shader is read from state on each draw, so the paint always receives the current
        // derived value.
        tp.setShader((Shader) this.shaderState.getValue());
    }
}
