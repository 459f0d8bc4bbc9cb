/*
 * Pairs a nullable work spec id with the non-null prerequisite id it is linked to.
 */
package db.callbacks

class Dependency(
    @JvmField
    val workSpecId: String?,
    @JvmField
    val prerequisiteId: String
)
