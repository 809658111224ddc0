package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.StandInAd;

/** Stand-in for the Xiaomi ad mediation SDK's interstitial: shown over its activity, closed by a tap. */
public class MMInterstitialAd extends StandInAd {
    private final Activity activity;

    MMInterstitialAd(String posId, Activity activity) {
        super(posId);
        this.activity = activity;
    }

    public void show(final AdInsertActionListener listener) {
        if (attach(contentOf(activity), listener::onAdDismissed)) {
            listener.onAdShow();
        } else {
            listener.onAdRenderFail(-3, "no activity");
        }
    }

    public void onDestroy() {
        remove();
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String errorString);
    }
}
