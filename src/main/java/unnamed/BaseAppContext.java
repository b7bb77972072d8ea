/*
 * Stores the Application passed to setApplication and returns that same object from both
 * getApplication and getContext, so the two getters always agree.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * @discription 简单管理application
 */
public abstract class BaseAppContext implements AdModule {

    /**
     * Public and not final, so it can also be assigned directly without going through
     * setApplication; it stays null until something sets it.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long a = System.currentTimeMillis();
        Application application = this.application;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235332L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return application;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long a = System.currentTimeMillis();
        this.application = application;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235332L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the same object as getApplication, widened to Context; it is null until the field
     * has been set.
     */
    @Override
    public final Context getContext() {
        long a = System.currentTimeMillis();
        Application application = this.application;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235332L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return application;
    }
}
