/*
 * Renders one piece of composable content from a stored string, chosen by an int variant, for use
 * as a Function2 that takes a Composer and an int flag. Every branch passes the flag's low two
 * bits to shouldExecute and calls skipToGroupEnd when it returns false. Depending on the branch,
 * text is passed to TextCall.text as it is, formatted through one of three string resources, or
 * styled as a padded label. The remaining branches draw an ArrowBack icon with text as the second
 * argument.
 */
package app.ui2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import com.star.schedule.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Text or icon content picked by variant, each showing the stored text
public final class WidgetState implements Function2
{
	/**
	 * Values 0 to 25 have named cases, several of them sharing a body; any other value, negative
	 * ones included, uses the default text_overwrite_template branch.
	 */
	public final int variant;
	public final String text;

	/**
	 * Takes text first and variant second.
	 */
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
				// arg1 must be a Composer and arg2 an Integer; a null arg2 fails with
				// NullPointerException on unboxing.
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				// Content is emitted only when the composer's shouldExecute check passes on the low bits
				// of param; otherwise skipToGroupEnd is called instead.
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					var composer = (Composer) scope;
					// The semantics callback is created on first composition, when rememberedValue
					// returns the Empty sentinel, and is then stored so later recompositions reuse
					// the same object.
					Object state = composer.rememberedValue();
					if (state == Composer.Companion.getEmpty())
					{
						state = new t2.EmptySemanticsBlock(19);
						composer.updateRememberedValue(state);
					}
					Function1 callback = (Function1) state;
					// clearAndSetSemantics hides the text's own semantics, leaving only what the
					// callback sets.
					Modifier modifier = SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, callback);
					TextCall.text(text, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3fffc);
				}
				else
					((Composer) scope).skipToGroupEnd();
				// Unit.INSTANCE is returned whether or not content was emitted.
				return Unit.INSTANCE;
			}
			// Variants 1, 2 and 6 to 21 share this body: text is passed unchanged, with no
			// modifier.
			case 1:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					TextCall.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 2:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					TextCall.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 3:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					// text is the only element of the args array passed with
					// about_current_version_format.
					Object[] params = new Object[1];
					params[0] = text;
					String version = a.StringResourceAndColumn.stringResourceWithArgs(R.string.about_current_version_format, params, ((Composer) scope));
					TextCall.text(version, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 4:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					var composer = (Composer) scope;
					// Style comes from composition locals: labelMedium typography and the color
					// scheme's onPrimaryContainer color, with a semibold weight.
					var typography = ((Typography) composer.consume(TypographyLocal.LocalTypography)).getLabelMedium();
					long color = ComposeBridgesKt.onPrimaryContainer((ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme));
					var fontWeight = FontWeight.Companion.getSemiBold();

					// The padding is symmetric, built from 10 and 4.
					var padding = androidx.compose.foundation.layout.PaddingCalls.symmetricPadding(Modifier.Companion, 10, 4);

					// Unlike the other branches, this call passes padding, color, weight and
					// typography.
					TextCall.text(text, padding, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, typography, composer, 0x180030, 0, 131000);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 5:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					// text is the only element of the args array passed with
					// update_no_update_message.
					Object[] params = new Object[1];
					params[0] = text;
					String message = a.StringResourceAndColumn.stringResourceWithArgs(R.string.update_no_update_message, params, ((Composer) scope));
					TextCall.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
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
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					TextCall.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 22:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					var composer = (Composer) scope;
					// The ArrowBack icon is drawn with text as IconCall.icon's second argument;
					// variants 23 to 25 repeat this body exactly.
					var icon = androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
					IconCall.icon(icon, text, null, 0L, composer, 0, 12);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			case 23:
			case 24:
			case 25:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					var composer = (Composer) scope;
					var icon = androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
					IconCall.icon(icon, text, null, 0L, composer, 0, 12);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
			default:
			{
				var scope = (Composer) arg1;
				int param = (Integer) arg2;
				if (((Composer) scope).shouldExecute((param & 3) != 2, param & 1))
				{
					// Reached for every variant above 25 or below 0; text is the only element of
					// the args array passed with text_overwrite_template.
					Object[] params = new Object[1];
					params[0] = text;
					String message = a.StringResourceAndColumn.stringResourceWithArgs(R.string.text_overwrite_template, params, ((Composer) scope));
					TextCall.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Composer) scope), 0, 0, 0x3fffe);
				}
				else
					((Composer) scope).skipToGroupEnd();
				return Unit.INSTANCE;
			}
		}
	}
}
