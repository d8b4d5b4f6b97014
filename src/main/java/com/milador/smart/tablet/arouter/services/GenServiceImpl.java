/*
 * Provider registered at /service/impl that implements the GenService interface; its init does
 * nothing.
 */
package com.milador.smart.tablet.arouter.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Base implement service
 */
@Route(path = "/service/impl")
public class GenServiceImpl implements GenService {
    @Override
    public void init(Context context) {

    }
}
