package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData game analytics' account (no service is reached): logs the account. */
public class TDGAAccount {
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i("TalkingData", "account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountName(String name) {
        Log.i("TalkingData", "account " + accountId + " name " + name);
    }
}
