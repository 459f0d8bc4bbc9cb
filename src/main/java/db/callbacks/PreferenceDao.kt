/*
 * Bundles several unrelated roles behind two untyped fields, database and dao, which each method
 * casts as needed. The roles are a preference store over a database and inserter, cursor stepping
 * over a CharSequence with a TextPaint, a span collector that wraps text into a spannable,
 * key-based item comparison and per-key counting, and an autofill id factory. The companion walks
 * a layout node tree depth first. Which methods work depends on the constructor used; a method
 * whose casts do not match throws ClassCastException.
 */
package db.callbacks

import android.database.Cursor
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

import androidx.lifecycle.o0_2

import app.dispatch.i0_2
import app.dispatch.z_2

import e4.v_2
import e4.w_2
import e4.x_2

import g2.t1_2
import g2.u1_2

import i2.f0_2
import i2.f1_2
import i2.j0_2

import k.d0_2

class PreferenceDao : e4.o_2, v2.b_2, u1_2 {
    @JvmField
    var database: Any? = null
    @JvmField
    var dao: Any? = null

    companion object {
        // Visits the node's modifier chain for kind 0x100 entries, then recurses into its children.
        @JvmStatic
        fun dispatchTree(node: j0_2) {
            // Only nodes with a positive I2 are visited. The node's own modifier chain is scanned
            // only when its state is Idle, r(), s() and J2 are false, and K() is true; its
            // children are visited either way.
            if (node.I2 > 0) {
                val state = node.z2.d
                val idle = f0_2.Idle
                var i = 0
                if (state == idle && !node.r() && !node.s() && !node.J2 && node.K()) {
                    val nodes: f1_2 = node.y2
                    // The aggregate check skips the whole chain when no entry in it carries kind
                    // 0x100.
                    if ((nodes.f.`getAggregateChildKindSet$ui_release`() and 0x100) != 0) {
                        var head: k1.p_2? = nodes.f
                        while (head != null) {
                            if ((head.`getKindSet$ui_release`() and 0x100) != 0) {
                                var current: k1.p_2? = head
                                var stack: a1.e_2? = null
                                // Walks delegates depth first. q_2 entries are handled directly.
                                // n_2 delegators expand into their 0x100 children: a single child
                                // is followed in place, and several are pushed onto a 16-slot
                                // stack made on first need.
                                while (current != null) {
                                    if (current is i2.q_2) {
                                        current.v(i2.f_2.t(current, 256))
                                    } else if ((current.`getKindSet$ui_release`() and 0x100) != 0 &&
                                        current is i2.n_2
                                    ) {
                                        var child: k1.p_2? = current.L
                                        var count = 0
                                        while (child != null) {
                                            if ((child.`getKindSet$ui_release`() and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    current = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = a1.e_2(arrayOfNulls<k1.p_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.c(current)
                                                        current = null
                                                    }
                                                    stack.c(child)
                                                }
                                            }
                                            child = child.`getChild$ui_release`()
                                        }
                                        // With exactly one matching child, current already points
                                        // at it, so the loop continues without taking from the
                                        // stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next entry from the stack through i2.f_2.f; the
                                    // inner loop ends when this yields null.
                                    current = i2.f_2.f(stack)
                                }
                            }
                            // Stops once no later entry in the chain carries kind 0x100.
                            if ((head.`getAggregateChildKindSet$ui_release`() and 0x100) == 0) {
                                break
                            }
                            head = head.`getChild$ui_release`()
                        }
                    }
                }
                // H2 is cleared before the children are visited, even when the node's own
                // modifiers were skipped.
                node.H2 = false
                val children = node.A()
                val content = children.B
                val size = children.R
                while (i < size) {
                    dispatchTree(content[i] as j0_2)
                    i++
                }
            }
        }
    }

    /**
     * Asks the ContentCaptureSession in database for a virtual autofill id under the autofill id
     * of the View in dao.
     */
    fun createAutofillId(virtualId: Long): AutofillId {
        val id =
            (this.database as ContentCaptureSession).newAutofillId((this.dao as View).getAutofillId(), virtualId)
        return id
    }

    /**
     * Two items count as the same when the key provider in database gives keys equal under ==.
     */
    override fun c(oldItem: Any?, newItem: Any?): Boolean {
        val keyProvider = this.database as z.t_2
        return keyProvider.b(oldItem) == keyProvider.b(newItem)
    }

    /**
     * Returns database as the spannable built by a, or null when no span has been added yet.
     */
    override fun getResult(): Any? {
        return this.database as x_2?
    }

    /**
     * Reads long_value for the given key. The result is null both when no row exists and when the
     * stored value is SQL NULL.
     */
    fun getLongPreference(key: String): Long? {
        val query = i0_2.a(1, "SELECT long_value FROM Preference where `key`=?")
        query.m(1, key)
        val db = this.database as z_2
        db.b()
        val cursor: Cursor = t7.a_2.N(db, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.e()
        }
    }

    /**
     * Runs the PreferenceInserter in dao between db.c() and db.r(). db.g() sits in finally, so it
     * runs even when the insert throws.
     */
    fun insertPreference(preference: Preference) {
        val db = this.database as z_2
        db.b()
        db.c()
        try {
            (this.dao as PreferenceInserter).r(preference)
            db.r()
        } finally {
            db.g()
        }
    }

    /**
     * Finds the next cursor stop after offset and returns it only if a further stop can be found
     * after that one; otherwise it returns -1.
     */
    override fun d(offset: Int): Int {
        val paint: Paint = this.dao as TextPaint
        val text = this.database as CharSequence
        val offset1 = paint.getTextRunCursor(text, 0, text.length, false, offset, Paint.CURSOR_AFTER)
        if (offset1 == -1 || (this.dao as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                offset1, Paint.CURSOR_AFTER
            ) == -1
        ) {
            return -1
        }
        return offset1
    }

    /**
     * Backward counterpart of d: returns the previous stop before offset only if another stop
     * exists before it; otherwise it returns -1.
     */
    override fun e(offset: Int): Int {
        val paint: Paint = this.dao as TextPaint
        val text = this.database as CharSequence
        val offset1 = paint.getTextRunCursor(text, 0, text.length, false, offset, Paint.CURSOR_BEFORE)
        if (offset1 == -1 || (this.dao as TextPaint).getTextRunCursor(
                text,
                0,
                text.length,
                false,
                offset1, Paint.CURSOR_BEFORE
            ) == -1
        ) {
            return -1
        }
        return offset1
    }

    /**
     * A single backward step without the second check, so it can return a stop that has no stop
     * before it.
     */
    override fun f(offset: Int): Int {
        val paint: Paint = this.dao as TextPaint
        val text = this.database as CharSequence
        return paint.getTextRunCursor(
            text,
            0,
            text.length,
            false,
            offset,
            Paint.CURSOR_BEFORE
        )
    }

    /**
     * A single forward step without the second check that d makes.
     */
    override fun g(offset: Int): Int {
        val paint: Paint = this.dao as TextPaint
        val text = this.database as CharSequence
        return paint.getTextRunCursor(
            text,
            0,
            text.length,
            false,
            offset,
            Paint.CURSOR_AFTER
        )
    }

    /**
     * Counts the elements of h's set by key, using the count map in dao, and removes any element
     * whose key has already been counted 7 times. The first seven elements per key raise the count
     * from 0 to 7, and the eighth and later are removed.
     */
    override fun b(h: t1_2) {
        val counts = this.dao as d0_2
        counts.a()
        val source = h.L as k.f0_2
        val elements = source.b
        val links = source.c
        var index = source.e
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word, and Int.MAX_VALUE ends the
            // chain. It is read before any removal, so the walk continues from the saved link.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (this.database as z.t_2).b(element)
            val slot = counts.d(key)
            var count = if (slot >= 0) counts.c[slot] else 0
            if (count == 7) {
                h.remove(element)
            } else {
                count++
                counts.h(count, key)
            }
            index = next
        }
    }

    /**
     * Marks the range i to i2 with a w_2 span for metadata, wrapping the text into a spannable on
     * first use. Metadata with bit 4 of c set adds no span but still returns true.
     */
    override fun a(charSequence: CharSequence, i: Int, i2: Int, metadata: v_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if ((this.database as x_2?) == null) {
            // The text is reused when it is already Spannable and copied into a SpannableString
            // otherwise; later calls add to the same x_2.
            this.database = x_2(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = w_2(metadata)
        (this.database as x_2).setSpan(span, i, i2, 33)
        return true
    }

    constructor(database: Any?, dao: Any?) {
        this.database = database
        this.dao = dao
    }

    /**
     * Type 7 sets both fields. Any other type sets only database, to a 16-slot a1.e_2, and leaves
     * dao null.
     */
    constructor(type: Int) {
        when (type) {
            7 -> {
                database = o0_2(7)
                dao = k.t_2(16)
            }

            else -> database = a1.e_2(arrayOfNulls<j0_2>(16))
        }
    }

    /**
     * Leaves both fields null until a caller assigns them.
     */
    constructor()
}
