package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Xiaomi ad mediation SDK's native ad: texts that name its position id and one
 * local resource image; registering its views reports it shown.
 */
public class MMFeedAd {
    private final String posId;
    private final String imageUrl;

    public MMFeedAd(String posId, String packageName) {
        this.posId = posId;
        imageUrl = "android.resource://" + packageName + "/" + android.R.drawable.ic_dialog_info;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage(imageUrl));
    }

    public MMAdImage getIcon() {
        return null;
    }

    public String getTitle() {
        return "Title " + posId;
    }

    public String getDescription() {
        return "Description " + posId;
    }

    public String getBrand() {
        return "Brand " + posId;
    }

    public String getCTAText() {
        return "Open " + posId;
    }

    public void registerView(Context context, ViewGroup container, View view, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams params,
                             FeedAdInteractionListener listener, Object videoListener) {
        // All arguments but listener are ignored, and only onAdShown fires; the real SDK binds
        // clickViews and reports clicks through onAdClicked.
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
