package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in for the Xiaomi game platform SDK's init callbacks. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> configs, int result);

    void onMiSplashEnd();
}
