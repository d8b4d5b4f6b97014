/*
 * Binds one health history record to its row layout through data binding, taking the entity itself
 * rather than a view-data wrapper.
 */
package com.milador.smart.tablet.widget.health;

import android.content.Context;
import android.view.View;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutHealthHistoryItemBinding;
import com.milador.smart.tablet.entities.health.HealthHistoryEntity;

/**
 * 健康历史列表item. The rows HealthHistoryModel delivers are HealthHistoryEntity, bound as the
 * layout's entity; root clicks do nothing.
 */
public class HealthHistoryItemView extends BaseCustomerView<LayoutHealthHistoryItemBinding, HealthHistoryEntity> {

    public HealthHistoryItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_health_history_item;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(HealthHistoryEntity entity) {
        // The binding receives the entity object itself as its variable.
        getDataBinding().setEntity(entity);
    }
}
