/*
 * Wires up the cloud module's networking when the app starts. It installs CloudServiceProvider as
 * the backend behind CloudHttpProxy, so requests made through CloudHttpHelper reach Retrofit, then
 * configures CloudNetworkApi and OkSseApi with the same platform name but separate tags and debug
 * settings.
 */
package com.milador.cloud;

import android.app.Application;

import com.milador.cloud.api.provider.CloudServiceProvider;
import com.milador.cloud.network.CloudHttpProxy;
import com.milador.cloud.network.CloudNetworkApi;
import com.milador.cloud.network.OkSseApi;
import com.milador.network.base.INetworkRequiredInfo;
import com.library.base.IModuleBaseApp;
import com.library.log.Logcat;

public class CloudModuleApp implements IModuleBaseApp {
    private final String TAG = "CloudModuleApp";


    @Override
    public void init(Application application) {
        Logcat.d(TAG, "init cloud api");
        // Must run before any CloudHttpHelper request, because CloudHttpProxy forwards every call
        // to the provider set here.
        CloudHttpProxy.getInstance().init(CloudServiceProvider.getInstance());
        CloudNetworkApi.getInstance().init(new INetworkRequiredInfo() {

            @Override
            public String getPlatform() {
                return "cloud";
            }

            @Override
            public String getTag() {
                return "CloudNetworkApi";
            }

            @Override
            public boolean isDebug() {
                // Debug is on for the Retrofit client, so its request interceptor logs when it
                // adds a cookie header.
                return true;
            }

            @Override
            public boolean isSslSocket() {
               return false;
            }
        }, application);

        OkSseApi.getInstance().init(new INetworkRequiredInfo() {

            @Override
            public String getPlatform() {
                return "cloud";
            }

            @Override
            public String getTag() {
                return "OkSseApi";
            }

            @Override
            public boolean isDebug() {
                // Debug is off here, so OkSseApi adds no logging interceptor and does not log each
                // message.
                return false;
            }

            @Override
            public boolean isSslSocket() {
                return false;
            }
        }, application);
    }
}
