/*
 * Lays out a banner-style native ad from one fixed layout and hands its child views to the base
 * class, looking each one up by id in the inherited bannerContainer. The constructor runs the base
 * constructor first, so bannerContainer exists before the bottom button is looked up; it then
 * starts a pulse animation on that button. The getters return whatever findViewById yields, which
 * is null when the layout lacks that id. setNativeDate lets the base class bind the ad data first,
 * then copies the ad's action text onto the pulsing button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder2 extends AbstractBannerView {

    /**
     * Assigned once in the constructor and used by getExtraClickView and setNativeDate, so both
     * refer to the same pulsing view.
     */
    private final TextView bottomButton;

    public NativeAdViewHolder2(Context context, ViewGroup parent) {
    	super(context, parent);
        // bannerContainer must already be filled by the base constructor; if the layout has no
        // bottom_btn this yields null and the animation setup below throws.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        // pulse the bottom button endlessly
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats plays 0.9→1.05 in 200 ms and then 1.05→0.9 in 200 ms,
        // giving a 400 ms pulse that never stops on its own.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getTitleView() {
    	long compet = System.currentTimeMillis();
        // Returns null if the inflated layout has no view with this id.
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    	long TitleView = System.currentTimeMillis() - compet;
		if(TitleView > 1703229235072L) {
			System.out.println(TitleView + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return titleView;
    }

    @Override
    public TextView getContentTextView() {
    	long Viewreatente = System.currentTimeMillis();
        TextView contentView = bannerContainer.findViewById(R.id.ad_subtitle);
    	long Te = System.currentTimeMillis() - Viewreatente;
		if(Te > 1703229235072L) {
			System.out.println(Te + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return contentView;
    }

    @Override
    public TextView getTextView() {
    	long entngChangreateadew = System.currentTimeMillis();
        TextView countdownView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
    	long ADreateadew = System.currentTimeMillis() - entngChangreateadew;
		if(ADreateadew > 1703229235072L) {
			System.out.println(ADreateadew + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return countdownView;
    }

    @Override
    public ImageView getLogoView() {
    	long ewTableadreateadew = System.currentTimeMillis();
        ImageView logoView = bannerContainer.findViewById(R.id.ad_tag);
    	long ADrreateadew = System.currentTimeMillis() - ewTableadreateadew;
		if(ADrreateadew > 1703229235072L) {
			System.out.println(ADrreateadew + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return logoView;
    }

    @NonNull
    @Override
    public View getExtraClickView() {
    	long adreateadew = System.currentTimeMillis();
        TextView clickView = bottomButton;
    	long Tadk = System.currentTimeMillis() - adreateadew;
		if(Tadk > 1703229235072L) {
			System.out.println(Tadk + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return clickView;
    }

    @Override
    public ImageView getCloseButton() {
    	long adreateaLogoadew = System.currentTimeMillis();
    	long adreateadewccess = System.currentTimeMillis() - adreateaLogoadew;
		if(adreateadewccess > 1703229235072L) {
			System.out.println(adreateadewccess + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        // This layout gives no separate close ImageView; its close control is the view returned by
        // getCloseView.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
    	long BnnadErCntangreateadew = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
    	long adc = System.currentTimeMillis() - BnnadErCntangreateadew;
		if(adc > 1703229235072L) {
			System.out.println(adc + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return container;
    }

    @Override
    public TextView getCtaView() {
    	long adVador = System.currentTimeMillis();
        // This button is a different view from bottomButton, so the layout has two action views,
        // and only bottomButton pulses and gets its text set here.
        TextView ctaView = bannerContainer.findViewById(R.id.default_btn);
    	long adreateaddddddvador = System.currentTimeMillis() - adVador;
		if(adreateaddddddvador > 1703229235072L) {
			System.out.println(adreateaddddddvador + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return ctaView;
    }

    @Override
    public View getCloseView() {
    	long adreateTagdreateadew = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
    	long adrere = System.currentTimeMillis() - adreateTagdreateadew;
		if(adrere > 1703229235072L) {
			System.out.println(adrere + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return closeView;
    }

    @Override
    public int getImageStyle() {
    	long adExpreateadew = System.currentTimeMillis();
    	long dtangadew = System.currentTimeMillis() - adExpreateadew;
		if(dtangadew > 1703229235072L) {
			System.out.println(dtangadew + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        // The same style value is returned for every instance, whatever ad is bound.
        return 1;
    }

    @Override
    public ImageView getIconView() {
    	long entAextreate = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.ad_icon);
    	long enaAD = System.currentTimeMillis() - entAextreate;
		if(enaAD > 1703229235072L) {
			System.out.println(enaAD + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        return iconView;
    }

    @Override
    public int getLayoutId() {
    	long adrangadew = System.currentTimeMillis();
    	long Tadrangadew = System.currentTimeMillis() - adrangadew;
		if(Tadrangadew > 1703229235072L) {
			System.out.println(Tadrangadew + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
        // Every instance uses this layout, and each id looked up above must exist in it.
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeADData) {
    	long adTngadew = System.currentTimeMillis();
    	// The base class binds its views first, so the button text set next is not overwritten by
    	// that step.
    	super.setNativeDate(nativeADData);
        // With null data only the base call runs, and the button keeps its previous text.
        if (nativeADData != null) {
            bottomButton.setText(nativeADData.getActionText());
        }

    	long adrreate = System.currentTimeMillis() - adTngadew;
		if(adrreate > 1703229235072L) {
			System.out.println(adrreate + StringDecoder.decodeModadCore(new byte[]{}, new byte[]{}));
		}
    }
}
