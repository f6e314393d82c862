/*
 * Defines the app's Room database over ten entity tables and hands out one shared instance, built
 * lazily on the first getDatabase call. Callers reach the eight DAO accessors through that
 * instance, and each DAO runs its own queries against the same database. The builder options allow
 * main-thread access and wipe the data when the schema version changes without a migration.
 */
package com.dravator.basic.dao.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravator.basic.dao.db.dao.AttentionDao;
import com.dravator.basic.dao.db.dao.CommonServiceDao;
import com.dravator.basic.dao.db.dao.LivePwdVerDao;
import com.dravator.basic.dao.db.dao.MediaFollowDao;
import com.dravator.basic.dao.db.dao.NrrPraiseDao;
import com.dravator.basic.dao.db.dao.PostPraiseDao;
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao;
import com.dravator.basic.dao.db.dao.XaRecentlyUsedServiceDao;
import com.dravator.basic.dao.db.entities.AttentionData;
import com.dravator.basic.dao.db.entities.EventFollowData;
import com.dravator.basic.dao.db.entities.LivePwdVerData;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.dravator.basic.dao.db.entities.PostPraiseData;
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;
import com.dravator.basic.dao.db.entities.RewardGiftRecordData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * Raise the version after any entity change; with destructive fallback and no migrations added
 * here, an upgrade drops all tables and their rows.
 */
@Database(
        entities = {
                RewardGiftRecordData.class,
                PostPraiseData.class,
                AttentionData.class,
                EventFollowData.class,
                LivePwdVerData.class,
                MediaFollowData.class,
                ServiceData.class,
                NRRPraiseData.class,
                RecentlyUsedServiceData.class,
                XaRecentlyUsedServiceData.class
        },
        version = 12
)
public abstract class AppDataBase extends RoomDatabase {

    // Holds the singleton that getDatabase sets; it is null until the first call.
    public static AppDataBase instance;

    public abstract LivePwdVerDao getLivePwdVerDao();
    public abstract PostPraiseDao getPostPraiseDao();
    public abstract RecentlyUsedServiceDao getRecentlyUsedServiceDao();
    public abstract CommonServiceDao getCommonServiceDao();
    public abstract AttentionDao getAttentionDao();
    public abstract NrrPraiseDao getNrrPraiseDao();
    public abstract XaRecentlyUsedServiceDao getXaRecentlyUsedServiceDao();
    public abstract MediaFollowDao getMediaFollowDao();

    /**
     * 获取数据库单例
     */
    public static AppDataBase getDatabase(Context context) {
        // Checked once without the lock and again inside it, so two threads racing on the first
        // call do not each build a database.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context keeps a passed-in Activity from being retained by
                    // the singleton. The file name is the package name plus "_database", e.g.
                    // com.example.app_database.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class, context.getPackageName() + "_database")
                            //允许在主线程查询
                            .allowMainThreadQueries()
                            // 如果升级失败，丢弃数据库，重新建表
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
