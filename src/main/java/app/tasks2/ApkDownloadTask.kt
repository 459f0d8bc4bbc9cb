/*
 * Runs the update download as an explicit coroutine state machine. The first pass starts an IO
 * task that fetches the file at the given URL and reports progress into the status state, and the
 * pass after the resume publishes the outcome. A downloaded file becomes DownloadDone in the
 * status state and is then installed from the Activity, and a missing file becomes DownloadError
 * with a localized message. value holds the context, first holds the URL and second holds the
 * status state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.tasks2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.norvalio.ApkInstaller
import app.schedule.IoTask
import app.screens.SettingsLambda
import app.update.DownloadDone
import app.update.DownloadError
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's update download of the merged [SuspendTask] (kind 6, moved here; that class stays out
 * of the build): downloads the release's APK into the download state, then installs it.
 */
class ApkDownloadTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField var label: Int = 0
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField var value: Any? = null

    // Calls a suspend function with this task as its continuation: returns COROUTINE_SUSPENDED or the result.
    private fun call(body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(this)

    /**
     * The arity 2 is passed to SuspendLambda, and completion is the continuation that is resumed
     * when the body finishes.
     */
    constructor(value: Any?, first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Each start gets a fresh task at label 0, carrying over the stored context, URL and status
     * state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ApkDownloadTask(this.value, first, second, completion, kind) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as ApkDownloadTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        val status = second as MutableState<Any?>
        val context = value as Context
        var outcome: Any? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                val url = first as String
                val progress = SettingsLambda(status, 9)
                // label moves to 1 before the call, so when withContext suspends and later resumes
                // this task, invokeSuspend takes the resume branch instead of starting another
                // download.
                label = 1
                outcome = call { withContext(Dispatchers.IO, IoTask(context, url, progress, null, 6)) }
                if (outcome === suspended) return suspended
            }
            // On resume, the return value of the IO task arrives through result, or its exception
            // is rethrown by getOrThrow.
            1 -> outcome = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null file means the download failed, so a localized error is shown; installing
        // needs an Activity and is skipped for any other context.
        val file = outcome as File?
        if (file != null) {
            val downloaded = DownloadDone(file)
            status.value = downloaded
            val activity = context as? Activity
            if (activity != null) ApkInstaller.install(activity, file)
        } else {
            val message = context.getString(com.star.schedule.R.string.update_error_download_failed)
            val failed = DownloadError(message)
            status.value = failed
        }
        return Unit
    }
}
