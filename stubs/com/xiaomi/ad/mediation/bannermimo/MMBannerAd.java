package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

/** Stand-in for the Xiaomi ad mediation SDK's banner: shown in its container, closed by a tap. */
public class MMBannerAd extends StandInAd {
    private final ViewGroup container;

    MMBannerAd(String posId, ViewGroup container) {
        super(posId);
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        // A tap only dismisses; onAdClicked never fires, unlike the real SDK.
        if (attach(container, listener::onAdDismissed)) {
            listener.onAdShow();
        } else {
            listener.onAdRenderFail(-3, "no banner container");
        }
    }

    public void destroy() {
        remove();
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String errorString);
    }
}
