package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad mediation SDK's banner loader: one banner a load. */
public class MMAdBanner extends StandInLoader {
    public MMAdBanner(Context context, String posId) {
        super(posId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        // Makes the banner locally; the real SDK fetches it from the ad service.
        answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(posId, config.bannerContainer))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
