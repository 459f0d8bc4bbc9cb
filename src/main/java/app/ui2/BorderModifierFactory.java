/*
 * Holds a border's filled flag, width and color; a builds a g3_2 over the given source from them,
 * and equals and hashCode cover all three fields.
 */
package app.ui2;

public final class BorderModifierFactory implements p.i0_2
{
	public final boolean filled;
	public final float width;
	public final long color;

	public BorderModifierFactory(boolean filled, float width, long color)
	{
		this.filled = filled;
		this.width = width;
		this.color = color;
	}

	@Override
    public i2.m_2 a(t.k_2 source)
	{
		// color reaches g3_2 only through this factory, which f3_2 captures.
		var function = new f3_2(1, this);
		return new g3_2(source, filled, width, function);
	}

	@Override
    public boolean equals(Object other)
	{
		if(this == other)
			return true;
		else if(!(other instanceof BorderModifierFactory))
			return false;
		else
        {
            var factory = (BorderModifierFactory) other;
            return filled == factory.filled && f3.f_2.a(width, factory.width) && r1.r_2.c(color, factory.color);
        }
    }

    @Override
    public int hashCode()
    {
        // For filled true, 1231 * 31 = 38161 is passed to a1.f_2.a.
        return Long.hashCode(color) + a1.f_2.a(width, Boolean.hashCode(filled) * 31, 961);
    }
}
