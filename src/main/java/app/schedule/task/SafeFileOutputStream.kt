/*
 * Wraps a FileOutputStream so callers can write and flush through it, while close() leaves the
 * wrapped stream open.
 */
package app.schedule.task

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class SafeFileOutputStream(val stream: FileOutputStream) : OutputStream() {

    /**
     * The wrapped stream stays open; closing it is left to its creator.
     */
    override fun close() = Unit // do nothing!

    @Throws(IOException::class)
    override fun flush() {
        stream.flush()
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        stream.write(b)
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        stream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        stream.write(bytes, off, len)
    }
}
