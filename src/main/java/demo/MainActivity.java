/*
 * Hosts the game and serves the script's calls. onCreate inflates the layout and publishes this
 * activity and its banner and native containers through static fields. It also registers itself
 * with JSBridge and starts TalkingData. The static methods read those fields, so each needs
 * onCreate to have run first. Most of them forward to the XMNative, XMBanner, XMInsert or XMReward
 * helpers. acceptRule starts the ad SDK through MyApplication, and until then ad loads fail.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.game4fun.gdjqr.mi.R;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import demo.util.XMBanner;
import demo.util.XMInsert;
import demo.util.XMNative;
import demo.util.XMReward;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's activity; JSBridge forwards each script call to a static method here, on the main
 * looper.
 */
public class MainActivity extends Activity {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These are shared by every static method below. Each onCreate overwrites them, and they stay
     * null until the first one runs, so a call such as vibration made earlier throws a
     * NullPointerException.
     */
    public static Context mContext;
    public static Activity mActivity;
    public static FrameLayout mBannerContainer;
    public static FrameLayout mNativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        mActivity = this;
        mBannerContainer = findViewById(R.id.banner_container);
        mNativeContainer = findViewById(R.id.native_container);
        // AppTest checks that JSBridge holds this same instance after setup.
        JSBridge.mMainActivity = this;
        TalkingDataGA.init(this, Constants.TalkData_AppID, Constants.TalkData_ChannelId);
    }

    public static void vibration() {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration lasts 100 ms; AppTest checks it has stopped one second later.
        vibrator.vibrate(100);
    }

    /**
     * This is a second script name for the same job.
     */
    public static void vibrator() {
        vibration();
    }

    public static void showNative() {
        XMNative.showNative();
    }

    public static void closeNative() {
        XMNative.closeNative();
    }

    /**
     * The Yuansheng and Template names drive the same native ad as showNative and closeNative, so
     * an ad shown under one name can be closed under another.
     */
    public static void showYuansheng() {
        XMNative.showNative();
    }

    public static void closedYuansheng() {
        XMNative.closeNative();
    }

    public static void showTemplate() {
        XMNative.showNative();
    }

    public static void closedTemplate() {
        XMNative.closeNative();
    }

    /**
     * Asks for the permissions the ad SDK needs that are not granted yet.
     */
    public static void requestPermission() {
        // Only permissions not yet granted are collected. For example, with READ_PHONE_STATE
        // already granted, only WRITE_EXTERNAL_STORAGE is asked for.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is granted, no dialog is shown at all; 1 is the request code the result
        // will carry.
        if (!missing.isEmpty()) {
            mActivity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    public static void showBanner() {
        XMBanner.showBanner();
    }

    public static void hideBanner() {
        XMBanner.hideBanner();
    }

    public static void showInteractionAd() {
        XMInsert.showInteractionAd();
    }

    public static void showRewardAd() {
        XMReward.showRewardAd();
    }

    public static void tdevent(String nickName, String uuid) {
        // The arguments come as (nickName, uuid), but the account id is the uuid. tdevent("nick",
        // "uuid-1") makes account uuid-1 named nick.
        TDGAAccount.setAccount(uuid).setAccountName(nickName);
    }

    public static void openUrl(String url) {
        // When no installed app can view the uri, startActivity throws ActivityNotFoundException.
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The player accepted the rules: the ad SDK starts.
     */
    public static void acceptRule() {
        // Before this call, showRewardAd reports failure straight away, as AppTest checks.
        MyApplication.initGameSDK();
    }

    /**
     * The player refused the rules: the game closes.
     */
    public static void aganistRule() {
        mActivity.finish();
    }
}
