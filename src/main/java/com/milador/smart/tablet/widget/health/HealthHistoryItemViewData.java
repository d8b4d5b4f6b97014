package com.milador.smart.tablet.widget.health;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * 健康历史列表item数据类型. HealthHistoryModel delivers its rows as HealthHistoryEntity, which
 * HealthHistoryItemView binds; this type only names the list's element type in
 * HealthHistoryViewModel and HealthHistoryAdapter.
 */
public class HealthHistoryItemViewData extends BaseCustomerViewData {
}
