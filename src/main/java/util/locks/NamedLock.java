/*
 * Gives every instance built with the same name the same ReentrantLock, held in a process-wide
 * registry guarded by LOCKS_GUARD. When withFile is true, it also creates a DependencyDao whose
 * primary field is the name plus ".lck".
 */
package util.locks;

import db.callbacks.DependencyDao;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {

    public static final Object LOCKS_GUARD = new Object();

    public static final LinkedHashMap lockRegistry = new LinkedHashMap();

    public final ReentrantLock lock;
    public final DependencyDao lockFile;

    public NamedLock(String str, boolean withFile) {
        ReentrantLock lock;
        // The lookup and the insert happen under one monitor, so two threads asking for a new name
        // such as "db" end up sharing one lock.
        synchronized (LOCKS_GUARD) {
            LinkedHashMap registry = lockRegistry;
            Object existing = registry.get(str);
            if (existing == null) {
                existing = new ReentrantLock();
                registry.put(str, existing);
            }
            lock = (ReentrantLock) existing;
        }
        this.lock = lock;
        DependencyDao lockFile;
        if (withFile) {
            lockFile = new DependencyDao();
            lockFile.primary = str.concat(".lck");
        } else {
            lockFile = null;
        }
        this.lockFile = lockFile;
    }
}
