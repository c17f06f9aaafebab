/*
 * Switches a FrameLayout between its own children and three inflated state views by toggling their
 * visibility. The constructor reads the layout, animation and starting-state attributes.
 * onFinishInflate creates the load, empty and error views after the XML children and applies the
 * starting state without animation. The public to* methods and the view getters all go through
 * ensureStateViews, so the state views are created once, on whichever of these calls comes first.
 */
package com.lorsalix.capa;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows one of four states over its content: content (its own children),
 * load, empty or error. The state views come from cp_load_layout / cp_empty_layout /
 * cp_error_layout (capa_*_layout by default); cp_state picks the first state; with cp_anim_enable
 * the shown view enters with cp_anim_in and the hidden one leaves with cp_anim_out.
 */
public class CapaLayout extends FrameLayout {
    /**
     * cp_state is read as an int and compared with these values; for example, cp_state 2 shows
     * only the empty view.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOAD = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private final int mEmptyLayout;
    private final int mErrorLayout;
    private final int mLoadLayout;
    private final boolean mAnimEnable;
    private final int mAnimIn;
    private final int mAnimOut;
    /**
     * Holds the last state passed to show(); until inflation ends it holds the cp_state value.
     */
    private int mState;

    /**
     * These stay null until ensureStateViews runs; the empty view serves as the marker that all
     * three exist.
     */
    private View mEmptyView;
    private View mErrorView;
    private View mLoadView;

    public CapaLayout(Context context) {
        this(context, null);
    }

    public CapaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CapaLayout, defStyleAttr, 0);
        mEmptyLayout = a.getResourceId(R.styleable.CapaLayout_cp_empty_layout, R.layout.capa_empty_layout);
        mErrorLayout = a.getResourceId(R.styleable.CapaLayout_cp_error_layout, R.layout.capa_error_layout);
        mLoadLayout = a.getResourceId(R.styleable.CapaLayout_cp_load_layout, R.layout.capa_load_layout);
        mAnimEnable = a.getBoolean(R.styleable.CapaLayout_cp_anim_enable, false);
        mAnimIn = a.getResourceId(R.styleable.CapaLayout_cp_anim_in, R.anim.capa_fade_in);
        mAnimOut = a.getResourceId(R.styleable.CapaLayout_cp_anim_out, R.anim.capa_fade_out);
        mState = a.getInt(R.styleable.CapaLayout_cp_state, STATE_CONTENT);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the XML children are added, so the state views are appended after them
        // and drawn over them.
        show(mState, false);
    }

    public void toContent() {
        show(STATE_CONTENT, mAnimEnable);
    }

    public void toLoad() {
        show(STATE_LOAD, mAnimEnable);
    }

    public void toEmpty() {
        show(STATE_EMPTY, mAnimEnable);
    }

    public void toError() {
        show(STATE_ERROR, mAnimEnable);
    }

    public View getEmptyView() {
        // Inflates the state views on first use, so callers can reach them before any state
        // change.
        ensureStateViews();
        return mEmptyView;
    }

    public View getErrorView() {
        ensureStateViews();
        return mErrorView;
    }

    private View inflateState(int layout) {
        // Passing this as the parent with attachToRoot false gives the view FrameLayout layout
        // params from its XML; addView then attaches it hidden.
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private void ensureStateViews() {
        if (mEmptyView == null) {
            mEmptyView = inflateState(mEmptyLayout);
            mErrorView = inflateState(mErrorLayout);
            mLoadView = inflateState(mLoadLayout);
        }
    }

    private void show(int state, boolean animate) {
        ensureStateViews();
        mState = state;
        // Every child that is not one of the three state views counts as content, so all XML
        // children show and hide together.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == mLoadView) {
                visible = state == STATE_LOAD;
            } else if (child == mEmptyView) {
                visible = state == STATE_EMPTY;
            } else if (child == mErrorView) {
                visible = state == STATE_ERROR;
            } else {
                visible = state == STATE_CONTENT;
            }
            setShown(child, visible, animate);
        }
    }

    private void setShown(View view, boolean visible, boolean animate) {
        int visibility = visible ? VISIBLE : GONE;
        // Leaving unchanged views alone keeps a visible view from replaying its in-animation when
        // the same state is applied again.
        if (view.getVisibility() == visibility) {
            return;
        }
        if (animate) {
            // Entering views use mAnimIn and leaving views use mAnimOut; both default to the fade
            // animations.
            Animation animation = AnimationUtils.loadAnimation(getContext(), visible ? mAnimIn : mAnimOut);
            view.startAnimation(animation);
        }
        view.setVisibility(visibility);
    }
}
