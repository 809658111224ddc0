package com.xiaomi.ad.mediation.mimonew;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Xiaomi ad mediation SDK's entry point (an ad service, not rebuilt here): init
 * starts the SDK in this app's process for the app id and answers on the main looper, onFailed
 * for an empty id.
 */
public class MiMoNewSdk {
    private static Application startedApp;

    public static void init(final Context context, final String appId, String appName,
                            MIMOAdSdkConfig config, final IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed(-1);
                return;
            }
            startedApp = (Application) context.getApplicationContext();
            listener.onSuccess();
        });
    }

    /** Whether init succeeded in the running application (a new process starts unstarted). */
    public static boolean isStarted() {
        return startedApp != null && startedApp == ActivityThread.currentApplication();
    }
}
