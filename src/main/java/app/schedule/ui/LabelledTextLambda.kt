/*
 * Packs three composable bodies into one two-argument function, chosen by kind. The private
 * constructor fixes kind according to which public constructor is used. Each body reads the
 * Composer and the changed flags from its arguments. Kind 0 draws a centred bold title above a
 * rounded 220 dp image; kind 1 forwards the title and number to SettingsMenuGroup.sectionTitle;
 * kind 2 forwards a Modifier and number to LayoutBox.Render.
 */
package app.schedule.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.widgets.LayoutBox

internal class LabelledTextLambda private constructor(
    private val kind: Int,
    private val payload: Any,
    private val number: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Kind 0: number holds the drawable resource id drawn under the title.
     */
    constructor(title: String, imageRes: Int) : this(0, title, imageRes)

    /**
     * Kind 1: the third argument only selects this constructor and is not stored.
     */
    constructor(title: String, imageRes: Int, unused: Int) : this(1, title, imageRes)

    /**
     * Kind 2: the Modifier is stored as payload and defaults as number; the middle argument is not
     * kept.
     */
    constructor(modifier: Modifier, unused: Int, defaults: Int) : this(2, modifier, defaults)

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val title = payload as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits 0–1 of changed equal 2 when no input changed; the composer may then skip
                // the body, and skipToGroupEnd moves past its group so the composition stays in
                // step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = title,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(Modifier.height(12.dp))
                        // The title doubles as the image's content description for accessibility.
                        Image(
                            painter = painterResource(number),
                            contentDescription = title,
                            modifier = Modifier.size(220.dp).clip(RoundedCornerShape(12.dp)),
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val title = payload as String
                SettingsMenuGroup.sectionTitle(title, number, p1 as Composer, updateChangedFlags(1))
            }

            else -> {
                val modifier = payload as Modifier
                LayoutBox.Render(modifier, p1 as Composer, updateChangedFlags(1), number)
            }
        }
    }
}
