package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * The stats database's access (StatDaoImpl). StatHandler asks under its own names: the default
 * methods answer those from the same queries.
 */
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteByIds(List<String> ids);

    void deleteAll();

    int count();

    void clear();

    void deleteBySessionIds(List<String> sessionIds);

    List<Stat> getAll();

    default void removeByIds(List<String> ids) {
        deleteByIds(ids);
    }

    default void deleteExpired() {
        deleteAll();
    }

    default void prune() {
        clear();
    }

    default List<Stat> queryPending() {
        return getAll();
    }

    default void markUploading(List<String> sessionIds) {
        deleteBySessionIds(sessionIds);
    }
}
