/*
 * Base for full-screen dialog fragments whose content comes from a subclass layout. onCreate reads
 * the layout id from setUpLayoutId, and onCreateView inflates it and hands it to convertView
 * through a DialogViewHolder. onStart applies the dim, gravity, animation and outside-cancel
 * settings, and onResume stretches the window to the screen's display metrics. The chainable
 * setters only change fields, so they take effect only when called before onStart runs. Lifecycle
 * and dismiss listeners are forwarded from the matching callbacks, and EventBus registration is
 * opt-in through registerEvent and undone in onDestroy.
 */
package com.tb.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralrivik.solitaire.base.R;
import com.ralrivik.solitaire.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentDialog extends DialogFragment {
    protected Context mContext;
    protected int mLayoutResId;
    protected OnItemClickListener mOnItemClickListener;
    public OnDialogLifeListener onDialogLifeListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * Dim level behind the window, applied in initParams; it is 0.5 unless setDimAmount changes
     * it.
     */
    private float mDimAmount = 0.5f;
    private View mRootView;
    /**
     * A value of 0 leaves the window's default animations in place.
     */
    private int mAnimStyle = R.style.dialogWindowAnim;
    private boolean mOutCancel = true;
    /**
     * A value of 0 keeps the window gravity from the style. isBottom tests only this field, so
     * setShowBottom(true) alone does not make isBottom true.
     */
    private int mGravity;
    /**
     * When set, this forces bottom gravity and takes precedence over mGravity.
     */
    private boolean mShowBottomEnable;

    /**
     * Runs from onStart, so every setter called before then is applied; getDialog must be non-null
     * at that point.
     */
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //背景灰度
            params.dimAmount = mDimAmount;
            if (mShowBottomEnable) {
                params.gravity = Gravity.BOTTOM;
            } else if (mGravity != 0) {
                params.gravity = mGravity;
            }

            //动画
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            //属性
            window.setAttributes(params);
        }
        //点击外部取消
        getDialog().setCanceledOnTouchOutside(mOutCancel);
    }

    public abstract void convertView(DialogViewHolder holder, BaseFragmentDialog dialog);

    /**
     * Subclasses override this to size the view passed to setNavigationHeight; the base value of 0
     * collapses that view.
     */
    protected int getNavigationHeight() {
        return 0;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public void initImmersionBar() {

    }

    protected boolean isBottom() {
        return mGravity == Gravity.BOTTOM;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On each configuration change this widens the host activity's window, not the dialog
        // window, to the default display's width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = width;
        window.setAttributes(windowParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created. The layout id is cached here, so
        // setUpLayoutId must already return a valid id at this point.
        setStyle(STYLE_NO_TITLE, R.style.BaseFragmentDialog);
        mLayoutResId = setUpLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //背景色
        Window window = getDialog().getWindow();
        // A transparent background plus zero decor padding let the inflated root cover the whole
        // window without a frame.
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent));
        window.getDecorView().setPadding(0, 0, 0, 0);
        mRootView = inflater.inflate(mLayoutResId, container, false);
        // Making the first child clickable means taps on the content are consumed by it and never
        // reach the root's click listener below, so only taps on the root's empty area dismiss.
        if (mRootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) mRootView;
            if (viewGroup.getChildCount() > 0) {
                View child = viewGroup.getChildAt(0);
                child.setFocusable(true);
                child.setClickable(true);
            }
        }
        // The root fills the window, so a tap outside the content lands here. It dismisses only
        // when the dialog is cancelable and outside-cancel is on.
        mRootView.setOnClickListener(v -> {
            if (isCancelable() && mOutCancel) {
                dismiss();
            }
        });
        // Subclasses bind their views here, after the outside-tap handler is set, so they can
        // still replace that handler on the root.
        convertView(DialogViewHolder.create(mRootView), this);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onDialogLifeListener != null) {
            onDialogLifeListener.onDestroy();
        }
        // Only a registered instance is unregistered, so dialogs that never called registerEvent
        // pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, using the current context's display metrics for full width
        // and height.
        getDialog().getWindow().setLayout(getScreenWidth(getContext()), getScreenHeight(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window params are pushed before the life listener is told, so the listener sees the
        // configured window.
        initParams();
        if (onDialogLifeListener != null) {
            onDialogLifeListener.onStart();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBottom()) {
            initImmersionBar();
        }

    }

    /**
     * The guard makes repeated calls register only once.
     */
    protected void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public BaseFragmentDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseFragmentDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public BaseFragmentDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /**
     * Null views are ignored. The view must already have layout params, which it has once it is
     * inflated inside a parent.
     */
    protected void setNavigationHeight(View navigationBar) {
        if (navigationBar != null) {
            ViewGroup.LayoutParams params = navigationBar.getLayoutParams();
            params.height = getNavigationHeight();
            navigationBar.setLayoutParams(params);
        }
    }

    /**
     * Stored for subclasses to call from their own click handlers.
     */
    public void setOnConfirmListener(OnItemClickListener onConfirmListener) {
        this.mOnItemClickListener = onConfirmListener;
    }

    public void setOnDialogLifeListener(OnDialogLifeListener dialogLifeListener) {
        onDialogLifeListener = dialogLifeListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public BaseFragmentDialog setOutCancel(boolean cancel) {
        mOutCancel = cancel;
        return this;
    }

    public BaseFragmentDialog setShowBottom(boolean showBottom) {
        mShowBottomEnable = showBottom;
        return this;
    }

    public abstract int setUpLayoutId();

    /**
     * Each call gets a tag from the current millisecond, so repeated shows normally get distinct
     * tags. It calls DialogFragment's show directly, so the destroyed-activity check and fallback
     * below are skipped, and any exception is printed and swallowed.
     */
    public BaseFragmentDialog show(FragmentManager manager) {
        try {
            super.show(manager, String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentActivity activity = getActivity();
            // getActivity is null until this fragment is attached, so this check only applies when
            // an instance is shown again while still attached.
            if (activity != null && (activity.isDestroyed() || activity.isDestroyed())) {
                return;
            }
            super.show(manager, tag);
        } catch (Exception e) {
            // If the normal show throws, for example after state was saved, the fragment is added
            // with state loss allowed instead.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Callbacks forwarded from onStart, after window setup, and from onDestroy.
     */
    public interface OnDialogLifeListener {
        void onDestroy();

        void onStart();
    }

}
