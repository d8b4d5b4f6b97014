/*
 * RecyclerView adapter whose rows are subclass-built views bound through a ViewHolder, with
 * optional header, footer and empty rows. All header views stack in one vertical LinearLayout and
 * the footer goes in another, so each takes at most one adapter position: headers first, then
 * mData, then the footer. When an empty view is set and mData is empty, that single empty row
 * replaces everything. Binding and diffing shift positions by getHeaderLayoutCount. When the data
 * is an ObservableList, its changes refresh the adapter through mFollow, and setData moves that
 * subscription between lists.
 */
package com.milador.mvvm.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于自定义条目View的列表适配器
 * <p>
 * 每个条目由子类的{@link #getView(ViewGroup, int)}创建，数据通过{@link BaseBindingViewHolder#binding(Object)}
 * 交给条目View。支持头部、尾部（{@link #getFooterLayout()}）和空数据View。
 *
 * @param <V> 条目View类型
 * @param <T> 条目数据类型
 * @param <K> ViewHolder类型
 */
public abstract class BaseBindingQuickAdapter<V extends View, T, K extends BaseBindingViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View types for the wrapper rows; getDefItemViewType overrides must not return these values,
     * or data rows would be handled as wrappers.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Held by reference, not copied: changes made to the list outside the adapter show only after
     * a notify or, for an ObservableList, through mFollow.
     */
    protected List<T> mData = new ArrayList<>();

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    /**
     * 数据为{@link ObservableList}时（ViewModel的列表），其清空、增删都刷新列表，显示的条目始终跟随它
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> mFollow =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    // Every callback, whatever its range, does a full refresh rather than a ranged
                    // notify.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            };

    /**
     * 创建条目View
     *
     * @param parent   RecyclerView
     * @param viewType 条目类型
     * @return 条目View
     */
    @NonNull
    public abstract V getView(ViewGroup parent, int viewType);

    /**
     * 设置新数据并整体刷新
     *
     * @param data 数据，null视为空列表
     */
    public void setData(@Nullable List<T> data) {
        // follow must run before mData is replaced, since it compares the old list with the new
        // one; passing null only unsubscribes from the old list.
        follow(data);
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 不再跟随旧列表，跟随新列表（是{@link ObservableList}时）
     */
    @SuppressWarnings("unchecked")
    private void follow(@Nullable List<T> data) {
        // The identity check keeps a list that is set again from being subscribed twice or
        // dropped.
        if (mData instanceof ObservableList && mData != data) {
            ((ObservableList<T>) mData).removeOnListChangedCallback(mFollow);
        }
        if (data instanceof ObservableList && mData != data) {
            ((ObservableList<T>) data).addOnListChangedCallback(mFollow);
        }
    }

    /**
     * 设置新数据并按差量刷新，callback为null时整体刷新
     *
     * @param data     数据
     * @param callback 条目比较回调
     */
    public void setData(@Nullable List<T> data, @Nullable DiffUtilCallback<T> callback) {
        if (callback == null) {
            setData(data);
            return;
        }
        List<T> newData = data == null ? new ArrayList<>() : data;
        // 空数据View与列表条目之间切换时无法做差量刷新；同一列表已在原处更新，无旧数据可比
        if (mData.isEmpty() || newData.isEmpty() || newData == mData) {
            setData(newData);
            return;
        }
        // Both lists go to the callback before calculateDiff queries it.
        callback.setLists(mData, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        // mData is switched before dispatching, so RecyclerView sees the new list when it rebinds
        // the notified positions.
        follow(newData);
        mData = newData;
        // Diff positions are data indexes; with a header row, a removal at data position 0 is
        // notified at adapter position 1.
        final int offset = getHeaderLayoutCount();
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 添加头部View
     *
     * @return 头部View在头部布局中的位置
     */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // The wrapper is created lazily with the first header's context.
            mHeaderLayout = createWrapLayout(header.getContext());
        }
        // A View can have only one parent, so it is detached from any previous one before being
        // added.
        removeFromParent(header);
        mHeaderLayout.addView(header);
        int index = mHeaderLayout.getChildCount() - 1;
        // Only the first header adds an adapter row; later headers grow the existing row inside
        // its LinearLayout.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return index;
    }

    /**
     * 设置尾部View，替换已有的第一个尾部View
     */
    public int setFooterView(View footer) {
        // With no footer shown, adding one creates the footer row and needs a refresh; otherwise
        // child 0 is swapped in place and the row count stays the same.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            if (mFooterLayout == null) {
                mFooterLayout = createWrapLayout(footer.getContext());
            }
            removeFromParent(footer);
            mFooterLayout.addView(footer);
            notifyDataSetChanged();
        } else {
            mFooterLayout.removeViewAt(0);
            removeFromParent(footer);
            mFooterLayout.addView(footer, 0);
        }
        // The footer always sits at index 0 of its layout.
        return 0;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /**
     * 设置空数据View，数据为空时只显示该View
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // The empty row takes the empty view's own height when it has layout params, otherwise
            // the full parent height.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                height = lp.height;
            }
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            insert = true;
        }
        // Any previous empty view is replaced rather than stacked.
        mEmptyLayout.removeAllViews();
        removeFromParent(emptyView);
        mEmptyLayout.addView(emptyView);
        // A refresh is needed only when the empty row first appears; later calls just swap content
        // in the same row.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        // Counts the header row, not the header views: three headers still give 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        // With an empty view set, this flips between 1 and 0 as mData empties and fills.
        return mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The empty row hides the headers and footer too, so the count is exactly 1.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // For one header, three items and a footer this is 1 + 3 + 1 = 5.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        // With one header and three items, positions 1 to 3 map to data 0 to 2 and position 4 is
        // the footer.
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    /**
     * 数据条目的类型，子类可复写
     *
     * @param position 数据位置（不含头部）
     */
    protected int getDefItemViewType(int position) {
        // The base adapter returns 0, so all data rows share one type unless this is overridden.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                // The same wrapper layout backs every holder of its type, so it is detached from
                // any earlier parent before a new holder wraps it.
                removeFromParent(mHeaderLayout);
                return createBaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                removeFromParent(mFooterLayout);
                return createBaseViewHolder(mFooterLayout);
            case EMPTY_VIEW:
                removeFromParent(mEmptyLayout);
                return createBaseViewHolder(mEmptyLayout);
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        V view = getView(parent, viewType);
        // Views without layout params get full width and wrap-content height so the RecyclerView
        // can measure them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                // The adapter position minus the header row gives the data index.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    /**
     * 绑定条目数据，子类可复写
     */
    protected void convert(K holder, T item) {
        holder.binding(item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter attaches, so it must be set on the
        // RecyclerView before the adapter for grid spans to be adjusted.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept and still decides the span of data rows.
            final GridLayoutManager.SpanSizeLookup defLookup = gridManager.getSpanSizeLookup();
            // 头部、尾部和空数据View占满一行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    // Without a previous lookup, each data row takes one span.
                    return defLookup != null ? defLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    private LinearLayout createWrapLayout(android.content.Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses RecyclerView layout params so the wrapper can serve directly as a row.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 创建ViewHolder，K为BaseBindingViewHolder子类时通过其(View)构造方法创建
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = null;
        // Walks up from the runtime class so a holder type declared by an intermediate adapter
        // class is still found; for MyAdapter extends BaseBindingQuickAdapter<MyView, Foo,
        // MyHolder>, MyHolder is found on the first step.
        Class<?> z = getClass();
        while (holderClass == null && z != null) {
            holderClass = getHolderClass(z);
            z = z.getSuperclass();
        }
        if (holderClass != null && holderClass != BaseBindingViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                // setAccessible lets a non-public (View) constructor be used.
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                // 无法反射创建时使用默认ViewHolder
            }
        }
        // Used when no holder subclass is declared or its (View) constructor can't be called.
        return (K) new BaseBindingViewHolder(view);
    }

    private Class<?> getHolderClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type temp : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only plain classes count: a generic holder type such as Holder<X> is a
                // ParameterizedType and is skipped, and the first matching argument wins.
                if (temp instanceof Class && BaseBindingViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                    return (Class<?>) temp;
                }
            }
        }
        return null;
    }
}
