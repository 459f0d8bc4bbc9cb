package app.layout

import androidx.glance.layout.EmittableColumn

class ItemFactory {

    companion object {
        /**
         * Each call builds a new EmittableColumn rather than sharing one instance.
         */
        val FACTORY: () -> EmittableColumn = ::EmittableColumn
    }
}
