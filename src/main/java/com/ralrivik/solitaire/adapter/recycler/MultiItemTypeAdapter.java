/*
 * RecyclerView adapter that keeps its items in the list from initList and looks up each view
 * type's layout and binding in an ItemViewDelegateManager. Positions pass through
 * getCurrentPosition, which wraps them modulo the list size. When the list is an
 * ObservableArrayList, a DynamicChangeCallback attached at construction watches its changes, and
 * setAutoChage toggles it. Clicks, long clicks and focus changes on each item's root are forwarded
 * to an optional IOnItemListener.
 */
package com.ralrivik.solitaire.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ralrivik.solitaire.adapter.recycler.base.DRViewHolder;
import com.ralrivik.solitaire.adapter.recycler.base.ItemViewDelegate;
import com.ralrivik.solitaire.adapter.recycler.base.ItemViewDelegateManager;
import com.ralrivik.solitaire.adapter.recycler.list.DynamicChangeCallback;
import com.ralrivik.solitaire.adapter.recycler.list.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<DRViewHolder> {

    private static final String TAG = "MultiItemTypeAdapter";
    protected Context mContext;
    /**
     * This initializer is replaced by init with the result of initList.
     */
    private List<T> mDatas = new ObservableArrayList<>();
    private DynamicChangeCallback mChangeCallback;
    private ItemViewDelegateManager mItemViewDelegateManager;

    public MultiItemTypeAdapter(Context context) {
        mItemViewDelegateManager = new ItemViewDelegateManager();
        init(context);
    }

    /**
     * resetData runs after init, so the items land in the list that already has the change
     * callback attached.
     */
    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mItemViewDelegateManager = new ItemViewDelegateManager();
        init(context);
        resetData(datas);
    }

    private void init(Context context) {
        mContext = context;
        mDatas = initList();
        // Only an ObservableArrayList gets the callback. With any other list, mChangeCallback
        // stays null and setAutoChage does nothing.
        if (mDatas != null && mDatas instanceof ObservableArrayList) {
            mChangeCallback = new DynamicChangeCallback(this);
            ((ObservableArrayList) mDatas).addOnListChangedCallback(mChangeCallback);
        }
    }

    /**
     * 初始化List
     *
     * @return
     */
    protected List<T> initList() {
        return new ObservableArrayList<>();
    }

    /**
     * Null items are ignored, and List.add throws if position is greater than the current size.
     */
    public void addData(int position, T data) {
        if (data == null) {
            return;
        }
        mDatas.add(position, data);
    }

    public void addData(T data) {
        if (data == null) {
            return;
        }
        mDatas.add(data);
    }

    public void addDatas(List<T> datas) {
        if (datas == null) {
            return;
        }
        mDatas.addAll(datas);
    }

    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    /**
     * Looks up the view type by the holder's unwrapped binding position. Unless it is overridden,
     * getItemViewType returns RecyclerView's default of 0, which is the type GeneralAdapter
     * registers.
     */
    public void convert(DRViewHolder holder, T item, List<Object> payloads) {

        int position = holder.getBindingAdapterPosition();
        mItemViewDelegateManager.convert(getItemViewType(position), holder, item, position, payloads);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(DRViewHolder aViewHolder, int position) {
        // 当前索引
        int currentPosition = getCurrentPosition(position);
        // An empty payload list is passed because this overload receives none.
        convert(aViewHolder, mDatas.get(currentPosition), new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    /**
     * 根据ViewHolder获取当前的索引
     *
     * @param holder
     * @return
     */
    public int getPosition(DRViewHolder holder) {
        int position = holder.getBindingAdapterPosition();

        LogUtils.i(TAG, "getPosition:BindingAdapterPosition= " + position);
        return position;
    }

    /**
     * 根据索引获取实体数据
     *
     * @param position
     * @return
     */
    public T getBean(int position) {
        // Example: with 3 items, position 5 wraps to 2 and returns item 2. Position -1 stays -1
        // under Java's modulo and returns null, and so does any position when the list is empty.
        LogUtils.i(TAG, "getBean: " + position);
        int currentPosition = getCurrentPosition(position);
        if (mDatas != null && mDatas.size() > currentPosition && currentPosition >= 0) {
            return mDatas.get(currentPosition);
        }
        return null;
    }

    /**
     * 获取当前的索引，在无限滚动的情况下
     *
     * @param position
     * @return
     */
    public int getCurrentPosition(int position) {
        // An empty list returns 0 rather than dividing by zero.
        int size = getDatas().size();
        return size == 0 ? 0 : position % size;
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void updateData(List<T> data) {
        // A null argument leaves the current items in place, unlike resetData, which clears them
        // first.
        if (data == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(data);
    }

    /**
     * 重设数据
     *
     * @param list
     */
    public void resetData(List<T> list) {
        // A list created here has no change callback attached. A null argument empties the
        // adapter.
        if (mDatas == null) mDatas = new ObservableArrayList<>();
        if (mDatas.size() != 0) mDatas.clear();
        if (list == null) return;
        mDatas.addAll(list);
    }

    /**
     * 设置支持动态刷新
     *
     * @param autoChage
     */
    public void setAutoChage(boolean autoChage) {
        if (mChangeCallback != null) mChangeCallback.setAutoChage(autoChage);
    }

    /**
     * Uses the given layout directly and skips the delegate manager. This three-argument form is
     * not a RecyclerView override.
     */
    public DRViewHolder onCreateViewHolder(ViewGroup parent, int viewType, Integer layoutId) {
        DRViewHolder holder = DRViewHolder.createViewHolder(mContext, parent, layoutId);
        onViewHolderCreated(holder);
        setListener(parent, holder, viewType);
        return holder;
    }

    public DRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView calls this overload, and the layout comes from the delegate registered for
        // viewType.
        int layoutId = mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        DRViewHolder holder = DRViewHolder.createViewHolder(mContext, parent, layoutId);
        onViewHolderCreated(holder);

        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Subclasses return false to skip attaching listeners for a view type.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    /**
     * Hook that runs after the holder is inflated and before its listeners are attached.
     */
    public void onViewHolderCreated(DRViewHolder holder) {

    }

    public interface IOnItemListener<T> {

        /**
         * 列表发生点击事件
         *
         * @param view
         * @param data
         */
        void onItemClick(View view, T data, int position);

        /**
         * 列表发生长点击事件
         *
         * @param view
         * @param aViewHolder
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder aViewHolder, int position);

        /**
         * 列表选中
         *
         * @param view
         * @param aViewHolder
         * @param position
         */
        void onItemSelect(View view, RecyclerView.ViewHolder aViewHolder, int position);

        /**
         * item 获取焦点和取消焦点都会回调此方法
         *
         * @param view
         * @param is
         * @param position
         */
        void onFocusChange(View view, boolean is, int position);
    }

    protected IOnItemListener<T> mIOnItemListener;

    /**
     * 列表监听器设置
     *
     * @param mIOnItemListener
     */
    public void setOnItemListener(IOnItemListener<T> mIOnItemListener) {
        this.mIOnItemListener = mIOnItemListener;
    }

    /**
     * 根据需求可以设置不同事件
     *
     * @param parent
     * @param viewHolder
     * @param viewType
     */
    protected void setListener(final ViewGroup parent, final DRViewHolder viewHolder, int viewType) {
        // The listeners read the holder's adapter position when each event fires, so they report
        // the item's current position after moves. An unbound holder gives -1, which wraps to -1,
        // so onItemClick then receives null data and -1.
        if (!isEnabled(viewType)) return;
        View root = viewHolder.getConvertView();//整个最上面root
        if (root == null) return;
        root.setOnClickListener(v -> {
            if (mIOnItemListener == null) return;
            int position = viewHolder.getAdapterPosition();//真实的索引
            position = getCurrentPosition(position);
            // getBean wraps the already wrapped position again, which leaves it unchanged.
            mIOnItemListener.onItemClick(v, getBean(position), position);
        });
        root.setOnLongClickListener(v -> {
            if (mIOnItemListener == null) return false;
            int position = viewHolder.getAdapterPosition();//真实的索引
            position = getCurrentPosition(position);
            return mIOnItemListener.onItemLongClick(v, viewHolder, position);
        });

        boolean hasFocusable = root.hasFocusable();
        if (hasFocusable) {
            // onItemSelect fires only when focus is gained, while onFocusChange fires on both gain
            // and loss.
            root.setOnFocusChangeListener((v, isFocus) -> {
                if (mIOnItemListener == null) return;
                int position = viewHolder.getAdapterPosition();//真实的索引
                position = getCurrentPosition(position);
                if (isFocus) mIOnItemListener.onItemSelect(v, viewHolder, position);
                mIOnItemListener.onFocusChange(v, isFocus, position);
            });
        } else {//否则去找里面的第一个含有focus的view
            // findFocus returns the view inside root that holds focus right now, or null. A child
            // therefore gets the listener only if it is focused when the holder is created.
            View findFocus = root.findFocus();
            if (findFocus != null) {
                findFocus.setOnFocusChangeListener((v, isFocus) -> {
                    if (mIOnItemListener == null) return;
                    int position = viewHolder.getAdapterPosition();//真实的索引
                    position = getCurrentPosition(position);
                    if (isFocus) mIOnItemListener.onItemSelect(v, viewHolder, position);
                    mIOnItemListener.onFocusChange(v, isFocus, position);
                });
            }

        }
    }
}
