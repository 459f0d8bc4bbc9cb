package docs.drawing;

import db.callbacks.DependencyDao;
import model.EnumBase;

public final class LineCapType extends EnumBase {

    public LineCapType(String name, int ordinal) {
        super(name, ordinal);
    }

    /**
     * Ordinals here start at 1, not 0.
     */
    public static final DependencyDao ALL = new DependencyDao(new LineCapType[]{
            new LineCapType("rnd",1),
            new LineCapType("sq",2),
            new LineCapType("flat",3)
    });
}
