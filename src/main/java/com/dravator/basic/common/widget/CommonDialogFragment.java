/*
 * Dialog fragment configured by a parcelable Builder: create() stores the builder in the fragment
 * arguments, and onCreateView reads it back, copies its settings into fields, inflates the layout
 * and binds click listeners by view id. onActivityCreated then applies the cancel flags,
 * animation, gravity and size to the dialog window. The callback hooks, a view observer and click
 * listeners, hang off the builder, while only ids and plain settings are written into a parcel.
 */
package com.dravator.basic.common.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseDialogFragment;

import java.util.ArrayList;

public class CommonDialogFragment extends BaseDialogFragment {

    public Builder builder;
    public int height;
    public int width;
    public boolean canceledOnTouchOutside;
    public boolean cancelable;
    public boolean fullScreen;
    public int gravity;
    public int windowAnimations;
    public View contentView;

    public ArrayList clickListeners;

    /**
     * Returns every descendant of parent in depth-first order, with a group's own descendants
     * added before the group itself and parent excluded; for children [A containing B, C] the
     * result is [B, A, C]. A null parent gives an empty list.
     */
    public static ArrayList collectChildViews(ViewGroup parent) {
        ArrayList views = new ArrayList();
        if (parent == null) {
            return views;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                views.addAll(collectChildViews((ViewGroup) child));
            }
            views.add(child);
        }
        return views;
    }


    @Override
    public final void initView() {
        if (contentView != null) {
            // contentView must be a ViewGroup here, or the cast throws.
            ArrayList mChilds = collectChildViews((ViewGroup) contentView);

            // Each listener bean goes to the first view, in the collected order, whose id equals
            // its ids; the break means a later view sharing that id gets nothing from this bean,
            // and a bean with no match is skipped.
            for (int i = 0; i < clickListeners.size(); i++) {
                for (int j = 0; j < mChilds.size(); j++) {
                    View view = (View) mChilds.get(j);
                    if ((((ClickListenerBean) clickListeners.get(i)).ids == view.getId())) {
                        view.setOnClickListener(((ClickListenerBean) clickListeners.get(i)).listener);
                        break;
                    }
                }

            }

        }


    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the fields copied from the builder are already set when the
        // window is configured.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        getDialog().setCancelable(cancelable);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(windowAnimations);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // An explicit size is used only when both dimensions are positive; width 600 with height 0
        // falls back to full width and content height.
        if (width > 0 && height > 0) {
            params.height = height;
            params.width = width;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key must match the one written by Builder.create().
        this.builder = getArguments().getParcelable("CommonDialogFragment");
        this.height = this.builder.height;
        this.width = this.builder.width;
        this.clickListeners = this.builder.clickListeners;
        this.canceledOnTouchOutside = this.builder.canceledOnTouchOutside;
        this.windowAnimations = this.builder.windowAnimations;
        this.fullScreen = this.builder.fullScreen;
        contentView = inflater.inflate(this.builder.layoutRes, container);
        this.cancelable = builder.cancelable;
        this.gravity = builder.gravity;
        // The observer sees the inflated view before initView attaches click listeners.
        if (this.builder.viewObserver != null) {
            this.builder.viewObserver.onViewInflated(contentView);
        }
        // Returning true consumes the key. Back is consumed exactly when cancelable is false, and
        // every other key falls through to the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return !cancelable;
                } else {
                    return false;
                }
            }
        });
        initView();
        return contentView;
    }


    public interface ViewObserverListener {
        void onViewInflated(View view);
    }


    public static class ClickListenerBean implements Parcelable {


        /**
         * View id that initView compares against the ids of views in the inflated layout.
         */
        public int ids;
        // Not parcelled; only the view id survives a round trip
        public View.OnClickListener listener;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Writes only the id; createFromParcel reads exactly one int back, so the two must
            // change together.
            dest.writeInt(this.ids);
        }

        public final static Parcelable.Creator<ClickListenerBean> CREATOR = new Parcelable.Creator<ClickListenerBean>() {
            @Override
            public final ClickListenerBean createFromParcel(Parcel dest) {
                ClickListenerBean clickListenerBean = new ClickListenerBean();
                clickListenerBean.ids = dest.readInt();
                return clickListenerBean;
            }

            @Override
            public final ClickListenerBean[] newArray(int size) {
                return new ClickListenerBean[size];
            }

        };
    }


    /**
     * Holds every dialog setting; the fluent setters return this for chaining, and create() wraps
     * it in a new fragment's arguments.
     */
    public static class Builder implements Parcelable {

        public int height;
        public int width;
        public boolean canceledOnTouchOutside;
        public boolean cancelable;
        public boolean fullScreen;
        /**
         * -1 means no animation style was chosen; create() replaces it with a default style.
         */
        public int windowAnimations = -1;
        public int layoutRes;
        public int gravity = Gravity.CENTER;
        public ViewObserverListener viewObserver;

        public ArrayList clickListeners = new ArrayList();

        public final Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * One flag drives both back-key cancellation and outside-touch cancellation.
         */
        public final Builder setOutCancel(boolean outCancel) {
            this.cancelable = outCancel;
            this.canceledOnTouchOutside = outCancel;
            return this;
        }

        /**
         * Passing false leaves the current gravity unchanged rather than resetting it to center.
         */
        public final Builder setShowBottom(boolean showBottom) {
            if (showBottom) {
                this.gravity = Gravity.BOTTOM;
            }
            return this;
        }

        public final Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder setAnimStyle(int animStyle) {
            this.windowAnimations = animStyle;
            return this;
        }

        /**
         * viewObserverListener may be null; onCreateView then skips the callback.
         */
        public final CommonDialogFragment create(ViewObserverListener viewObserverListener) {
            if (windowAnimations == -1) {
                windowAnimations = R.style.CustomProgressDialog;
            }
            this.viewObserver = viewObserverListener;
            Bundle args = new Bundle();
            args.putParcelable("CommonDialogFragment", this);
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.setArguments(args);
            return commonDialogFragment;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor exactly; booleans go out as bytes
            // 1 or 0 and are read back as != 0. viewObserver and each bean's listener are not
            // written.
            dest.writeInt(this.height);
            dest.writeInt(this.width);
            dest.writeByte((byte) (this.canceledOnTouchOutside ? 1 : 0));
            dest.writeByte((byte) (this.cancelable ? 1 : 0));
            dest.writeByte((byte) (this.fullScreen ? 1 : 0));
            dest.writeInt(this.windowAnimations);
            dest.writeInt(this.layoutRes);
            dest.writeInt(this.gravity);
            dest.writeTypedList(this.clickListeners);
        }

        public Builder() {
        }


        public Builder(Parcel parcel) {
            this.height = parcel.readInt();
            this.width = parcel.readInt();
            this.canceledOnTouchOutside = parcel.readByte() != 0;
            this.cancelable = parcel.readByte() != 0;
            this.fullScreen = parcel.readByte() != 0;
            this.windowAnimations = parcel.readInt();
            this.layoutRes = parcel.readInt();
            this.gravity = parcel.readInt();
            // Rebuilds beans through ClickListenerBean.CREATOR, so each carries only its id.
            this.clickListeners = parcel.createTypedArrayList(ClickListenerBean.CREATOR);

        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public final Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public final Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
