package app.ui2;

import com.star.schedule.R;

// Text or icon content picked by variant, each showing the stored text
public final class WidgetState implements r7.e_2
{
	public final int variant;
	public final String text;

	public WidgetState(String text, int variant)
	{
		this.variant = variant;
		this.text = text;
	}

	@Override
	public Object invoke(Object arg1, Object arg2)
	{
		switch (variant)
		{
			case 0:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				// Content is emitted only when the composer's N check passes on the low bits of
				// param; otherwise Q is called instead.
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					var composer = (y0.s_2) scope;
					Object state = composer.K();
					// The callback is created once and stored in the composer, so later
					// recompositions reuse the same instance instead of building a new one.
					if (state == y0.n_2.a)
					{
						state = new t2.y_2(19);
						composer.i0(state);
					}
					r7.c_2 callback = (r7.c_2) state;
					k1.q_2 modifier = q2.n_2.b(k1.n_2.a, callback);
					y8_2.b(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3fffc);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 1:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					y8_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 2:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					y8_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 3:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					Object[] params = new Object[1];
					params[0] = text;
					// The stored text is passed as the only format argument of the version string
					// resource.
					String version = a.a_2.j0(R.string.about_current_version_format, params, ((y0.s_2) scope));
					y8_2.b(version, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 4:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					var composer = (y0.s_2) scope;
					var typography = ((pa) composer.j(qa.a)).n_3;
					long color = ((q0) composer.j(r0.a)).d;
					var fontWeight = x2.k_2.T;

					// Padding of 10 horizontally and 4 vertically goes around the text, which uses
					// the themed typography, color and weight.
					var padding = androidx.compose.foundation.layout.a_2.k(k1.n_2.a, 10, 4);

					y8_2.b(text, padding, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, typography, composer, 0x180030, 0, 131000);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 5:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					Object[] params = new Object[1];
					params[0] = text;
					String message = a.a_2.j0(R.string.update_no_update_message, params, ((y0.s_2) scope));
					y8_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			// Variants 6 to 21 share one branch that shows the stored text with default styling.
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					y8_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 22:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					var composer = (y0.s_2) scope;
					// The icon's description is the stored text, so these icon variants still
					// expose the text.
					var icon = e9.g_2.h0();
					f4_2.b(icon, text, null, 0L, composer, 0, 12);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			case 23:
			case 24:
			case 25:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					var composer = (y0.s_2) scope;
					var icon = e9.g_2.h0();
					f4_2.b(icon, text, null, 0L, composer, 0, 12);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
			// Any variant not listed above, including negative ones, shows the text through the
			// overwrite template.
			default:
			{
				var scope = (y0.o_2) arg1;
				int param = (Integer) arg2;
				if (((y0.s_2) scope).N(param & 1, (param & 3) != 2))
				{
					Object[] params = new Object[1];
					params[0] = text;
					String message = a.a_2.j0(R.string.text_overwrite_template, params, ((y0.s_2) scope));
					y8_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((y0.s_2) scope), 0, 0, 0x3fffe);
				}
				else
					((y0.s_2) scope).Q();
				return d7.b0_2.a;
			}
		}
	}
}
