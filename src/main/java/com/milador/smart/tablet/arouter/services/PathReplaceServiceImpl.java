/*
 * ARouter path replacement service registered at /replace/service. Both string paths and URIs are
 * returned unchanged, so each route resolves to the path it was requested with.
 */
package com.milador.smart.tablet.arouter.services;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * 运行时替换路由的服务
 */
@Route(path = "/replace/service")
public class PathReplaceServiceImpl implements PathReplaceService {
    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }


    @Override
    public void init(Context context) {

    }
}
