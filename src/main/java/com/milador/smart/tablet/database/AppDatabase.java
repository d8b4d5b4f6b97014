/*
 * Provides the app's single Room database, stored in the file milador_elder.db, with entities
 * ThingBean and LifeTrackMsgBean. instance() builds it lazily with double-checked locking on the
 * class. Callers reach data only through the two DAO getters, which the concrete Room subclass
 * implements.
 */
package com.milador.smart.tablet.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.milador.smart.tablet.database.bean.LifeTrackMsgBean;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.database.dao.LifeTrackMsgDao;
import com.milador.smart.tablet.database.dao.ThingDao;
import com.milador.smart.tablet.database.upgrade.SqlMigration;
import com.milador.mvvm.utils.ContextUtils;

/**
 * 数据库，使用Room框架实现，该类使用单例模式设计模式
 *
 */
@Database(entities = {ThingBean.class, LifeTrackMsgBean.class},  version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String TAG = "AppDatabase";

    // volatile, so a thread that sees a non-null INSTANCE also sees the fully built database.
    private static volatile AppDatabase INSTANCE;

    /**
     * 构建数据库
     */
    public static AppDatabase instance() {
        // The unlocked check avoids locking once the database is built; the second check inside
        // the lock stops two threads from each building one.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The only migration steps from version 1 to 2, while the schema here is
                    // version 1. fallbackToDestructiveMigration makes Room drop and recreate the
                    // tables when no migration path covers the version on disk, losing their rows.
                    INSTANCE = Room.databaseBuilder(ContextUtils.getApplicationContext(),
                            AppDatabase.class, "milador_elder.db")
                            .addMigrations(getMigrations())
                            // 无法迁移时删除旧表并重新创建新表
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    private static Migration[] getMigrations() {
        Context context = ContextUtils.getApplicationContext();
        // SqlMigration covers the 1-to-2 step; Room applies it only once the @Database version is
        // raised to 2.
        return new Migration[]{new SqlMigration(context, 1, 2)};
    }

    @NonNull
    public abstract ThingDao getThingDao();

    @NonNull
    public abstract LifeTrackMsgDao getLifeTrackMsgDao();


}
