package app.layout

import app.layout.h_2

class HolderFactory {

    companion object {
        /**
         * Each call builds a new h_2 rather than sharing one instance.
         */
        val FACTORY: () -> h_2 = ::h_2
    }
}
