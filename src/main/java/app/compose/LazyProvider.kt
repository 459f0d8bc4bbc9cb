/*
 * Acts as a zero-argument supplier whose constructor index picks one fixed branch, so each
 * instance always yields the same kind of value, and any index outside 0 to 28 falls to the last
 * branch. Branches built on error() throw IllegalStateException when invoked, and branches 20 and
 * 21 turn reflection failures into null.
 */
package app.compose

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Bundle
import android.os.CancellationSignal
import app.model.ModelKind
import app.model.ModelSerializer
import java.lang.reflect.Method
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers

internal class LazyProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            2 -> true
            3 -> p8.u_2(ModelKind.values())
            4 -> p8.c_2(ModelSerializer)
            5 -> null
            // Random request code at or above 0x10000
            6 -> Random.nextInt(2147418112) + 65536
            7 -> h1.g_2(LinkedHashMap<Any?, Any?>())
            8 -> null
            9 -> error("No default size")
            10 -> error("No default context")
            11 -> null
            12 -> error("No default glance id")
            13 -> p4.a_2.B
            14 -> null
            15 -> null
            16 -> Bundle()
            17 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            18 -> null
            19 -> i1.x_2(j4.g1_2(4)).also { it.d() }
            // Hidden SQLiteDatabase method, looked up by reflection
            20 -> try {
                // setAccessible is needed because getDeclaredMethod can return a non-public
                // method; any failure, including a missing method, yields null.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").also { it.isAccessible = true }
            } catch (e: Throwable) {
                null
            }
            // beginTransaction on the type returned by getThreadSession
            21 -> try {
                // Depends on the Method held by the lazy n5.b_2.T; if it is null the safe calls
                // yield null, and a lookup that throws is also turned into null.
                val threadSession = (n5.b_2.T as Lazy<*>).value as Method?
                threadSession?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                )
            } catch (e: Throwable) {
                null
            }
            22 -> Dispatchers.IO
            23 -> null
            24 -> o0.z0_2.b
            25 -> p.u_2.a
            26 -> p.r0()
            27 -> p.a1_2(0)
            28 -> q8.e0_2.b
            else -> q8.x_2.b
        }
    }
}
