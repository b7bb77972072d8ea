/*
 * Maps an integer style code to a newly built ad view object, made from the given Context and
 * parent ViewGroup, in two separate families: createStyle and createStyleByType return AdConfig
 * objects, while createView and createViewByType return TextViewProvider objects. The public
 * methods always pass isCheckData as true to their ByType method. That method first asks
 * hasNoContent whether a non-null ad has neither image URLs nor a media view; if so, it returns
 * one fixed plain layout whatever the style. Otherwise a switch on style picks the class, and any
 * code without a label gets the default layout. No state is kept between calls, and every branch
 * constructs a new object.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

// Picks the native ad view for a style; ads without images or media fall back to a plain layout.
public class ViewFactory {
    /**
     * Entry point for the AdConfig family. It forwards to createStyleByType with isCheckData set
     * to true, so an ad that has no images and no media view gets NativeAdViewHolder no matter
     * which style was asked for. A null mData skips that check, and the style alone decides the
     * result.
     */
    public static AdConfig createStyle(int style, Context context, ViewGroup parent, BaseNativeAd<?> mData){
        long startTime = System.currentTimeMillis();
        AdConfig adConfig = createStyleByType(style, context, parent, mData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Counterpart of createStyle for the TextViewProvider family. It delegates to createViewByType
     * with isCheckData true, so a non-null ad with neither images nor a media view yields
     * InteractionAdView2 for any style. With a null mData, only the style decides.
     */
    public static TextViewProvider createView(int style, Context context, ViewGroup parent, BaseNativeAd<?> mData) {
        long startTime = System.currentTimeMillis();
        TextViewProvider adConfig = createViewByType(style, context, parent, mData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * The ad must not be null, and this method does not check it. Both callers test mData != null
     * first and rely on the short-circuit evaluation of their && chain to keep a null from
     * reaching this call.
     */
    private static boolean hasNoContent(@NonNull BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // An ad counts as empty only when both conditions hold: the image URL list is null or
        // empty, and getMediaView returns null. For example, zero URLs plus a media view gives
        // false, and one URL with no media view also gives false. Only a null or empty list
        // together with no media view gives true. The null test runs before isEmpty, so a null
        // list never reaches isEmpty.
        boolean adConfig = (ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) && ad.getMediaView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Resolves a style code to an AdConfig. With isCheckData false, the content check is skipped
     * and the style alone decides, even for an ad with no images and no media view. A null mData
     * also skips the check.
     */
    public static AdConfig createStyleByType(int style, Context context, ViewGroup parent, BaseNativeAd<?> mData, boolean isCheckData) {
        long startTime = System.currentTimeMillis();
        // Keep mData != null ahead of hasNoContent. The helper's parameter is @NonNull, and it
        // calls methods on the ad at once.
        if (isCheckData && mData != null && hasNoContent(mData)) {
            // This content-less fallback is the same class that style 15 returns.
            NativeAdViewHolder adConfig = new NativeAdViewHolder(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }
        // Case labels are matched by value, so their order in this switch has no effect. Each
        // branch returns, so none falls through into the next. The codes are not contiguous, and
        // any value without a label, such as 0, 2, 5 or a negative number, reaches the default
        // branch.
        switch (style) {
            // Style 1 maps to NativeAdStyle1Holder. Like every branch except style 4, it ignores
            // mData and uses only context and parent.
            case 1:
                NativeAdStyle1Holder adConfig1 = new NativeAdStyle1Holder(context, parent);
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1703229235077L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig1;
            case 4:
                // Style 4 is the only branch that reads the ad's images: more than one URL selects
                // the multi-image layout. The null checks are repeated because the content check
                // may have been skipped, or may have passed with a null list when a media view
                // exists. For example, three URLs give MultiImageNativeAdView, while exactly one
                // URL gives NewsStyle3AdView.
                if (mData != null && mData.getImageUrls()!=null && mData.getImageUrls().size() > 1) {
                    MultiImageNativeAdView adConfig14 = new MultiImageNativeAdView(context, parent);
                    long elapsedMulti = System.currentTimeMillis() - startTime;
                    if (elapsedMulti > 1703229235077L) {
                        System.out.println(elapsedMulti + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adConfig14;
                } else {
                    // With null data, a null list, or zero or one URL, style 4 falls back to
                    // NewsStyle3AdView, the same class that style 3 returns.
                    NewsStyle3AdView adConfig4 = new NewsStyle3AdView(context, parent);
                    long elapsed4 = System.currentTimeMillis() - startTime;
                    if (elapsed4 > 1703229235077L) {
                        System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adConfig4;
                }
            case 3:
                NewsStyle3AdView adConfig141 = new NewsStyle3AdView(context, parent);
                long elapsed3 = System.currentTimeMillis() - startTime;
                if (elapsed3 > 1703229235077L) {
                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig141;

            // Style 13 yields NativeBannerAdView. Styles 23 and 24 use a different class,
            // NativeBannerAdView2.
            case 13:
                NativeBannerAdView adConfig13 = new NativeBannerAdView(context, parent);
                long elapsed13 = System.currentTimeMillis() - startTime;
                if (elapsed13 > 1703229235077L) {
                    System.out.println(elapsed13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig13;
            case 15:
                NativeAdViewHolder adConfig15 = new NativeAdViewHolder(context, parent);
                long elapsed15 = System.currentTimeMillis() - startTime;
                if (elapsed15 > 1703229235077L) {
                    System.out.println(elapsed15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Style 15 returns the same NativeAdViewHolder used for content-less ads, so with
                // checking on, an empty ad gets this class for every style. The case 14 label at
                // the end of this line opens the NativeAdView3 branch.
                return adConfig15;        case 14:
            NativeAdView3 adConfig145 = new NativeAdView3(context, parent);
            long elapsed14 = System.currentTimeMillis() - startTime;
            if (elapsed14 > 1703229235077L) {
                System.out.println(elapsed14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig145;
        // Styles 21 and 22 share MarqueeNativeAdView and differ only in the integer passed as its
        // third constructor argument: 21 passes 3 and 22 passes 2.
        case 21:
            MarqueeNativeAdView adConfig18 = new MarqueeNativeAdView(context, parent,3);
            long elapsed21 = System.currentTimeMillis() - startTime;
            if (elapsed21 > 1703229235077L) {
                System.out.println(elapsed21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig18;
            case 22:
                MarqueeNativeAdView adConfig18_1 = new MarqueeNativeAdView(context, parent,2);
                long elapsed22 = System.currentTimeMillis() - startTime;
                if (elapsed22 > 1703229235077L) {
                    System.out.println(elapsed22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 23 label on this line starts the NativeBannerAdView2 pair. It assigns
                // the third argument the opposite way from the marquee pair: 23 passes 2 and 24
                // passes 3. Check the argument when copying a case between the two pairs.
                return adConfig18_1;            case 23:
                NativeBannerAdView2 adConfig23 = new NativeBannerAdView2(context, parent,2);
                long elapsed23 = System.currentTimeMillis() - startTime;
                if (elapsed23 > 1703229235077L) {
                    System.out.println(elapsed23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig23;            case 24:
                NativeBannerAdView2 adConfig24 = new NativeBannerAdView2(context, parent,3);
                long elapsed24 = System.currentTimeMillis() - startTime;
                if (elapsed24 > 1703229235077L) {
                    System.out.println(elapsed24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig24;
            // Style 57 is the only branch whose class comes from the imported
            // com.talratra.guang.pack.view.style package. Every other class here is used without
            // an import, so it must come from this package.
            case 57:
                NativeAdStyle29 adConfig28_2 = new NativeAdStyle29(context, parent);
                long elapsed57 = System.currentTimeMillis() - startTime;
                if (elapsed57 > 1703229235077L) {
                    System.out.println(elapsed57 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 34 label on this line starts NewsNativeAdStyle16. From here, the labels
                // 34 to 40 appear out of numeric order (38 comes before 37), which changes nothing
                // because matching is by value.
                return adConfig28_2;            case 34:
                NewsNativeAdStyle16 adConfig35 = new NewsNativeAdStyle16(context, parent);
                long elapsed34 = System.currentTimeMillis() - startTime;
                if (elapsed34 > 1703229235077L) {
                    System.out.println(elapsed34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig35;            case 35:
                NativeStyle18AdView adConfig36 = new NativeStyle18AdView(context, parent);
                long elapsed35 = System.currentTimeMillis() - startTime;
                if (elapsed35 > 1703229235077L) {
                    System.out.println(elapsed35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig36;            case 36:
                NativeAdViewHolder5 adConfig37 = new NativeAdViewHolder5(context, parent);
                long elapsed36 = System.currentTimeMillis() - startTime;
                if (elapsed36 > 1703229235077L) {
                    System.out.println(elapsed36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig37;            case 38:
                NativeAdBannerView adConfig39 = new NativeAdBannerView(context, parent);
                long elapsed38 = System.currentTimeMillis() - startTime;
                if (elapsed38 > 1703229235077L) {
                    System.out.println(elapsed38 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig39;            case 37:
                NewsNativeAdView adConfig38 = new NewsNativeAdView(context, parent);
                long elapsed37 = System.currentTimeMillis() - startTime;
                if (elapsed37 > 1703229235077L) {
                    System.out.println(elapsed37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig38;            case 39:
                NativeAdTemplate adConfig40 = new NativeAdTemplate(context, parent);
                long elapsed39 = System.currentTimeMillis() - startTime;
                if (elapsed39 > 1703229235077L) {
                    System.out.println(elapsed39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig40;            case 40:
                NativeAdView2 adConfig41 = new NativeAdView2(context, parent);
                long elapsed40 = System.currentTimeMillis() - startTime;
                if (elapsed40 > 1703229235077L) {
                    System.out.println(elapsed40 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 10 label on this line starts BannerNativeAdView. Style codes are
                // resolved per method: 19, for instance, yields BannerAdView in createViewByType
                // but the default NativeAdStyle2Holder here.
                return adConfig41;            case 10:
                BannerNativeAdView adConfig110 = new BannerNativeAdView(context, parent);
                long elapsed10 = System.currentTimeMillis() - startTime;
                if (elapsed10 > 1703229235077L) {
                    System.out.println(elapsed10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig110;

            // Style 11 maps to NativeAdViewHolder3, and style 42 below maps to
            // NativeAdViewHolder4. The numbered holder classes do not follow the style numbers.
            case 11:
                NativeAdViewHolder3 adConfig111 = new NativeAdViewHolder3(context, parent);
                long elapsed11 = System.currentTimeMillis() - startTime;
                if (elapsed11 > 1703229235077L) {
                    System.out.println(elapsed11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig111;
            case 42:
                NativeAdViewHolder4 adConfig42 = new NativeAdViewHolder4(context, parent);
                long elapsed42 = System.currentTimeMillis() - startTime;
                if (elapsed42 > 1703229235077L) {
                    System.out.println(elapsed42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig42;            case 43:
                RightAdView adConfig43 = new RightAdView(context, parent);
                long elapsed43 = System.currentTimeMillis() - startTime;
                if (elapsed43 > 1703229235077L) {
                    System.out.println(elapsed43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 45 label on this line is followed by 44. The local variable names do
                // not match the codes; only the case label decides which class is returned.
                return adConfig43;            case 45:
                NativeAdStyle45View adConfig4401 = new NativeAdStyle45View(context, parent);
                long elapsed45 = System.currentTimeMillis() - startTime;
                if (elapsed45 > 1703229235077L) {
                    System.out.println(elapsed45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig4401;            case 44:
                NativeAdStyle44View adConfig44 = new NativeAdStyle44View(context, parent);
                long elapsed44 = System.currentTimeMillis() - startTime;
                if (elapsed44 > 1703229235077L) {
                    System.out.println(elapsed44 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 41 label on this line starts NativeAdView. It is a different class from
                // NativeAdView2, returned for style 40, and NativeAdView3, returned for style 14.
                return adConfig44;            case 41:
                NativeAdView adConfig45 = new NativeAdView(context, parent);
                long elapsed41 = System.currentTimeMillis() - startTime;
                if (elapsed41 > 1703229235077L) {
                    System.out.println(elapsed41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig45;            case 46:
                NewsBannerView adConfig46 = new NewsBannerView(context, parent);
                long elapsed46 = System.currentTimeMillis() - startTime;
                if (elapsed46 > 1703229235077L) {
                    System.out.println(elapsed46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig46;            case 47:
                NativeAd12ViewHolder adConfig47 = new NativeAd12ViewHolder(context, parent);
                long elapsed47 = System.currentTimeMillis() - startTime;
                if (elapsed47 > 1703229235077L) {
                    System.out.println(elapsed47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig47;
            // Styles 48, 49, 55 and 56 each map to a class whose name carries the same number.
            case 48:
                NativeAdStyle48View adConfig48 = new NativeAdStyle48View(context, parent);
                long elapsed48 = System.currentTimeMillis() - startTime;
                if (elapsed48 > 1703229235077L) {
                    System.out.println(elapsed48 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig48;
            case 49:
                NativeAdStyle49View adConfig49 = new NativeAdStyle49View(context, parent);
                long elapsed49 = System.currentTimeMillis() - startTime;
                if (elapsed49 > 1703229235077L) {
                    System.out.println(elapsed49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig49;
            case 55:
                NativeAdStyle55View adConfig55 = new NativeAdStyle55View(context, parent);
                long elapsed55 = System.currentTimeMillis() - startTime;
                if (elapsed55 > 1703229235077L) {
                    System.out.println(elapsed55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig55;
            case 56:
                NativeAdStyle56View adConfig56 = new NativeAdStyle56View(context, parent);
                long elapsed56 = System.currentTimeMillis() - startTime;
                if (elapsed56 > 1703229235077L) {
                    System.out.println(elapsed56 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Every style code not listed above, including codes that only createViewByType
                // knows, such as 6 or 8, gets NativeAdStyle2Holder. The only content check is the
                // one at the top of the method.
                return adConfig56;            default:
                NativeAdStyle2Holder adConfig3_1 = new NativeAdStyle2Holder(context, parent);
                long elapsedDefault = System.currentTimeMillis() - startTime;
                if (elapsedDefault > 1703229235077L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig3_1;
        }
    }

    /**
     * Resolves a style code to a TextViewProvider in the same steps as createStyleByType: an
     * optional content check first, then a switch on style with a default. With isCheckData false,
     * an ad without images or media still gets its styled layout.
     */
    public static TextViewProvider createViewByType(int style, Context context, ViewGroup parent, BaseNativeAd<?> mData, boolean isCheckData) {
        long startTime = System.currentTimeMillis();
        // mData != null must stay before hasNoContent for the same reason as in createStyleByType:
        // the helper reads the ad without a null check.
        if (isCheckData && mData != null && hasNoContent(mData)) {
            // InteractionAdView2 is the content-less fallback here and is also what style 16
            // returns. For style 16, the result is the same class whether or not the ad has
            // content.
            InteractionAdView2 adConfig = new InteractionAdView2(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }
        // Unlike createStyleByType, no branch in this switch reads mData. After the check above,
        // only the style picks the class. Labels are again matched by value, and every branch
        // returns.
        switch (style) {


            // Style 6 maps to NativeInteractionView, a different class from
            // NaiveInteractionAdView, which the default branch returns.
            case 6:
                NativeInteractionView adConfig3 = new NativeInteractionView(context, parent);
                long elapsed6 = System.currentTimeMillis() - startTime;
                if (elapsed6 > 1703229235077L) {
                    System.out.println(elapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig3;
            case 7:
                InteractionStyle3Holder adConfig4 = new InteractionStyle3Holder(context, parent);
                long elapsed7 = System.currentTimeMillis() - startTime;
                if (elapsed7 > 1703229235077L) {
                    System.out.println(elapsed7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig4;
            case 9:
                InteractionAdView3 adConfig6 = new InteractionAdView3(context, parent);
                long elapsed9 = System.currentTimeMillis() - startTime;
                if (elapsed9 > 1703229235077L) {
                    System.out.println(elapsed9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig6;
            case 16:
                InteractionAdView2 adConfig7 = new InteractionAdView2(context, parent);
                long elapsed16 = System.currentTimeMillis() - startTime;
                if (elapsed16 > 1703229235077L) {
                    System.out.println(elapsed16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig7;
            // The numbered InteractionAdView classes do not follow the style codes: 16 gives the 2
            // variant, 9 gives 3, 17 gives 4, 26 gives 5, 25 gives 6, and 18 gives the unnumbered
            // InteractionAdView.
            case 17:
                InteractionAdView4 adConfig8 = new InteractionAdView4(context, parent);
                long elapsed17 = System.currentTimeMillis() - startTime;
                if (elapsed17 > 1703229235077L) {
                    System.out.println(elapsed17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig8;
            // Style 8 maps to InterstitialAdView, which is returned through the same
            // TextViewProvider type as the other interaction layouts.
            case 8:
                InterstitialAdView adConfig9 = new InterstitialAdView(context, parent);
                long elapsed8 = System.currentTimeMillis() - startTime;
                if (elapsed8 > 1703229235077L) {
                    System.out.println(elapsed8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig9;
            case 18:
                InteractionAdView adConfig10 = new InteractionAdView(context, parent);
                long elapsed18 = System.currentTimeMillis() - startTime;
                if (elapsed18 > 1703229235077L) {
                    System.out.println(elapsed18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig10;
            // Style 19 maps to BannerAdView in this family. createStyleByType has no case 19 and
            // returns its default for it.
            case 19:
                BannerAdView adConfig19 = new BannerAdView(context, parent);
                long elapsed19 = System.currentTimeMillis() - startTime;
                if (elapsed19 > 1703229235077L) {
                    System.out.println(elapsed19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig19;
            // Style 20 returns NativeAdViewHolder2 through the TextViewProvider path. It is a
            // separate class from the NativeAdViewHolder that createStyleByType returns for style
            // 15 and for empty ads.
            case 20:
                NativeAdViewHolder2 adConfig20 = new NativeAdViewHolder2(context, parent);
                long elapsed20 = System.currentTimeMillis() - startTime;
                if (elapsed20 > 1703229235077L) {
                    System.out.println(elapsed20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig20;
            case 33:
                InteractionStyle13Holder style13Holder = new InteractionStyle13Holder(context, parent);
                long elapsed33 = System.currentTimeMillis() - startTime;
                if (elapsed33 > 1703229235077L) {
                    System.out.println(elapsed33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The case 50 label on this line starts NewsStyleAdView2. It is the last code in
                // this switch before 25 and 26, which follow out of numeric order.
                return style13Holder;            case 50:
                NewsStyleAdView2 style13Holder2 = new NewsStyleAdView2(context, parent);
                long elapsed50 = System.currentTimeMillis() - startTime;
                if (elapsed50 > 1703229235077L) {
                    System.out.println(elapsed50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13Holder2;            case 25:
                InteractionAdView6 style13Holder3 = new InteractionAdView6(context, parent);
                long elapsed25 = System.currentTimeMillis() - startTime;
                if (elapsed25 > 1703229235077L) {
                    System.out.println(elapsed25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13Holder3;            case 26:
                InteractionAdView5 style13Holder4 = new InteractionAdView5(context, parent);
                long elapsed26 = System.currentTimeMillis() - startTime;
                if (elapsed26 > 1703229235077L) {
                    System.out.println(elapsed26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13Holder4;
            // Every code without a label here, including AdConfig codes such as 1 or 15, yields
            // NaiveInteractionAdView, so a code passed to the wrong method never fails but returns
            // this layout.
            default:
                NaiveInteractionAdView adConfig5 = new NaiveInteractionAdView(context, parent);
                long elapsedDefault = System.currentTimeMillis() - startTime;
                if (elapsedDefault > 1703229235077L) {
                    System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig5;
        }

    }
}
