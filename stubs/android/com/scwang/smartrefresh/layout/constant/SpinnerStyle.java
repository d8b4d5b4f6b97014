/*
 * Stand-in for SmartRefreshLayout 1.x (not served): how a header/footer moves. Only Translate
 * (it moves along with the content) is used.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
