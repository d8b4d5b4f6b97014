/*
 * Defines integer state codes 0 to 3, and call states 0 and 1 whose values overlap the first set.
 */
package com.milador.smart.tablet.consts;

public interface StateConst {

    int INT_STAR_STATE = 0;

    int INT_BEGIN_STATE = 1;

    int INT_FINISH_STATE = 2;

    int INT_ERROR_STATE = 3;

    // 通话的状态值: 0 [正在连接] & 1 [接通]
    int INT_CALL_CONNECTING_STATE = 0;
    int INT_CALL_ACCEPTED_STATE = 1;
}
