package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Stand-in for the Xiaomi ad mediation SDK's reward video: shown over the activity; a tap ends it,
 * reporting the reward and then the close.
 */
public class MMRewardVideoAd extends StandInAd {
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String posId) {
        super(posId);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (attach(contentOf(activity), () -> {
            listener.onAdReward(this);
            listener.onAdClosed(this);
        })) {
            listener.onAdShown(this);
        } else {
            listener.onAdError(this, new MMAdError(-3, "no activity"));
        }
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
