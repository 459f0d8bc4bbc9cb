package app.ui

class CtrlPressedProperty(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.PropertyReference1Impl(receiver, owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // The receiver must wrap an Android KeyEvent in its nativeKeyEvent field. The value is that event's
        // isCtrlPressed.
        return (receiver as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent.isCtrlPressed
    }

    companion object {
        // The one instance of this property reference.
        @JvmField
        val VALUE = CtrlPressedProperty(kotlin.jvm.internal.CallableReference.NO_RECEIVER, Class.forName("androidx.compose.ui.input.key.KeyEvent_androidKt"), "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1)
    }
}
