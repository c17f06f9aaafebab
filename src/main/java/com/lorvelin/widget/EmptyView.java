/*
 * A status panel with a loading shimmer, an icon, a title, a detail line and a button; each part
 * is hidden when it has nothing to show. The constructor inflates the layout, reads XML attributes
 * for the initial texts and the three icon resources, then shows the panel. Each public method
 * sets a whole state at once. The icon image comes from the stored empty and error ids, so
 * setTitleEmptySrcResId or setTitleErrorSrcResId must be called before setTitleImageView to affect
 * it.
 */
package com.lorvelin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class EmptyView extends FrameLayout {

    private ShimmerFrameLayout mLoadingView;
    private ImageView mLoadingSrc;
    private ImageView mTitleSrc;
    private TextView mTitleTextView;
    private TextView mDetailTextView;
    protected Button mButton;

    /**
     * The attribute defaults apply when the XML leaves these unset; the setters below replace
     * them.
     */
    private int loadingSrcId;
    private int emptySrcId;
    private int errorSrcId;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run first, because mLoadingSrc is only found after inflation.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        Boolean showLoading = typedArray.getBoolean(R.styleable.EmptyView_t_show_loading, false);
        String titleText = typedArray.getString(R.styleable.EmptyView_t_title_text);
        String detailText = typedArray.getString(R.styleable.EmptyView_t_detail_text);
        String btnText = typedArray.getString(R.styleable.EmptyView_t_btn_text);
        // The loading image is applied once here, while the empty and error ids are only stored
        // and applied later by setTitleImageView.
        loadingSrcId = typedArray.getResourceId(R.styleable.EmptyView_t_empty_loading_src, R.mipmap.e_loading);
        mLoadingSrc.setImageResource(loadingSrcId);
        emptySrcId = typedArray.getResourceId(R.styleable.EmptyView_t_empty_src, R.mipmap.e_empty);
        errorSrcId = typedArray.getResourceId(R.styleable.EmptyView_t_error_src, R.mipmap.e_network_error);
        typedArray.recycle();
        // XML supplies no listener, so a button shown from attributes does nothing when clicked.
        // Title and detail appear only if their attribute was given.
        show(showLoading, titleText, detailText, btnText, null);
    }

    private void init() {
        // Inflating with attachToRoot true places the children in this frame, so the findViewById
        // calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.w_widget_empty_view, this, true);
        mLoadingView = findViewById(R.id.t_empty_view_loading);
        mLoadingSrc = findViewById(R.id.t_empty_loading_src);
        mTitleSrc = findViewById(R.id.t_empty_src);
        mTitleTextView = findViewById(R.id.t_empty_view_title);
        mDetailTextView = findViewById(R.id.t_empty_view_detail);
        mButton = findViewById(R.id.t_empty_view_button);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The icon is not touched, so it keeps whatever visibility and image the previous state left.
     */
    public void show(boolean isLoading, String titleText, String detailText, String btnText, OnClickListener btnListener) {
        setLoadingShowing(isLoading);
        setTitleText(titleText);
        setDetailText(detailText);
        setButton(btnText, btnListener);
        show();
    }

    /**
     * A zero id keeps the stored icon. New ids take effect only at the next setTitleImageView
     * call, which this method does not make.
     */
    public void show(boolean isLoading, String titleText, String detailText, String btnText, int emptySrcId, int errorSrcId, OnClickListener detailListener, OnClickListener btnListener) {
        setLoadingShowing(isLoading);
        setTitleText(titleText);
        setDetailText(detailText);
        if(emptySrcId != 0){
            setTitleEmptySrcResId(emptySrcId);
        }
        if(errorSrcId != 0){
            setTitleErrorSrcResId(errorSrcId);
        }
        // This runs after setDetailText because the listener is attached only when the detail is
        // visible.
        setDetailOnClickListener(detailListener);
        setButton(btnText, btnListener);
        show();
    }

    /**
     * Even with false the panel becomes visible, just with every part hidden.
     */
    public void showLoading(boolean isLoading) {
        setLoadingShowing(isLoading);
        setTitleText(null);
        setTitleImageView(false, false);
        setDetailText(null);
        setButton(null, null);
        show();
    }

    public void show(String titleText, String detailText) {
        setLoadingShowing(false);
        setTitleText(titleText);
        setDetailText(detailText);
        setButton(null, null);
        show();
    }

    /**
     * Unlike show, this leaves the panel's own visibility unchanged, so a hidden panel stays
     * hidden.
     */
    public void showNormalDetailStyle(boolean isEmpty, String detailText, OnClickListener detailListener) {
        setLoadingShowing(false);
        setTitleImageView(true, isEmpty);
        setDetailText(detailText);
        setDetailOnClickListener(detailListener);
        setTitleText(null);
        setButton(null, null);
    }

    public void showNormalDetailButtonStyle(boolean isEmpty, String detailText, String btnText, OnClickListener btnListener) {
        setLoadingShowing(false);
        setTitleImageView(true, isEmpty);
        setDetailText(detailText);
        setDetailOnClickListener(null);
        setTitleText(null);
        setButton(btnText, btnListener);
    }


    /**
     * The icon is always the empty image here, and the panel's own visibility is left as it is.
     */
    public void show(String btnText, OnClickListener btnListener) {
        setLoadingShowing(false);
        setTitleImageView(true, true);
        setButton(btnText, btnListener);
        setTitleText(null);
        setDetailText(null);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Every part is reset, and the shimmer is stopped, so the next show variant starts from a
     * blank state.
     */
    public void hide() {
        setVisibility(GONE);
        setLoadingShowing(false);
        setTitleImageView(false, false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isLoading() {
        return mLoadingView.getVisibility() == VISIBLE;
    }

    public void setLoadingShowing(boolean isLoading) {
        // Visibility and animation are switched together, so the shimmer does not keep running
        // while hidden.
        mLoadingView.setVisibility(isLoading ? VISIBLE : GONE);
        if (isLoading) {
            mLoadingView.startShimmer();
        } else {
            mLoadingView.stopShimmer();
        }
    }

    public void setTitleImageViewResId(int resId) {
        // Ids of zero or below are ignored, so the icon keeps its previous image.
        if (resId > 0) {
            mTitleSrc.setImageResource(resId);
        }
    }

    public void setTitleImageView(boolean showIcon, boolean isEmpty) {
        mTitleSrc.setVisibility(showIcon ? VISIBLE : GONE);
        if (showIcon) {
            if (isEmpty) {
                setTitleImageViewResId(emptySrcId);
            } else {
                setTitleImageViewResId(errorSrcId);
            }
        }
    }

    public void setTitleEmptySrcResId(int resId) {
        emptySrcId = resId;
    }

    public void setTitleErrorSrcResId(int resId) {
        errorSrcId = resId;
    }

    public void setTitleText(String titleText) {
        mTitleTextView.setText(titleText);
        // Only null hides the title; an empty string keeps it visible as an empty line.
        mTitleTextView.setVisibility(titleText != null ? VISIBLE : GONE);
    }

    public void setDetailText(String detailText) {
        mDetailTextView.setText(detailText);
        mDetailTextView.setVisibility(detailText != null ? VISIBLE : GONE);
    }

    public void setDetailOnClickListener(OnClickListener onClickListener) {
        // When the detail is hidden, nothing is attached and any earlier listener stays on the
        // view.
        if (mDetailTextView.getVisibility() == VISIBLE) {
            mDetailTextView.setOnClickListener(onClickListener);
        }
    }

    public void setTitleColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    public void setDetailColor(int color) {
        mDetailTextView.setTextColor(color);
    }

    public void setButton(String buttonText, OnClickListener clickListener) {
        mButton.setText(buttonText);
        // The listener is set even when the button is hidden, so passing null clears the previous
        // one.
        mButton.setVisibility(buttonText != null ? VISIBLE : GONE);
        mButton.setOnClickListener(clickListener);
    }


}
