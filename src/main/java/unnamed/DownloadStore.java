/*
 * Declares the storage operations a downloader calls to keep FileDownloadModel entries, keyed by
 * an int id, and ConnectionModel records, keyed by a task id, plus a nested ModelList for walking
 * and editing loaded models. The interface holds no state and fixes no call order; each
 * implementation decides how and where data is kept.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * 下载任务数据存储抽象。
 */
public interface DownloadStore {

    FileDownloadModel findModel(int id);

    void updateProgress(int id, long soFarBytes);

    void markError(int id, Throwable throwable);

    void updateStatus(int id, int status);

    ModelList getModelList();

    void createRecord(int taskId, String etag, long oldSoFarBytes, long newSoFarBytes, int status);

    void saveModel(FileDownloadModel model);

    void clear();

    List<ConnectionModel> findRecords(int taskId);

    void deleteRecords(int taskId);

    void addRecord(ConnectionModel record);

    void clearTask(int id);

    void updateSoFarBytes(int id, long soFarBytes);

    void queryStatus(int id);

    void updateChunk(int taskId, int chunkIndex, long downloadedBytes);

    /**
     * Takes the progress reached alongside the error, which markError does not.
     */
    void markErrorAt(int id, Throwable throwable, long soFarBytes);

    void saveOrUpdate(FileDownloadModel model);

    void saveMeta(int id, long totalBytes, String etag, String filename);

    void updateTotal(int id, long totalBytes);

    boolean remove(int id);

    /**
     * 下载模型集合接口。
     */
    interface ModelList extends Iterable<FileDownloadModel> {

        /**
         * ModelList extends Iterable, so callers can walk the stored models with for-each;
         * setModelAt addresses an entry by its position.
         */
        void addModel(FileDownloadModel model);

        void onModelError(FileDownloadModel model);

        void clearModels();

        void setModelAt(int index, FileDownloadModel model);
    }
}
