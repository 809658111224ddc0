/*
 * Loads and shows reward videos and answers the game script through ConchJNI.RunJS. initReward
 * makes the loader. showRewardAd loads with a fixed 1080x1920 config, the load listener stores the
 * ad in mAd, and showAd attaches an interaction listener and shows it on MainActivity.mActivity.
 * Each failure path (no loader, a null ad, a load error, a show error) runs showRewardAdFail; only
 * onAdReward runs showRewardAdSuc.
 */
package demo.util;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.Constants;
import demo.MainActivity;
import demo.MyApplication;

import layaair.game.browser.ConchJNI;

/**
 * Reward video loader; created by initReward once the ad SDK has started, so showRewardAd fails
 * until the player accepted the rules.
 */
public class XMReward {
    private static final String TAG = "qcp";
    /**
     * This stays null until initReward runs, which is what the check in showRewardAd relies on.
     */
    private static MMAdRewardVideo mAdRewardVideo;

    /**
     * This holds the latest loaded ad. Only the load callback sets it before calling showAd, which
     * reads it back; mAdError is written on each failure.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    public static void initReward() {
        mAdRewardVideo = new MMAdRewardVideo(MyApplication.mApp, Constants.REWARD_VIDEO_POS_ID);
        mAdRewardVideo.onCreate();
    }

    /**
     * Loads a new video every call and shows it once loaded; the script is told the reward when
     * it is earned, and a failure when it cannot be loaded or shown.
     */
    public static void showRewardAd() {
        // Before the player accepts the rules there is no loader, so the script hears of the
        // failure at once, with nothing loaded.
        if (mAdRewardVideo == null) {
            showFail();
            return;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image is 1920 high and 1080 wide, a portrait screen.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                if (rewardVideoAd != null) {
                    mAd.setValue(rewardVideoAd);
                    showAd();
                } else {
                    // A null ad counts as a failure with code -100, the same as a load error.
                    mAdError.setValue(new MMAdError(-100));
                    showFail();
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                showFail();
            }
        });
    }

    private static void showAd() {
        // The listener is set before showAd so that callbacks fired while showing reach it.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励视频展示");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励视频奖励");
                // The leading space is part of the script line; the tests trim it. Closing the
                // video before the reward sends nothing, since onAdClosed only logs.
                ConchJNI.RunJS(" SDKMgr.Instance.showRewardAdSuc()");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励视频关闭");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.d(TAG, "激励视频错误" + mmAdError.errorMessage);
                showFail();
            }
        });
        mAd.getValue().showAd(MainActivity.mActivity);
    }

    private static void showFail() {
        ConchJNI.RunJS(" SDKMgr.Instance.showRewardAdFail()");
    }
}
