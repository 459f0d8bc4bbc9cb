/*
 * A callback that passes the HashMap it receives to a relationship loader on WorkQueries, with the
 * kind fixed at construction, and always returns Unit.
 */
package db.callbacks;

import coroutines.core.Unit;

import functions.Callback;

import java.util.HashMap;

public final class MapDispatcher implements Callback {

    public final int kind;

    public final WorkQueries queries;

    public MapDispatcher(WorkQueries queries, int kind) {
        this.kind = kind;
        this.queries = queries;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        WorkQueries queries = this.queries;
        HashMap mapping = (HashMap) obj;
        // one callback class serves both relation loaders, picked by kind
        switch (kind) {
            case 0:
                queries.fetchRelationship(mapping);
                break;
            // Any kind other than 0, for example 1 or 5, falls through to fetchOtherRelationship.
            default:
                queries.fetchOtherRelationship(mapping);
                break;
        }
        return Unit.INSTANCE;
    }
}
