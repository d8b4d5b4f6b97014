/*
 * Stand-in for SmartRefreshLayout 1.x (not served): the kernel handed to onInitialized. The
 * project only receives it as a parameter.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
