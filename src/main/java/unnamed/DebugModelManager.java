package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private List<DebugModel> models;

    private static volatile DebugModelManager instance;

    private DebugModelManager(Context context) {
        models = new ArrayList<>();
    }

    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 清空所有的数据
     */
    public DebugModelManager clear() {
        models.clear();
        return this;
    }

    /**
     * 不做任何处理，直接返回自身
     */
    public DebugModelManager addModel(DebugModel model) {

        return this;
    }

    public void flush() {

    }

    public void removeModel(DebugModel model) {

    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModel getModel(long id) {
        return null;
    }
}
