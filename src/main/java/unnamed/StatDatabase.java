/*
 * Builds the database once per process, using the application held by SdkBootstrap2, so
 * SdkBootstrap2.init must have stored it before the first call.
 */
package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The Room database that holds events until they are uploaded (StatHandler). */
public abstract class StatDatabase extends RoomDatabase {

    static final String NAME = "guang_stat.db";

    private static volatile StatDatabase instance;

    public abstract StatDao statDao();

    public static StatDatabase getDatabase() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from building two databases.
        if (instance == null) {
            synchronized (StatDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(SdkBootstrap2.getApplication(), StatDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
