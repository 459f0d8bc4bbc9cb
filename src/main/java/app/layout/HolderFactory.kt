package app.layout

import androidx.glance.layout.EmittableBox

class HolderFactory {

    companion object {
        /**
         * Each call builds a new EmittableBox rather than sharing one instance.
         */
        val FACTORY: () -> EmittableBox = ::EmittableBox
    }
}
