/*
 * Runs one of two import actions when invoked. It checks the input on the calling thread and
 * starts the import in a coroutine only when the input passes. Mode 0 expects a Uri in the input
 * state and calls importFromXls; any other mode expects share text, pulls a code out of it and
 * calls importFromWakeUp. A failed check writes a localized message to the error state and leaves
 * the loading flag as it was. A passing check sets loading to true before launch and hands the
 * loading and error states to the import function.
 */
package app.schedule.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.star.schedule.R
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ImportActionLambda(
    private val context: android.content.Context,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val inputState: MutableState<*>,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val repository: app.db.ScheduleRepository,
    private val onDone: () -> Unit,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                val uri = inputState.value as Uri?
                if (uri == null) {
                    errorState.value = context.getString(R.string.error_select_xls_first)
                    return
                }
                loadingState.value = true
                scope.launch { importFromXls(context, repository, onDone, inputState, errorState as MutableState<String?>, loadingState as MutableState<Boolean?>) }
            }
            else -> {
                val inputCode = inputState.value as String
                // Blank text, such as only spaces, is rejected before the regex runs, so it gets
                // the empty-code message rather than the invalid-code one.
                if (inputCode.isBlank()) {
                    errorState.value = context.getString(R.string.wakeup_error_empty_code)
                    return
                }
                val text = inputState.value as String
                // 从分享文本中取出口令
                val match = Regex("\u5206\u4eab\u53e3\u4ee4\u4e3a\u300c([a-f0-9]+)\u300d").find(text)
                // Only the first match counts, and group 1 is its run of lowercase hex digits.
                // Text without a match, or with uppercase digits in that spot, yields an empty
                // code and the invalid-code message.
                val code = match?.groupValues?.get(1) ?: ""
                if (code.isBlank()) {
                    errorState.value = context.getString(R.string.wakeup_error_invalid_code)
                    return
                }
                loadingState.value = true
                scope.launch { importFromWakeUp(code, repository, context, onDone, errorState as MutableState<String?>, loadingState as MutableState<Boolean?>) }
            }
        }
    }
}
