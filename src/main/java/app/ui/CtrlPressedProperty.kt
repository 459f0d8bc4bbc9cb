package app.ui

class CtrlPressedProperty(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.q_2(receiver, owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // The receiver must wrap an Android KeyEvent in its a field. The value is that event's
        // isCtrlPressed.
        return (receiver as a2.b_2).a.isCtrlPressed
    }

    companion object {
        @JvmField
        val VALUE: Int = 0

        init {
            // This instance is created and then discarded.
            CtrlPressedProperty(kotlin.jvm.internal.c_2.NO_RECEIVER, a2.c_2::class.java, "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1)
        }
    }
}
