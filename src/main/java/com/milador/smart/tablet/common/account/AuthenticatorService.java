/*
 * Provides an account authenticator that exists only so the app can own an account type; it
 * creates nothing and authenticates nothing. onCreate builds one Authenticator, and onBind hands
 * its binder to every client, so all account-manager calls for this type reach the nested class.
 * Of its seven operations, two return null and five throw UnsupportedOperationException.
 */
package com.milador.smart.tablet.common.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * 账号认证服务：声明本应用的账号类型，AccountManager才允许添加该类型的账号。账号只用于同步保活，不做认证。
 */
public class AuthenticatorService extends Service {

    /**
     * Set in onCreate, which the Service lifecycle runs before any onBind, so onBind never sees
     * null here.
     */
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the binder of the same authenticator instance.
        return authenticator.getIBinder();
    }

    /**
     * 空的认证器
     */
    static class Authenticator extends AbstractAccountAuthenticator {

        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns null without touching response, so this request itself creates no account.
         */
        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        /**
         * Token, token-label, credential-update and feature calls all throw, so this authenticator
         * never yields an auth token.
         */
        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
