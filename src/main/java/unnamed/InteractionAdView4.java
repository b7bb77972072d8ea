/*
 * A two-part interstitial ad layout that, on construction, starts a constant spin on the
 * `light_bg` view and a fast grow-and-shrink pulse on the `ad_btn` button. The base class reads
 * the ad's parts through the overridden getters, each of which looks its view up by id inside the
 * inherited `bannerContainer`. The title, close-button image and CTA getters return null, so
 * closing goes through `getCloseView` and clicks through the pulsing button. `initView` wires a
 * `CountdownUpdater` to the countdown text so later countdown ticks rewrite or hide it.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends AbstractBannerView {

	/**
	 * Set once in the constructor and returned by `getExtraClickView`, so the animated button and
	 * the extra click target are the same view.
	 */
	private TextView adButton;

	public InteractionAdView4(Context context, ViewGroup root) {
		super(context, root);
		View light = bannerContainer.findViewById(R.id.light_bg);
		// Layouts without `light_bg` simply get no rotation.
		if (light != null) {
			// Pivots of 0.5 relative to self spin the view about its own centre, one full turn per
			// cycle.
			RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			rotateAnim.setDuration(3000);
			rotateAnim.setRepeatCount(Animation.INFINITE);
			// Linear timing keeps the speed constant across the restart of each 3000 ms turn, so
			// the spin shows no pause.
			rotateAnim.setInterpolator(new LinearInterpolator());
			light.startAnimation(rotateAnim);
		}
		adButton = bannerContainer.findViewById(R.id.ad_btn);
		if (adButton != null){
			 // Scales both axes from 70% to 105% about the centre, so the button briefly shrinks
			 // below and grows past its laid-out size.
			 ScaleAnimation scaleAnimation=new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			// With REVERSE and INFINITE repeats, each 200 ms pass alternates between growing and
			// shrinking, giving a 400 ms pulse.
			scaleAnimation.setRepeatMode(Animation.REVERSE);
			scaleAnimation.setRepeatCount(Animation.INFINITE);
			scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleAnimation.setDuration(200);
			// `setAnimation` only attaches the animation; `start()` then marks it to begin on the
			// next draw.
			adButton.setAnimation(scaleAnimation);
			scaleAnimation.start();
		}
	}

	@Override
	public TextView getTitleView() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public TextView getContentTextView() {
		long start = System.currentTimeMillis();
		TextView view = bannerContainer.findViewById(R.id.ad_des);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public TextView getTextView() {
		long start = System.currentTimeMillis();
		// The countdown text, also read by `initView` to build the updater.
		TextView view = bannerContainer.findViewById(R.id.countdown_tv);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public ImageView getLogoView() {
		long start = System.currentTimeMillis();
		ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@NonNull
	@Override
	public View getExtraClickView() {
		long start = System.currentTimeMillis();
		// Returns the pulsing `ad_btn`, which is null when the layout lacks that id.
		TextView view = adButton;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public ImageView getCloseButton() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long start = System.currentTimeMillis();
		ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return group;
	}

	@Override
	public void initView() {
		long start = System.currentTimeMillis();
		// `getTextView` runs a fresh id lookup here; the updater keeps that view and reads it back
		// through `getView()`.
		setListener(new CountdownUpdater(getTextView()));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public TextView getCtaView() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public View getCloseView() {
		long start = System.currentTimeMillis();
		View view = bannerContainer.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	@Override
	public int getImageStyle() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 1;
	}

	@Override
	public int getLayoutId() {
		long start = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_interction_style_7;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1703229235076L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutId;
	}


	public static class CountdownUpdater extends WeakTextViewHolder {

		public CountdownUpdater(TextView tv) {
			super(tv);
		}

		@Override
		public void setCountdownValue(int countdown) {
			long start = System.currentTimeMillis();
			TextView tv = getView();
			if (tv != null) {
				// The format string gets the countdown as its argument and is parsed as HTML, so
				// markup in it styles the number.
				tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
			}
			// Text is set before this check, so a value such as -1 first writes "-1" into the text
			// and then hides the view.
			if (countdown < 0) {
				AdViewUtils.hide(tv);
			}
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1703229235075L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
