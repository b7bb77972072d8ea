/*
 * Moves an AdConfig's container view into a new NativeAdContainer, which takes the old container's
 * place in the layout, and forwards all other AdConfig calls to the wrapped object. The swap
 * happens once, in the constructor. Afterwards getContainer returns the new outer container, while
 * every view getter and state setter still reaches the delegate. Code that holds the wrapper
 * therefore gets the delegate's title, icon, close and CTA views, but the outer container as the
 * root.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * NativeAdViewWrapper 类是包装 AdConfig 对象的类，
 * 负责创建并管理 NativeAdContainer 容器。
 * 在构造函数中将被包装的 AdConfig 对象的容器添加到 NativeAdContainer 容器中，
 * 并根据需要从父容器中移除原容器。
 * <p>
 * 通过使用 NativeAdViewWrapper 类，
 * 可以方便地对 AdConfig 对象进行包装，
 * 并在需要时访问和操作它的方法或属性。
 */
public class NativeAdViewWrapper implements AdConfig {

    /**
     * The wrapped configuration. It keeps ownership of every ad view; only its container is moved.
     */
    public final AdConfig delegate;
    /**
     * Built with the Context of the delegate's container view. It becomes that view's new parent
     * and is what getContainer hands out.
     */
    public final NativeAdContainer container;

    /**
     * delegate.getContainer() must not return null, because its Context is read before any check.
     */
    public NativeAdViewWrapper(AdConfig delegate) {
        this.delegate = delegate;
        // 获取delegate持有的容器
        ViewGroup dContainerView = delegate.getContainer();
        // 创建容器
        this.container = new NativeAdContainer(dContainerView.getContext());
        // If the delegate's container is detached, nothing is replaced. It is only placed inside
        // the new container, and the new container has no parent until the caller adds it.
        if (dContainerView.getParent() != null) {
            ViewGroup parent = (ViewGroup) dContainerView.getParent();
            // The index is read before removal so the new container takes the same slot. For
            // example, if the old container was child 2 of 4, the new one becomes child 2 and the
            // siblings keep their order.
            int index = parent.indexOfChild(dContainerView);
            // 删除原容器
            parent.removeView(dContainerView);
            // 在原容器的位置、以原容器的布局参数添加自己创建的容器
            parent.addView(container, index, dContainerView.getLayoutParams());
            // 原容器在自己创建的容器中铺满
            dContainerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 将delegate持有的容器添加到自定义的容器中
        container.addView(dContainerView);
    }

    /**
     * From here on, every override except getContainer passes the call straight to delegate and
     * returns its result. The wrapper adds no views or state of its own.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getExtraClickView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * State setters such as this one, setInteractive and setCloseVisible change only the delegate.
     * The wrapper stores no flags, so any state must be read back through the delegate.
     */
    @Override
    public void setAttached(boolean attached) {
        long startTime = System.currentTimeMillis();
        delegate.setAttached(attached);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Forwarded as is. Unlike getContainer, the banner container is not swapped for a
     * wrapper-owned view.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long startTime = System.currentTimeMillis();
        delegate.setInteractive(interactive);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the outer NativeAdContainer, not the delegate's container. Because the cast to T is
     * unchecked, a caller expecting a ViewGroup subtype other than NativeAdContainer gets a
     * ClassCastException at its own assignment.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer containerView = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) containerView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getCloseView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getCloseButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Reports the delegate's layout resource. The outer container is built in code and has no
     * layout of its own.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Binding ad data is left entirely to the delegate, which fills the views it owns.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235195L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
