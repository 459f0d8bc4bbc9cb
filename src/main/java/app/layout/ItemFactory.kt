package app.layout

import app.layout.i_2

class ItemFactory {

    companion object {
        /**
         * Each call builds a new i_2 rather than sharing one instance.
         */
        val FACTORY: () -> i_2 = ::i_2
    }
}
