package app.layout

import androidx.glance.layout.EmittableRow

class ItemListFactory {

    companion object {
        /**
         * Each call builds a new j_2 rather than sharing one instance.
         */
        val FACTORY: () -> EmittableRow = ::EmittableRow
    }
}
