/*
 * Each click sends the opposite of the expanded value captured at creation: a header built
 * expanded sends false.
 */
package b0

/** The expandable card header's click: hands the toggled expanded state to onToggle. */
class ExpandToggleClick(private val onToggle: (Any?) -> Any?, private val expanded: Boolean, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = onToggle(!expanded)
}
