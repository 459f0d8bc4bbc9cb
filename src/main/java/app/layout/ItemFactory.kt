package app.layout

import androidx.glance.layout.EmittableColumn

class ItemFactory {

    companion object {
        /**
         * Each call builds a new i_2 rather than sharing one instance.
         */
        val FACTORY: () -> EmittableColumn = ::EmittableColumn
    }
}
