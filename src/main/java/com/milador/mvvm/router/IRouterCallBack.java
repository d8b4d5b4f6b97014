/*
 * Marker type with no methods; RouterImpl only uses a callback that also implements ARouter's
 * NavigationCallback.
 */
package com.milador.mvvm.router;

public interface IRouterCallBack {
}
