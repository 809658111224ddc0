/*
 * Robolectric tests that drive each ad kind through JSBridge as the game script would. Each test
 * starts a fresh MainActivity and runs the posted calls with AppTest.idle. It then checks the
 * views added to the banner container, the content root or the native container, together with the
 * script lines recorded under the ConchJNI log tag. A shown ad is a view that a tap removes,
 * reporting success.
 */
package demo;

import static demo.AppTest.idle;
import static demo.AppTest.scriptLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import demo.util.XMNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Each ad the game script asks for, shown and closed through the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private ViewGroup content;

    @Before
    public void start() {
        // setup runs onCreate, so each test rebinds MainActivity's static containers to this
        // activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content root's first child is the activity's own layout, so a count of 1 means no ad
        // view is present.
        content = activity.findViewById(android.R.id.content);
    }

    private static void acceptRule() {
        JSBridge.acceptRule();
        // JSBridge posts its work to the main looper, so nothing happens until it is idled.
        idle();
    }

    /** Taps the view an ad put last into parent. */
    private static void tapLast(ViewGroup parent) {
        // An ad view is always added last. This throws when parent has no children.
        parent.getChildAt(parent.getChildCount() - 1).performClick();
        idle();
    }

    @Test
    public void adsBeforeAcceptRuleShowNothing() {
        JSBridge.showBanner();
        JSBridge.showInteractionAd();
        idle();
        assertEquals(0, MainActivity.mBannerContainer.getChildCount());
        // A count of 1 is the layout alone: the interstitial never attached.
        assertEquals(1, content.getChildCount());
        // The failures arrive in the order of the calls: the banner first, then the interstitial.
        assertEquals(List.of("SDKMgr.Instance.showBannerAdFail()", "SDKMgr.Instance.showInteractionAdFail()"), scriptLines());
    }

    @Test
    public void banner() {
        acceptRule();
        JSBridge.showBanner();
        idle();
        assertEquals(1, MainActivity.mBannerContainer.getChildCount());
        tapLast(MainActivity.mBannerContainer);
        assertEquals(List.of("SDKMgr.Instance.showBannerAdSuc()"), scriptLines());

        JSBridge.showBanner();
        idle();
        JSBridge.hideBanner();
        idle();
        assertEquals(0, MainActivity.mBannerContainer.getChildCount());
    }

    @Test
    public void interstitial() {
        acceptRule();
        JSBridge.showInteractionAd();
        idle();
        JSBridge.showInteractionAd();
        idle();
        // The second ad replaces the first.
        assertEquals(2, content.getChildCount());
        tapLast(content);
        // The tap removed the ad, leaving only the layout.
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("SDKMgr.Instance.showInteractionAdSuc()"), scriptLines());
    }

    @Test
    public void nativeAd() throws Exception {
        // Closing before any show must not throw; the show that follows fails because the rules
        // are not accepted.
        JSBridge.closeNative();
        JSBridge.showNative();
        idle();
        assertEquals(List.of("SDKMgr.Instance.showNativeAdFail()"), scriptLines());
        acceptRule();
        JSBridge.showNative();
        idle();
        ViewGroup container = MainActivity.mNativeContainer;
        // The three views are, in order: the image, the text naming the position id, and the close
        // button.
        assertEquals(3, container.getChildCount());
        ImageView adContent = (ImageView) container.getChildAt(0);
        TextView logo = (TextView) container.getChildAt(1);
        View close = container.getChildAt(2);
        // Glide decodes the image off the main thread and posts it back.
        for (int i = 0; i < 500 && adContent.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(adContent.getDrawable());
        assertTrue(logo.getText().toString().contains(Constants.LAND_YUANSHENG_POS_ID));
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        idle();
        assertEquals(View.GONE, close.getVisibility());
        assertNull(adContent.getDrawable());
        assertEquals("", logo.getText().toString());
        // The failure line comes from the show before acceptRule; the success line comes from this
        // show.
        assertEquals(List.of("SDKMgr.Instance.showNativeAdFail()", "SDKMgr.Instance.showNativeAdSuc()"), scriptLines());

        // Each show name is paired with a close name. All the pairs drive the same native ad, so
        // each one toggles the same close button.
        Runnable[][] slots = {{JSBridge::showYuansheng, JSBridge::closedYuansheng},
                {JSBridge::showTemplate, JSBridge::closedTemplate}, {JSBridge::showNative, JSBridge::closeNative}};
        for (Runnable[] showAndClose : slots) {
            showAndClose[0].run();
            idle();
            assertEquals(View.VISIBLE, close.getVisibility());
            showAndClose[1].run();
            idle();
            assertEquals(View.GONE, close.getVisibility());
        }
        // Repeated shows reuse the three views instead of adding more.
        assertEquals(3, container.getChildCount());

        // An ad without an image still shows its texts and close button.
        Field feed = XMNative.class.getDeclaredField("mmAdFeed");
        feed.setAccessible(true);
        feed.set(null, new MMAdFeed(activity, "NoImage") {
            @Override
            public void load(MMAdConfig config, FeedAdListener listener) {
                listener.onFeedAdLoaded(List.of(new MMFeedAd("NoImage", "") {
                    @Override
                    public List<MMAdImage> getImageList() {
                        return List.of();
                    }
                }));
            }
        });
        JSBridge.showNative();
        idle();
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(logo.getText().toString().contains("NoImage"));
    }

    @Test
    public void rewardVideo() {
        acceptRule();
        JSBridge.showRewardAd();
        idle();
        // Loading and showing report nothing; the reward line only comes on the tap.
        assertEquals(List.of(), scriptLines());
        tapLast(content);
        // Tapping removed the video view, leaving the layout.
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("SDKMgr.Instance.showRewardAdSuc()"), scriptLines());
    }
}
