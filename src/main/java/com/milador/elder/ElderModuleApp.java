/*
 * Module start-up hook that wires the elder networking layer. It first points the HTTP proxy at
 * the Retrofit-backed service provider, then configures the network API with fixed platform and
 * tag names and the Application. Calls made through ElderHttpProxy depend on this init having run.
 */
package com.milador.elder;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.milador.elder.api.provider.ElderServiceProvider;
import com.milador.elder.network.ElderHttpProxy;
import com.milador.elder.network.ElderNetworkApi;
import com.milador.network.base.INetworkRequiredInfo;
import com.library.base.IModuleBaseApp;
import com.library.log.Logcat;

public class ElderModuleApp implements IModuleBaseApp {

    private final String TAG = ElderModuleApp.class.getSimpleName();

    @Override
    public void init(final Application application) {
        Logcat.d(TAG, "start init");

        ElderHttpProxy.getInstance().init(ElderServiceProvider.getInstance());
        ElderNetworkApi.getInstance().init(new INetworkRequiredInfo() {
            @Override
            public String getPlatform() {
                return "elder";
            }

            @Override
            public String getTag() {
                return "ElderNetworkApi";
            }

            @Override
            public boolean isDebug() {
                // Evaluated on each call from the installed app's debuggable flag rather than from
                // BuildConfig.DEBUG.
                return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }

            @Override
            public boolean isSslSocket() {
                return false;
            }
        }, application);
    }
}
