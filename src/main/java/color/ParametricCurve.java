/*
 * Evaluates one transfer function for a Compose colour space at x, with the curve form fixed by
 * type and its coefficients by params at construction. Cases 2 and 3 are power curves with a
 * linear segment below d. Case 6 inverts case 2, testing x against d times c, the value case 2's
 * linear segment reaches at d. The default inverts case 3 the same way after removing its offsets.
 */
package color;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

// Transfer function picked by type; the closed-form cases read the curve's coefficients from the parameters.
public final class ParametricCurve implements DoubleFunction {
    public final TransferParameters params;
    /**
     * Selects the curve: 0 to 6 map to the cases below, and any other value takes the default
     * inverse form.
     */
    public final int type;

    public ParametricCurve(TransferParameters params, int type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final double invoke(double x) {
        int type = this.type;
        TransferParameters parameters = this.params;
        // Cases 0, 1, 4 and 5 hand off to the HLG and ST 2084 transfer functions; cases 2, 3, 6 and the default evaluate the
        // curve inline from the coefficients a to g.
        switch (type) {
            case 0: {
                float[] table = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
                // The whole parameter set is passed to the library's transfer function.
                return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(parameters, x);
            }
            case 1: {
                float[] table = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
                return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(parameters, x);
            }
            case 2: {
                double scale = parameters.getA();
                double offset = parameters.getB();
                double slope = parameters.getC();
                double threshold = parameters.getD();
                double exponent = parameters.getGamma();
                // Example with a=1, b=0, c=0.5, d=0.5 and gamma=2: x=0.6 gives 0.6 squared, 0.36,
                // and x=0.2 gives 0.5 times 0.2, 0.1.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) : slope * x;
            }
            case 3: {
                double scale = parameters.getA();
                double offset = parameters.getB();
                double slope = parameters.getC();
                double threshold = parameters.getD();
                double powerOffset = parameters.getE();
                double linearOffset = parameters.getF();
                double exponent = parameters.getGamma();
                // Same shape as case 2, with e added to the power branch and f to the linear
                // branch.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) + powerOffset : (x * slope) + linearOffset;
            }
            case 4: {
                float[] table = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
                return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(parameters, x);
            }
            case 5: {
                float[] table = ColorSpaces.INSTANCE.getSrgbPrimaries$ui_graphics_release();
                return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics_release(parameters, x);
            }
            case 6: {
                double scale = parameters.getA();
                double offset = parameters.getB();
                double slope = parameters.getC();
                double threshold = parameters.getD();
                double exponent = parameters.getGamma();
                // With the parameters from case 2, 0.36 is at least 0.25, so the result is
                // sqrt(0.36)=0.6, and 0.1 gives 0.1/0.5=0.2, undoing case 2.
                return x >= threshold * slope ? (Math.pow(x, 1.0d / exponent) - offset) / scale : x / slope;
            }
            default: {
                double scale = parameters.getA();
                double offset = parameters.getB();
                double slope = parameters.getC();
                double threshold = parameters.getD();
                double powerOffset = parameters.getE();
                double linearOffset = parameters.getF();
                double exponent = parameters.getGamma();
                // Subtracts e or f before inverting, removing the offsets that case 3 adds.
                return x >= threshold * slope ? (Math.pow(x - powerOffset, 1.0d / exponent) - offset) / scale : (x - linearOffset) / slope;
            }
        }
    }
}
