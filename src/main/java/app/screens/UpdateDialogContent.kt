/*
 * Renders the body of an update dialog: the latest release tag and the installed version, then one
 * status block chosen by the type of the download state. An idle state shows a prompt, progress
 * shows a bar and a megabyte count, a finished download shows a done message and an error shows
 * its message in the theme's error colour.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import app.norvalio.LatestRelease
import app.update.DownloadProgress
import app.update.DownloadState
import app.update.DownloadError
import app.update.DownloadDone
import app.update.DownloadIdle

/**
 * 更新对话框的内容：版本信息与当前下载状态
 */
class UpdateDialogContent(
    val updateInfo: LatestRelease,
    val currentVersion: String,
    val downloadState: DownloadState,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.update_dialog_latest_version, updateInfo.tag))
            Text(stringResource(R.string.update_dialog_current_version, currentVersion))
            // The when is a statement, so a state of any other type adds nothing below the two
            // version lines.
            when (val state = downloadState) {
                is DownloadIdle -> {
                    Text(
                        stringResource(R.string.update_dialog_prompt),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                is DownloadProgress -> {
                    // The bar's fraction is downloaded over total, for example 5,242,880 of
                    // 10,485,760 bytes gives 0.5; a total of zero or less yields 0 rather than
                    // dividing by it.
                    LinearProgressIndicator(
                        progress = {
                            if (state.totalBytes > 0L) {
                                state.downloadedBytes.toFloat() / state.totalBytes
                            } else {
                                0f
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // 以 MB 显示
                    val downloadedMb = (state.downloadedBytes / 1024L / 1024L).toInt()
                    // Megabyte figures use integer division and truncate, so 1,572,864 bytes show
                    // as 1 and anything under 1,048,576 as 0; without a positive total only the
                    // downloaded amount is shown.
                    val text = if (state.totalBytes > 0L) {
                        val totalMb = (state.totalBytes / 1024L / 1024L).toInt()
                        stringResource(R.string.update_dialog_progress, downloadedMb, totalMb)
                    } else {
                        stringResource(R.string.update_dialog_progress_unknown, downloadedMb)
                    }
                    Text(text, style = MaterialTheme.typography.bodySmall)
                }
                is DownloadDone -> {
                    Text(stringResource(R.string.update_dialog_done))
                }
                is DownloadError -> {
                    Text(
                        stringResource(R.string.update_dialog_failed, state.message),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}
