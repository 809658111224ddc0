package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.function.Consumer;

/**
 * Stand-in helper for the Xiaomi ad mediation SDK's loaders (the ad service is not rebuilt here):
 * a load answers on the main looper.
 */
public class StandInLoader {
    protected final String posId;

    protected StandInLoader(String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /** Fails while the SDK is not started or the position id is empty, else runs loaded. */
    protected void answer(final Runnable loaded, final Consumer<MMAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MiMoNewSdk.isStarted()) {
                failed.accept(new MMAdError(-1, "ad sdk not started"));
            } else if (TextUtils.isEmpty(posId)) {
                failed.accept(new MMAdError(-2, "empty position id"));
            } else {
                loaded.run();
            }
        });
    }
}
