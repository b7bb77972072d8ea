/*
 * Keeps one process-wide list of debug models and opens the debug panel activity to show them.
 * Callers chain clear and addModel, then flush or show; getModels returns the live list, not a
 * copy, so edits through it change the shared state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.DebugPanelActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    private List<DebugModel> models;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile DebugModelManager instance;

    private final Context context;

    private DebugModelManager(Context context) {
        // Only the first caller's context is used, reduced to the application context so no
        // Activity is held.
        this.context = context.getApplicationContext();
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

    public DebugModelManager addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /**
     * 把加入的调试模型显示到调试面板
     */
    public void flush() {
        show();
    }

    public void show() {
        // NEW_TASK is required because the start comes from an application context rather than an
        // Activity.
        context.startActivity(new Intent(context, DebugPanelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
