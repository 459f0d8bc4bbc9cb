/*
 * Zero-argument function returning a value from source.L chosen by mode. Modes 0 and 1 return two
 * of its getters directly, and any other mode returns the difference of two others as a Float.
 */
package app.lazylist;

import r7.a_2;

import app.lazylist.p0;

public final class LazyMeasureProvider implements a_2 {
    public final int mode;
    public final p0 source;

    public LazyMeasureProvider(p0 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return source.L.b();
            case 1:
                return source.L.e();
            default:
                p0 holder = source;
                return Float.valueOf((float) (holder.L.a() - holder.L.d()));
        }
    }
}
