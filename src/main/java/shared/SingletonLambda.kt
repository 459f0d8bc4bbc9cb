package shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.star.schedule.R

/** Small composable slots; [idx] picks one: 27 the update dialog's title, 28 the web screen's back icon, 29 its options icon. */
class SingletonLambda(private val idx: Int, marker: Byte) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (idx) {
            27 -> Text(stringResource(R.string.update_dialog_title))
            28 -> Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            else -> Icon(Icons.Rounded.Download, contentDescription = null)
        }
    }
}
