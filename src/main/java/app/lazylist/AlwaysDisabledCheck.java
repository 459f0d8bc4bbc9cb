package app.lazylist;

public final class AlwaysDisabledCheck implements g2.e_2 {
    @Override
    public final boolean a() { return false; }
}
