package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in helper for the Xiaomi ad mediation SDK's ads (the ad service is not rebuilt here): a
 * shown ad is one plain view that a tap closes.
 */
public class StandInAd {
    protected final String posId;
    private TextView view;

    protected StandInAd(String posId) {
        this.posId = posId;
    }

    protected static ViewGroup contentOf(Activity activity) {
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /** Adds the ad's view to parent, false when there is none; a tap removes it and runs onTap. */
    protected boolean attach(ViewGroup parent, final Runnable onTap) {
        if (parent == null) {
            return false;
        }
        view = new TextView(parent.getContext());
        view.setText("Ad " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            remove();
            onTap.run();
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    protected void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
