/*
 * Builds a new DAO object over the given database each time invoke is called, with the DAO type
 * chosen by the index fixed at construction. Because it is a Function0, a caller can hold it as a
 * deferred supplier and decide when the DAO gets created.
 */
package app.db.factory;

import com.dravator.basic.dao.db.AppDataBase_Impl;
import com.dravator.basic.dao.db.dao.AttentionDao_Impl;
import com.dravator.basic.dao.db.dao.CommonServiceDao_Impl;
import com.dravator.basic.dao.db.dao.EventFollowDao_Impl;
import com.dravator.basic.dao.db.dao.LivePwdVerDao_Impl;
import com.dravator.basic.dao.db.dao.MediaFollowDao_Impl;
import com.dravator.basic.dao.db.dao.NrrPraiseDao_Impl;
import com.dravator.basic.dao.db.dao.PostPraiseDao_Impl;
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao_Impl;
import com.dravator.basic.dao.db.dao.RewardGiftRecordDao_Impl;
import com.dravator.basic.dao.db.dao.XaRecentlyUsedServiceDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    /**
     * Selects the DAO: 0 through 8 map to the listed cases, and any other value falls to the
     * default case.
     */
    public final int index;
    public final AppDataBase_Impl database;

    public DaoFactory(AppDataBase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    /**
     * Returns a fresh instance on every call without caching, so a caller that needs one shared
     * DAO must keep the first result itself.
     */
    @Override
    public final Object invoke() {
        AppDataBase_Impl database = this.database;
        switch (this.index) {
            case 0:
                int initialValue = AppDataBase_Impl.INITIAL_VALUE;
                return new RewardGiftRecordDao_Impl(database);
            case 1:
                int initialValue2 = AppDataBase_Impl.INITIAL_VALUE;
                return new PostPraiseDao_Impl(database);
            case 2:
                int initialValue3 = AppDataBase_Impl.INITIAL_VALUE;
                return new AttentionDao_Impl(database);
            case 3:
                int initialValue4 = AppDataBase_Impl.INITIAL_VALUE;
                return new EventFollowDao_Impl(database);
            case 4:
                int initialValue5 = AppDataBase_Impl.INITIAL_VALUE;
                return new NrrPraiseDao_Impl(database);
            case 5:
                int initialValue6 = AppDataBase_Impl.INITIAL_VALUE;
                return new MediaFollowDao_Impl(database);
            case 6:
                int initialValue7 = AppDataBase_Impl.INITIAL_VALUE;
                return new LivePwdVerDao_Impl(database);
            case 7:
                int initialValue8 = AppDataBase_Impl.INITIAL_VALUE;
                return new CommonServiceDao_Impl(database);
            case 8:
                int initialValue9 = AppDataBase_Impl.INITIAL_VALUE;
                return new RecentlyUsedServiceDao_Impl(database);
            // Index 9, and also any out-of-range value such as -1 or 12, yields this DAO, so a
            // wrong index is not rejected.
            default:
                int initialValue10 = AppDataBase_Impl.INITIAL_VALUE;
                return new XaRecentlyUsedServiceDao_Impl(database);
        }
    }
}
