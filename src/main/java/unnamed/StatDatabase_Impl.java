/*
 * Supplies StatDatabase's open helper, invalidation tracker and DAO for one version-1 table. The
 * helper creates the table on first open and drops it when Room drops all tables. Its schema
 * validation always reports success. The DAO is created once per database object and then cached.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** What Room's compiler makes for StatDatabase (Room.databaseBuilder looks it up by this name): the stat table. */
public final class StatDatabase_Impl extends StatDatabase {

    /**
     * The create, drop, clear and tracker code all use this one name, so changing it here renames
     * the table everywhere in this class.
     */
    static final String TABLE = "stat";

    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // id is assigned automatically; statCacheTime, uploadEnable and uploadSuccess are
                // NOT NULL, so every insert has to supply them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
                        + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Starts Room's change tracking on this connection, so invalidation observers of
                // the stat table get notified.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports valid, so a table on disk with other columns is not caught here;
                // a mismatch would only show up when queries run.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Both identity hashes are the same fixed string, so Room's stored-identity check passes
        // on every later open of a database this helper created.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, "stat-1", "stat-1");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only the stat table is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`");
    }

    @Override
    public StatDao statDao() {
        if (statDao == null) {
            synchronized (this) {
                // Uses the same double-checked pattern as StatDatabase.getDatabase; the volatile
                // field makes the built DAO visible to other threads.
                if (statDao == null) statDao = new StatDaoImpl(this);
            }
        }
        return statDao;
    }
}
