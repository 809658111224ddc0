package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

/**
 * Stand-in for the Xiaomi game platform SDK (a sign-in service, not rebuilt here): Init answers
 * finishInitProcess and then onMiSplashEnd, posted to the main looper.
 */
public class MiCommplatform {
    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.finishInitProcess(Collections.<String>emptyList(), 0);
            listener.onMiSplashEnd();
        });
    }
}
