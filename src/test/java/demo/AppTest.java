/*
 * Robolectric tests of the app's start and of the script calls that are not ads, with every call
 * made through JSBridge. idle and scriptLines are shared with AdsTest.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's start and the jobs that are not ads, driven as the game script drives them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what the JSBridge calls posted, as the main looper would. */
    static void idle() {
        // idle runs only the tasks due now. Delayed work, such as the end of a vibration, needs
        // idleFor to advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines the app ran in the game script. */
    static List<String> scriptLines() {
        List<String> lines = new ArrayList<>();
        // Each RunJS call is read back from the log under the ConchJNI tag. trim drops leading
        // spaces such as the one in XMReward's lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            lines.add(item.msg.trim());
        }
        return lines;
    }

    @Test
    public void startsTheAppWithItsContainers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // MyApplication must already report its splash as finished once the app has started.
        assertTrue(MyApplication.miSplashEnd);
        assertSame(activity, JSBridge.mMainActivity);
        assertSame(activity.findViewById(com.game4fun.gdjqr.mi.R.id.banner_container), MainActivity.mBannerContainer);
        assertNotNull(MainActivity.mNativeContainer);
    }

    @Test
    public void rulesStartTheAdsOrCloseTheGame() {
        JSBridge.showRewardAd();
        idle();
        // Before acceptRule there is no reward loader, so the failure is the only line.
        assertEquals(List.of("SDKMgr.Instance.showRewardAdFail()"), scriptLines());

        JSBridge.acceptRule();
        idle();
        JSBridge.showRewardAd();
        idle();
        // Still one line: after acceptRule the load succeeds, and showing reports nothing until
        // the reward.
        assertEquals(1, scriptLines().size());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The 2 children are the layout plus the shown video.
        assertEquals(2, content.getChildCount());

        JSBridge.aganistRule();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceJobs() {
        JSBridge.vibration();
        idle();
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Advancing the clock by one second lets the 100 ms vibration end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(vibrator).isVibrating());
        JSBridge.vibrator();
        idle();
        assertTrue(shadowOf(vibrator).isVibrating());

        JSBridge.openUrl("https://example.com/game");
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/game"), intent.getData());

        JSBridge.requestPermission();
        idle();
        // Neither permission is granted here, so both are asked for, in the order of
        // MainActivity's list.
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        JSBridge.showToast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        JSBridge.tdevent("nick", "uuid-1");
        idle();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("TalkingData");
        // Only the last TalkingData line is checked; earlier ones come from init and setAccount.
        assertEquals("account uuid-1 name nick", reports.get(reports.size() - 1).msg);
    }
}
