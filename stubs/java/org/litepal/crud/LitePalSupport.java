// Stand-in for LitePal (not served here): the base class of a model stored in SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * A model whose fields of the kinds {@link LitePal} stores are the columns of a table named after the
 * class. {@link #save()} inserts the object the first time and updates its row afterwards.
 */
public class LitePalSupport {
    long baseObjId;

    /** The row id, 0 while the object is not saved. */
    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts or updates this object's row. Returns whether it was written. */
    public boolean save() {
        return LitePal.save(this);
    }
}
