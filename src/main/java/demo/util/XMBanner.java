package demo.util;

import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import demo.Constants;
import demo.MainActivity;

import java.util.List;

import layaair.game.browser.ConchJNI;

/**
 * Banner state is static, so one banner exists at a time; each show builds a new loader.
 */
public class XMBanner {

    /**
     * These height fields are not read.
     */
    private static int heightTemp = 220;
    private static int heightTempAllScren = 2160;
    private static int heightTempNoAllScren = 1080;
    private static MMAdBanner mAdBanner;
    private static MMBannerAd mBannerAd;
    private static ViewGroup mContainer;

    /**
     * Destroys a previous banner and clears the container before loading, so a new banner never
     * stacks on an old one.
     */
    public static void showBanner() {
        hideBanner();
        mAdBanner = new MMAdBanner(MainActivity.mContext, Constants.BANNER_POS_ID);
        mAdBanner.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Requested creative is 640x320 (2:1) shown in a 600x90 view.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(MainActivity.mBannerContainer);
        adConfig.setBannerActivity(MainActivity.mActivity);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                Log.d("liming","banner广告拉取成功");
                // Only the first ad of the list is shown; an empty or null list shows nothing and
                // is told to the script as a failure.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    XMBanner.showBannerAd();
                } else {
                    ConchJNI.RunJS(" SDKMgr.Instance.showBannerAdFail()");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.d("liming","banner广告拉取失败" + mmAdError.errorCode);
                Log.d("liming","banner广告拉取失败" + mmAdError.errorMessage);
                ConchJNI.RunJS(" SDKMgr.Instance.showBannerAdFail()");
            }
        });
    }

    /**
     * Safe to call before any load: returns when no ad is held.
     */
    public static void showBannerAd() {
        if (mBannerAd == null) {
            return;
        }

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d("liming", "banner onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d("liming", "banner onAdClicked");

            }

            @Override
            public void onAdDismissed() {
                Log.d("liming", "banner onAdDismissed");
                // The script is told on dismissal, on render failure and on load errors.
                ConchJNI.RunJS(" SDKMgr.Instance.showBannerAdSuc()");
            }

            @Override
            public void onAdRenderFail(int code, String errorString) {
                Log.d("liming", "banner onAdRenderFail");
                ConchJNI.RunJS(" SDKMgr.Instance.showBannerAdFail()");
            }
        });
    }

    /**
     * mBannerAd stays set after destroy, so a later showBannerAd without a new load would show a
     * destroyed ad.
     */
    public static void hideBanner() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        if (MainActivity.mBannerContainer != null) {
            MainActivity.mBannerContainer.removeAllViews();
        }
    }

}
