/*
 * Wraps ColorPickerController.setBrightness as a three-argument function reference. invoke casts
 * its arguments to the controller, a Number converted to Float, and a Boolean, then returns Unit.
 */
package app.draw

import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlin.jvm.internal.FunctionReferenceImpl

class BrightnessSetter(
    arity: Int, owner: Class<*>, name: String,
    signature: String, flags: Int,
) : FunctionReferenceImpl(
    arity, owner, name,
    signature, flags
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p1 as ColorPickerController).setBrightness(
            (p2 as Number).toFloat(),
            p3 as Boolean
        )
        return Unit
    }

    companion object {
        /**
         * Shared reference; arity 3 matches invoke and the descriptor (FZ)V means one float and
         * one boolean parameter with a void return.
         */
        val INSTANCE: BrightnessSetter =
            BrightnessSetter(
                3, ColorPickerController::class.java,
                "setBrightness", "setBrightness(FZ)V", 0
            )
    }
}
