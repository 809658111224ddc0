/*
 * Initialises the game center SDK when the process starts, and offers a separate entry point for
 * the ad mediation SDK. onCreate stores the application in mApp and the app id and key in appInfo
 * before calling Init. initGameSDK reads mApp, so it must run after onCreate. When mediation setup
 * succeeds, reward ad setup starts through XMReward.initReward.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import demo.util.XMReward;

import java.util.List;

public class MyApplication extends Application {

    private static final String TAG = "qcp";
    public static MiAppInfo appInfo;
    public static MyApplication mApp;

    /**
     * Set to true by the SDK's splash callback and never reset here, so it only tells that the
     * splash has ended at least once.
     */
    public static boolean miSplashEnd;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because other classes build ad objects from mApp, for example XMInsert's
        // static loader field.
        mApp = this;
        appInfo = new MiAppInfo();
        appInfo.setAppId(Constants.APP_ID);
        appInfo.setAppKey(Constants.APP_KEY);
        MiCommplatform.Init(mApp, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> configs, int result) {
                Log.i(TAG,"Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });
    }

    public static void initGameSDK(){
        MiMoNewSdk.init(mApp, Constants.APP_ID, Constants.APP_NAME,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(Constants.isDebug)
                        .setStaging(false)
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "mediation config init success");
                        XMReward.initReward();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "mediation config init failed" + code);
                    }
                });
    }

}
