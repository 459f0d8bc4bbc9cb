/*
 * A single shared StoreFactory that builds a store object from a context and a name, and resolves
 * a File for the same pair through a helper.
 */
package storage;

import app.schedule.task.f0_2;

import android.content.Context;

import c8.e0_2;
import c8.o0_2;

import e7.r_2;

import j4.c1_2;

import java.io.File;
import java.util.List;

public final class DefaultStoreFactory implements StoreFactory {
    /**
     * Shared instance; the factory keeps no fields, so one instance serves every caller.
     */
    public static final DefaultStoreFactory INSTANCE = new DefaultStoreFactory();

    @Override // storage.StoreFactory
    public final Object createStore(Context context, String name) {
        c1_2 fileProducer = new c1_2(context, name, 1);
        h8.e_2 scope = e0_2.b(o0_2.b.plus(e0_2.d()));
        d4.d_2 source = new d4.d_2(0, fileProducer);
        androidx.lifecycle.o0_2 handler = new androidx.lifecycle.o0_2(8);
        List tasks = a.a_2.P(new a0.h_2(r_2.B, null, 1));
        f0_2 store = new f0_2(source, d4.h_2.a, tasks, handler, scope);
        // Each call builds and returns a new wrapper and nothing is cached here; the declared type
        // is Object, so callers must cast.
        return new d4.c_2(store);
    }

    @Override // storage.StoreFactory
    public final File resolveFile(Context context, String name) {
        return a2.c_2.E(context, name);
    }
}
