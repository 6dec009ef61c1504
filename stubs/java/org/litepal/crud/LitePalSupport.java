// Stand-in for LitePal's LitePalSupport (org.litepal), which no registry here serves: the base of the
// app's models, with the save calls that the app makes. See org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /** Inserts the model, or updates its row once it has one; then links its saved list models. */
    public boolean save() {
        baseObjId = LitePal.insertOrUpdate(this, baseObjId);
        LitePal.setId(this, baseObjId);
        return true;
    }

    /** Updates every row that the conditions match with this model's values, or inserts it. */
    public boolean saveOrUpdate(String... conditions) {
        List<Long> ids = LitePal.ids(getClass(), conditions);
        if (ids.isEmpty()) {
            return save();
        }
        for (long id : ids) {
            LitePal.insertOrUpdate(this, id);
        }
        baseObjId = ids.get(0);
        LitePal.setId(this, baseObjId);
        return true;
    }
}
