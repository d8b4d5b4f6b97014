/*
 * ARouter degrade service registered at /degrade/service. onLost receives the context and postcard
 * of a route that could not be found; here both it and init are empty.
 */
package com.milador.smart.tablet.arouter.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * Downgrade service
 */

@Route(path = "/degrade/service")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {

    }

    @Override
    public void init(Context context) {

    }
}
