package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad mediation SDK's interstitial loader: one ad a load. */
public class MMAdInterstitial extends StandInLoader {
    public MMAdInterstitial(Context context, String posId) {
        super(posId);
    }

    public void load(final MMAdConfig config, final InsertAdListener listener) {
        // Makes the ad locally; the real SDK fetches it from the ad service.
        answer(() -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(posId, config.insertActivity))),
                listener::onInsertAdLoadError);
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> list);

        void onInsertAdLoadError(MMAdError error);
    }
}
