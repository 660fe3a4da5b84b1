/*
 * ArrayList whose overridden add, addAll, clear, remove and set change the list through super
 * first and only then call every registered callback in registration order. A callback therefore
 * already sees the new contents. Inserts and removals report a start index and a count, and set
 * reports a one-item change.
 */
package com.ralrivik.solitaire.adapter.recycler.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An ArrayList that tells its callbacks of every insert, removal, change and clear.
 */
public class ObservableArrayList<T> extends ArrayList<T> {
    /**
     * No removal method is shown, and registering one callback twice makes it hear each change
     * twice.
     */
    private List<OnListChangedCallback> mCallbacks = new ArrayList<>();

    public void addOnListChangedCallback(OnListChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public boolean add(T t) {
        super.add(t);
        // After super.add, the new item sits at size() - 1.
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        notifyInserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // Read before the add, so three items plus a two-item collection gives
        // onItemRangeInserted(3, 2).
        int start = size();
        boolean added = super.addAll(c);
        // An empty collection makes super return false, so no callback runs.
        if (added) {
            notifyInserted(start, c.size());
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean added = super.addAll(index, c);
        if (added) {
            notifyInserted(index, c.size());
        }
        return added;
    }

    @Override
    public void clear() {
        // Size is read before clearing: clearing four items reports onItemRangeRemoved(0, 4),
        // while an empty list reports nothing.
        int size = size();
        super.clear();
        if (size != 0) {
            notifyRemoved(0, size);
        }
    }

    @Override
    public T remove(int index) {
        // A bad index throws here, before any callback runs.
        T t = super.remove(index);
        notifyRemoved(index, 1);
        return t;
    }

    @Override
    public boolean remove(Object o) {
        // Only the first equal element is removed, through remove(int), so callbacks hear one
        // removal. A missing element returns false with no callback.
        int index = indexOf(o);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T element) {
        // Reported as a change even when the new element equals the old one.
        T t = super.set(index, element);
        for (OnListChangedCallback callback : mCallbacks) {
            callback.onItemRangeChanged(index, 1);
        }
        return t;
    }

    private void notifyInserted(int start, int count) {
        for (OnListChangedCallback callback : mCallbacks) {
            callback.onItemRangeInserted(start, count);
        }
    }

    private void notifyRemoved(int start, int count) {
        for (OnListChangedCallback callback : mCallbacks) {
            callback.onItemRangeRemoved(start, count);
        }
    }

    public interface OnListChangedCallback {
        void onItemRangeChanged(int positionStart, int itemCount);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);
    }
}
