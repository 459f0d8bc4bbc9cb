package app.ui2;

public final class CircleDrawer implements r7.f_2
{
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CircleDrawer INSTANCE = new CircleDrawer();

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3)
    {
        var scope = (t1.e_2) arg1;
        var offset = ((q1.b_2) arg2).a;
        var color = ((r1.r_2) arg3).a;
        // The radius is half the size scope.V gives for x7_2.c, so the drawn circle's diameter
        // equals that size.
        float radius = scope.V(x7_2.c) / 2f;
        t1.e_2.L(scope, color, radius, offset, 0, 120);
        return d7.b0_2.a;
    }
}
