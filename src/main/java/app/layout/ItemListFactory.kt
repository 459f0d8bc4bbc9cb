package app.layout

import app.layout.j_2

class ItemListFactory {

    companion object {
        /**
         * Each call builds a new j_2 rather than sharing one instance.
         */
        val FACTORY: () -> j_2 = ::j_2
    }
}
