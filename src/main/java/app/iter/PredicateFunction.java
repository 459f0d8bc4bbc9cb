package app.iter;

import j4.u_2;

import app.layout.p_2;

import r7.c_2;

public final class PredicateFunction implements c_2 {
    public final int kind;

    public PredicateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 matches null; other kinds cast first, so an argument that is not h4.j_2 throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return obj == null;
            default:
                h4.j_2 j = (h4.j_2) obj;
                return j instanceof p_2 || j instanceof q4.k_2 || j instanceof u_2;
        }
    }
}
