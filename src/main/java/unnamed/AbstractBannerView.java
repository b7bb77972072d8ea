/*
 * Base native banner that turns countdown ticks into title-text updates and installs an image
 * banner as the media binder. Construction calls initView, which wraps the provider's title
 * TextView in a CountdownTextUpdater and stores it as the listener. onProgress then forwards each
 * second count to that listener. initCloseButton builds an ImageBannerView on the banner
 * container, applies a non-zero style from getImageStyle, and hands the view to setMediaBinder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerView extends AbstractNativeBanner implements TextViewProvider {

    /**
     * Receives countdown seconds; it stays null when no title view was available, and onProgress
     * then does nothing.
     */
    private ImageAware listener;

    public AbstractBannerView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Runs from the constructor, so a subclass's getTextView executes before that subclass's
        // own field initializers have run.
        initView();
    }

    public void setListener(ImageAware listener) {
        long t=System.currentTimeMillis();
        this.listener = listener;
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void initView() {
        long t=System.currentTimeMillis();
        TextView titleView = getTextView();
        if (titleView != null) {
            // The updater is bound only when a title view exists, so banners without a title get
            // no countdown text.
            setListener(new CountdownTextUpdater(titleView));
        }
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the flag; no state changes here.
     */
    @Override
    public void setInteractive(boolean interactive) {
        long t=System.currentTimeMillis();
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int second) {
        long t=System.currentTimeMillis();
        if (listener != null) {
            listener.setCountdownValue(second);
        }
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initCloseButton() {
        long t=System.currentTimeMillis();
        ImageBannerView bannerView = new ImageBannerView(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero means no style was chosen, so the ImageBannerView keeps its default style.
        if (imageStyle != 0) {
            bannerView.setImageStyle(imageStyle);
        }
        setMediaBinder(bannerView);
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses override this to pick a style; the base returns 0, which initCloseButton treats
     * as "leave default".
     */
    @ImageStyle
    public int getImageStyle() {
        long t=System.currentTimeMillis();
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeDate) {
        long t=System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        long spd=System.currentTimeMillis()-t;
        if (spd>1703229235069L){
            System.out.println(spd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
