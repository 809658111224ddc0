/*
 * Loads a native feed ad, renders its first image and brand into views built by hand inside
 * MainActivity.mNativeContainer, and reports to the game script. The first showNative creates the
 * feed loader and the image, logo and close views; later calls reuse them and only request a new
 * ad. A loaded ad passes through onAdLoaded, which logs its fields, to renderAd, which fills the
 * views and registers the container with the SDK. The close button appears once the ad is shown.
 * Tapping it clears the views and sends showNativeAdSuc, while an empty result or load error sends
 * showNativeAdFail.
 */
package demo.util;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.game4fun.gdjqr.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import demo.Constants;
import demo.MainActivity;
import demo.MyApplication;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

public class XMNative {
    private static ImageView mAdContent;
    private static TextView mAdLogo;
    private static TextView mCTAView;
    private static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Null until the first showNative; it also serves as the sign that the views exist, checked by
     * both showNative and closeNative.
     */
    private static MMAdFeed mmAdFeed = null;
    private static ImageView mCloseBtn;
    private static ViewGroup mAdViewContainer;

    /**
     * Runs once. The views are added in order (image, logo, close button), and a FrameLayout draws
     * later children over earlier ones, so the button sits on top at the top right and the logo at
     * the top left.
     */
    private static void onInit() {
        mmAdFeed = new MMAdFeed(MyApplication.mApp, Constants.LAND_YUANSHENG_POS_ID);
        mmAdFeed.onCreate();
        mAdContent = new ImageView(MainActivity.mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdContent.setLayoutParams(layoutParams);
        MainActivity.mNativeContainer.addView(mAdContent);

        mAdLogo = new TextView(MainActivity.mContext);
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mAdLogo.setBackgroundColor(mAdLogo.getResources().getColor(R.color.color_adlogo));
        mAdLogo.setLayoutParams(logoLayoutParams);
        MainActivity.mNativeContainer.addView(mAdLogo);

        mCloseBtn = new ImageView(MainActivity.mContext);
        // Kept hidden until the SDK reports the ad as shown, so it can't be tapped while nothing
        // is displayed.
        mCloseBtn.setVisibility(View.GONE);
        mCloseBtn.setImageResource(R.drawable.btnclose);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT| Gravity.TOP;
        mCloseBtn.setLayoutParams(params);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are cleared before the script is told, so by the time the success call
                // runs the ad is already gone from the screen.
                closeNative();
                ConchJNI.RunJS(" SDKMgr.Instance.showNativeAdSuc()");
            }
        });
        MainActivity.mNativeContainer.addView(mCloseBtn);
        Log.d("qcp", "mAdContent:" + (mAdContent == null));
    }

    public static void showNative() {
        if (mmAdFeed == null) {
            onInit();
        }

        // Each call requests a new ad, even when one is already on screen; the new ad replaces the
        // image and the logo text.
        requestAd();
    }

    public static void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                if (list == null || list.size() == 0) {
                    mAdError.setValue(new MMAdError(-100));
                    ConchJNI.RunJS(" SDKMgr.Instance.showNativeAdFail()");
                    return;
                }
                mAd.setValue(list.get(0));
                // list.get(0) may itself be null, and this check keeps onAdLoaded from running on
                // it; in that case no call at all goes to the script.
                if (mAd.getValue() != null) {
                    XMNative.onAdLoaded(mAd.getValue());
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                ConchJNI.RunJS(" SDKMgr.Instance.showNativeAdFail()");
            }
        });
    }

    /**
     * Only logs each field, with a separate message when it is absent, then renders; size() is
     * called on getImageList without a null check.
     */
    private static void onAdLoaded(MMFeedAd mmFeedAd) {
        // An ad with no image is still rendered, with its texts only.
        if (mmFeedAd.getImageList().size() > 0) {
            Log.d("qcp", "广告主图:" + mmFeedAd.getImageList().get(0).getUrl());
        } else {
            Log.d("qcp", "广告主图url为空");
        }

        if (mmFeedAd.getIcon() != null) {
            Log.d("qcp", "广告图标:" + mmFeedAd.getIcon().getUrl());
        } else {
            Log.d("qcp", "广告图标url为空");
        }

        if (mmFeedAd.getDescription() != null) {
            Log.d("qcp", "广告描述:" + mmFeedAd.getDescription());
        } else {
            Log.d("qcp", "广告描述为空");
        }

        if (mmFeedAd.getTitle() != null) {
            Log.d("qcp", "广告标题:" + mmFeedAd.getTitle());
        } else {
            Log.d("qcp", "广告标题为空");
        }

        if (mmFeedAd.getBrand() != null) {
            Log.d("qcp", "广告标识:" + mmFeedAd.getBrand());
        } else {
            Log.d("qcp", "广告标识为空");
        }

        if (mmFeedAd.getCTAText() != null) {
            Log.d("qcp", "操作按钮文案:" + mmFeedAd.getCTAText());
        } else {
            Log.d("qcp", "操作按钮文案为空");
        }

        renderAd(mmFeedAd);

    }

    /**
     * registerView below uses the static LiveData field, which holds the same ad set just before.
     */
    private static void renderAd(MMFeedAd feedAd) {
        if (feedAd.getImageList().size() > 0) {
            // Glide loads the first image asynchronously into mAdContent, so the view stays empty
            // until the download ends.
            Glide.with(MainActivity.mContext)
                    .load(feedAd.getImageList().get(0).getUrl())
                    .into(mAdContent);
        }

        // An empty or null brand keeps the old logo text, which closeNative sets to null.
        if (!TextUtils.isEmpty(feedAd.getBrand())) {
            mAdLogo.setText(feedAd.getBrand());
            mAdLogo.setTextColor(Color.WHITE);
        }

        // The list passed to registerView holds only the image view; the logo and close button are
        // left out of it.
        List<View> views = new ArrayList<>();
        views.add(mAdContent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        mAd.getValue().registerView(MainActivity.mContext, MainActivity.mNativeContainer, mAdContent, views, null, params, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdShown(MMFeedAd mmFeedAd) {
                Log.d("qcp", "原生自渲染展示");
                // Each render registers a new listener, so the close button reappears on every
                // shown ad.
                mCloseBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(MMFeedAd mmFeedAd) {
                Log.d("qcp", "原生自渲染点击");
            }

            @Override
            public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                // Errors here are only logged; the script gets no fail call, and the close button
                // stays hidden unless the ad was already shown.
                Log.d("qcp", "原生自渲染错误+" + mAdContent.getResources().getString(R.string.ad_load_error, mmAdError.errorMessage));

            }
        }, null);
    }


    /**
     * Does nothing before the first showNative, when the views don't exist yet. The feed ad itself
     * is not destroyed, only the views are cleared.
     */
    public static void closeNative(){
        if (mmAdFeed == null) {
            return;
        }
        // With the button hidden and the image and text cleared, the container shows nothing until
        // the next render.
        mCloseBtn.setVisibility(View.GONE);
        mAdContent.setImageDrawable(null);
        mAdLogo.setText(null);
    }
}
