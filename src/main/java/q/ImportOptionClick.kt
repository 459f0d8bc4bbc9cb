/*
 * A click callback that runs its action and returns Unit, whatever its kind.
 */
package q

/** Click handlers that run a given action; kinds 6, 7 and 8 are the import sheet's three option cards. */
class ImportOptionClick(private val kind: Int, private val action: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}
