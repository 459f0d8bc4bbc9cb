package app.lazylist;

import r7.c_2;

public interface LazyItemDescriptor {

    c_2 getType();

    c_2 getKey();

}
