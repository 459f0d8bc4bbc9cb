package color;

import color.d_2;
import color.i_2;
import color.r_2;

// Transfer function picked by type; the closed-form cases read the curve's coefficients from the parameters.
public final class ParametricCurve implements i_2 {
    public final r_2 params;
    public final int type;

    public ParametricCurve(r_2 params, int type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final double d(double x) {
        int type = this.type;
        r_2 parameters = this.params;
        // Cases 0, 1, 4 and 5 hand off to d_2 helpers; cases 2, 3, 6 and the default evaluate the
        // curve inline from the coefficients a to g.
        switch (type) {
            case 0: {
                float[] table = d_2.a;
                return d_2.a(parameters, x);
            }
            case 1: {
                float[] table = d_2.a;
                return d_2.c(parameters, x);
            }
            case 2: {
                double scale = parameters.b;
                double offset = parameters.c;
                double slope = parameters.d;
                double threshold = parameters.e;
                double exponent = parameters.a;
                // Above the threshold the value is (b*x + c)^a, below it d*x. Example: with a=2,
                // b=1, c=0, d=0.5, e=0.1, x=0.5 gives 0.25 and x=0.05 gives 0.025.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) : slope * x;
            }
            case 3: {
                double scale = parameters.b;
                double offset = parameters.c;
                double slope = parameters.d;
                double threshold = parameters.e;
                double powerOffset = parameters.f;
                double linearOffset = parameters.g;
                double exponent = parameters.a;
                // Like case 2, but f is added to the power branch and g to the linear branch.
                return x >= threshold ? Math.pow((scale * x) + offset, exponent) + powerOffset : (x * slope) + linearOffset;
            }
            case 4: {
                float[] table = d_2.a;
                return d_2.b(parameters, x);
            }
            case 5: {
                float[] table = d_2.a;
                return d_2.d(parameters, x);
            }
            case 6: {
                double scale = parameters.b;
                double offset = parameters.c;
                double slope = parameters.d;
                double threshold = parameters.e;
                double exponent = parameters.a;
                // This inverts case 2, so the threshold is compared in output space as e*d, the
                // value the linear branch of case 2 gives at x=e.
                return x >= threshold * slope ? (Math.pow(x, 1.0d / exponent) - offset) / scale : x / slope;
            }
            default: {
                double scale = parameters.b;
                double offset = parameters.c;
                double slope = parameters.d;
                double threshold = parameters.e;
                double powerOffset = parameters.f;
                double linearOffset = parameters.g;
                double exponent = parameters.a;
                // This inverts case 3: f and g are subtracted before undoing the power and linear
                // branches.
                return x >= threshold * slope ? (Math.pow(x - powerOffset, 1.0d / exponent) - offset) / scale : (x - linearOffset) / slope;
            }
        }
    }
}
