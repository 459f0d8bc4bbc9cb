/*
 * A two-argument composable slot whose body depends on idx: 27 shows the update dialog's title, 28
 * a back arrow, and any other index a download icon, each icon without a content description.
 */
package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.star.schedule.R

/** Small composable slots; [idx] picks one: 27 the update dialog's title, 28 the web screen's back icon, 29 its options icon. */
class SingletonLambda(private val idx: Int, marker: Byte) : (Composer, Int) -> Unit {
    /**
     * The content lambda is built once per instance, when the object is created; invoke only
     * forwards the composer and changed flags to it.
     */
    private val content: @Composable () -> Unit = {
        when (idx) {
            27 -> Text(stringResource(R.string.update_dialog_title))
            28 -> Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            else -> Icon(Icons.Rounded.Download, contentDescription = null)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }
}
