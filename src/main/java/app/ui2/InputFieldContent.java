/*
 * Composes an input field from a z3 params object. params.a becomes the base modifier, and a focus
 * modifier is appended unless remembered focus state reads true. The result goes to v3_2.b
 * together with params.b through params.h. Objects that must outlive a call are read through K;
 * when K returns the y0.n_2.a sentinel, they are built once and passed to i0.
 */
package app.ui2;

public final class InputFieldContent
{
	public static final InputFieldContent INSTANCE = new InputFieldContent();

	// Builds the field's modifier and callback from remembered state, then passes them with the params' values to v3_2.b
	public void Content(z3 params, y0.o_2 scope, int flags)
	{
		((y0.s_2) scope).Z(949705644);

		// changed is flags ORed with 4 when f(params) is true and with 2 otherwise; with flags 0
		// that gives 4 or 2, and 2 makes the second argument to N false.
		int changed = (((y0.s_2) scope).f(params) ? 4 : 2) | flags;
		if (((y0.s_2) scope).N(changed & 1, (changed & 3) != 2))
		{
			v0.m0_2 service = v0.d0_2.k(438, 0, ((y0.s_2) scope), false);

			Object[] keys = new Object[0];
			Object state = ((y0.s_2) scope).K();
			if (state == y0.n_2.a)
			{
				state = new q8.o_2(16);
				((y0.s_2) scope).i0(state);
			}
			r7.a_2 action = (r7.a_2) state;
            var focused = (y0.a1_2) h1.n_2.e(keys, action, ((y0.s_2) scope), 48);

			state = ((y0.s_2) scope).K();
			if (state == y0.n_2.a)
			{
				state = y0.b_2.n(new n8.f_2(12, params));
				((y0.s_2) scope).i0(state);
			}
			var isFocused = (y0.q2_2) state;
			k1.q_2 baseModifier = params.a;

			k1.q_2 focusModifier;
			if (((Boolean) isFocused.getValue()).booleanValue())
			{
				((y0.s_2) scope).X(2134076052);
				((y0.s_2) scope).p(false);
				focusModifier = k1.n_2.a;
			}
			else
			{
				((y0.s_2) scope).X(2134076816);
				state = ((y0.s_2) scope).K();
				if (state == y0.n_2.a)
				{
					state = new t2.y_2(25);
					((y0.s_2) scope).i0(state);
				}
				focusModifier = androidx.compose.ui.focus.a_2.a((r7.c_2) state);
				((y0.s_2) scope).p(false);
			}
            var modifier = baseModifier.then(focusModifier);

			// showKeyboard ends false only when focused holds true.
			boolean showKeyboard = true;
			if (!((Boolean) focused.getValue()).booleanValue())
				service.getValue();
			else
				showKeyboard = false;

			boolean focusedChanged = ((y0.s_2) scope).f(focused);
			state = ((y0.s_2) scope).K();
			if (focusedChanged || state == y0.n_2.a)
			{
				state = new d0.o1_2(focused, 9);
				((y0.s_2) scope).i0(state);
			}

            // params.d is replaced by null whenever service holds true.
            v3_2.b(modifier, showKeyboard, (r7.c_2) state, params.b, params.c,
                    ((Boolean) service.getValue()).booleanValue() ? null : params.d, params.e, params.f, params.g, params.h, ((y0.s_2) scope), 0);
		}
		else
			((y0.s_2) scope).Q();

		var next = ((y0.s_2) scope).r();
		if (next != null)
			next.d = new c7.o_2(flags, 17, this, params);
	}
}
