/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the layout type handed to listeners, headers
 * and footers. The project calls nothing on it; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
