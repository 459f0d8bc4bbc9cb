package app.layout

import androidx.glance.layout.EmittableRow

class ItemListFactory {

    companion object {
        /**
         * Each call builds a new EmittableRow rather than sharing one instance.
         */
        val FACTORY: () -> EmittableRow = ::EmittableRow
    }
}
