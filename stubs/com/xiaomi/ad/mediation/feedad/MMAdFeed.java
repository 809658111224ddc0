package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Xiaomi ad mediation SDK's native (feed) ad loader: one ad a load. */
public class MMAdFeed extends StandInLoader {
    private final String packageName;

    public MMAdFeed(Context context, String posId) {
        super(posId);
        packageName = context.getPackageName();
    }

    public void load(MMAdConfig config, final FeedAdListener listener) {
        // Makes the ad locally, ignoring config; the real SDK fetches it from the ad service.
        answer(() -> listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(posId, packageName))), listener::onFeedAdLoadError);
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
