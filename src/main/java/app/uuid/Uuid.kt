package app.uuid

import java.io.Serializable

/**
 * A universally unique identifier (UUID).
 *
 * @constructor Creates a UUID from two `long` values.
 * @param mostSignificantBits the most significant 64 bits of the UUID
 * @param leastSignificantBits the least significant 64 bits of the UUID
 */
class Uuid constructor(val mostSignificantBits: Long, val leastSignificantBits: Long) :
    Comparable<Uuid>, Serializable {

    /**
     * Both halves compare as unsigned, so a value whose top bit is set sorts after 0x7fff...ffff
     * instead of before zero.
     */
    override fun compareTo(other: Uuid): Int {
        val mostCmp = java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
        return if (mostCmp != 0) mostCmp else java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Equal UUIDs always hash alike, since the hash depends only on the two fields that
        // equals() compares.
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    override fun toString(): String {
        val m = mostSignificantBits
        val l = leastSignificantBits
        // Prints the canonical 8-4-4-4-12 hex groups, zero-padded. The last group is the low 48
        // bits of leastSignificantBits.
        return String.format(
            "%08x-%04x-%04x-%04x-%012x",
            m ushr 32,
            (m ushr 16) and 0xFFFF,
            m and 0xFFFF,
            (l ushr 48) and 0xFFFF,
            l and 0xFFFFFFFFFFFFL,
        )
    }

    companion object {
        /**
         * All 128 bits zero.
         */
        val NIL = Uuid(0, 0)
    }
}
