/*
 * Registers one fixed account for the app and turns on periodic sync for it through the platform
 * account and content APIs. autoSync acts on the same constant Account that addAccount registers.
 * A repeated addAccount call does nothing once any account of the type exists.
 */
package com.milador.smart.tablet.common.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

/**
 * 系统账号：登录后在系统中添加本应用的账号并开启自动同步，系统定期同步时会拉起应用进程。
 * AccountManager只允许账号类型对应的认证服务所在应用添加账号，否则抛出SecurityException。
 */
public class AccountHelper {

    /**
     * 账号类型
     */
    public static final String ACCOUNT_TYPE = "com.milador.smart.tablet.account";
    /**
     * 同步使用的ContentProvider authority
     */
    public static final String AUTHORITY = "com.milador.smart.tablet.account.provider";

    private static final String ACCOUNT_NAME = "用心守护";

    /**
     * 同步周期（秒）
     */
    private static final long SYNC_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(1);

    /**
     * A single shared Account built from the fixed name and type. Both methods use it, so the
     * account given sync settings is the same one that is added.
     */
    private static final Account ACCOUNT = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);

    /**
     * 添加账号，已存在时不重复添加
     */
    public static void addAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        // Any existing account of this type counts, even one with another name, and the add is
        // skipped.
        if (accounts.length > 0) {
            return;
        }
        // No password or extra user data is stored with the account.
        accountManager.addAccountExplicitly(ACCOUNT, null, null);
    }

    /**
     * 开启账号的自动同步
     */
    public static void autoSync() {
        // A syncable value of 1 marks the account syncable for this authority.
        ContentResolver.setIsSyncable(ACCOUNT, AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(ACCOUNT, AUTHORITY, true);
        // Extras are an empty Bundle. The period is 3600 seconds, from one hour converted by
        // TimeUnit.
        ContentResolver.addPeriodicSync(ACCOUNT, AUTHORITY, new Bundle(), SYNC_INTERVAL_SECONDS);
    }
}
