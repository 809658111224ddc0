/*
 * Loads and shows an interstitial ad and reports the outcome to the game script through
 * ConchJNI.RunJS. showInteractionAd destroys the previous ad and then loads with a fixed config.
 * The shared listener stores the first loaded ad in mAd and shows it at once. The script gets
 * showInteractionAdSuc when the ad is dismissed, and showInteractionAdFail on an empty list, a
 * load error or a render failure.
 */
package demo.util;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import demo.Constants;
import demo.MainActivity;
import demo.MyApplication;

import java.util.List;

import layaair.game.browser.ConchJNI;

public class XMInsert {
    private static final String TAG = "qcp";
    /**
     * Built once at class initialisation from MyApplication.mApp, so the application must be
     * created before this class is first used; the same loader serves every load.
     */
    private static MMAdInterstitial mInterstitialAd = new MMAdInterstitial(MyApplication.mApp, Constants.INTERSTITIAL_POS_ID);

    private static MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * The error LiveData is only set, never observed here; the script is told a load failure
     * directly.
     */
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private static MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> list) {
            if (list != null && list.size() > 0) {
                mAd.setValue(list.get(0));
                // Shows immediately on load; mAd holds the latest ad, and closed() destroys it
                // before the next load.
                showAd();
            } else {
                mAdError.setValue(new MMAdError(-100));
                ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdFail()");
            }
        }

        @Override
        public void onInsertAdLoadError(MMAdError mmAdError) {
            mAdError.setValue(mmAdError);
            ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdFail()");
        }
    };

    public static void showInteractionAd() {
        closed();

        mInterstitialAd.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //设置插屏图片比例宽高比
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 300;
        adConfig.viewHeight = 300;
        // Read from MainActivity.mActivity on each call, so an activity set later is picked up on
        // the next load.
        adConfig.setInsertActivity(MainActivity.mActivity);
        mInterstitialAd.load(adConfig, mInsertAdListener);
    }

    private static void showAd() {
        // Reads the ad that onInsertAdLoaded has just stored; the listener is the only caller of
        // showAd.
        mAd.getValue().show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "插屏展示");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "插屏点击");

            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "插屏消失");
                // Dismissal is what the script treats as success, so a shown ad reports only once
                // it is closed.
                ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdSuc()");
            }

            @Override
            public void onAdRenderFail(int i, String s) {
                Log.d(TAG, "插屏加载失败");
                ConchJNI.RunJS(" SDKMgr.Instance.showInteractionAdFail()");
            }
        });
    }

    /**
     * Destroys the previous ad before a new load.
     */
    private static void closed() {
        if (mAd.getValue() != null) {
            mAd.getValue().onDestroy();
        }
    }
}
