package app.dispatch

internal class StepRunner(
    private val steps: Array<StepKind>,
    private val handler: StepHandler,
    private val context: StepContext
) {
    /**
     * Steps run strictly in array order, and each handler call finishes before the next step
     * starts.
     */
    suspend fun run() {
        // Skipped steps still count toward the index passed to the handler.
        steps.forEachIndexed { idx, kind ->
            when (kind) {
                StepKind.SKIP -> Unit
                StepKind.PRIMARY -> handler.handlePrimary(context, idx)
                StepKind.SECONDARY -> handler.handleSecondary(context, idx)
            }
        }
    }
}
