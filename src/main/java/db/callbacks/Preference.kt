/*
 * Value holder pairing a string key with a nullable long, with equality, hashing and text form
 * based on both fields.
 */
package db.callbacks

class Preference(value: Long?, key: String) {
    @JvmField
    val key: String = key
    @JvmField
    val value: Long? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Preference) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * The hash is the key hash times 31 plus the value hash, or plus 0 for a null value, so equal
     * objects hash alike; with a null value it is just 31 times the key hash.
     */
    override fun hashCode(): Int {
        val result = key.hashCode() * 31
        return result + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Preference(key=" + key + ", value=" + value + ")"
    }
}
