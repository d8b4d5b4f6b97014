package com.milador.smart.tablet.arouter.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Base provider service
 */
public  interface GenService extends IProvider {

}
