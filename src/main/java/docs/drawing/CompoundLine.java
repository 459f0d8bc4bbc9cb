package docs.drawing;

import db.callbacks.DependencyDao;
import model.EnumBase;

public final class CompoundLine extends EnumBase {

    public CompoundLine(String name,int ordinal) {
        super(name, ordinal);
    }

    /**
     * Ordinals here start at 1, not 0.
     */
    public static final DependencyDao ALL = new DependencyDao(new CompoundLine[]{
            new CompoundLine("sng",1),
            new CompoundLine("dbl",2),
            new CompoundLine("thickThin",3),
            new CompoundLine("thinThick",4),
            new CompoundLine("tri",5)});

}
