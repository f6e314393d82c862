/*
 * A placeholder view that covers a page while it loads, fails or has nothing to show. The
 * constructor inflates one child layout and keeps references to its picture, message text, refresh
 * text and progress switcher. showState switches on an integer state code: it shows or hides those
 * children, sets the text and picture, and records errorState and clickEnabled. Taps on the view
 * or its picture reach onClick, which forwards them to layoutClickListener only while clickEnabled
 * is true. The setVisibility override records HIDE_LAYOUT whenever the view goes GONE, so
 * getErrorState follows visibility too.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.view.SimpleViewSwitcher;
import com.linecorp.apng.ApngDrawable;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.ResourceUtil;

public class EmptyLayout extends LinearLayout implements View.OnClickListener{
    /**
     * Kept for the getDrawable, getColor and asset calls in showState, and for the screen width
     * lookup in initView.
     */
    public final Context context;
    /**
     * Gate checked by onClick; showState sets it per state, true for the empty and error states
     * and false for NETWORK_LOADING, INIT, GIF_LOAD and NO_DATA_LOAD_ERROR.
     */
    public boolean clickEnabled = true;
    /**
     * Static, so it is shared by every instance and read only inside initView; a value set after a
     * view is built has no effect on that view, only on views built later.
     */
    public static String errorTextColor;
    public static final int HIDE_LAYOUT = 4;


    /**
     * 没有网络
     */
    public static final int NETWORK_ERROR = 1;
    /**
     * 加载中
     */
    public static final int NETWORK_LOADING = 2;

    /**
     * 加载失败
     */
    public static final int LOAD_ERROR = 3;

    /**
     * 没有数据
     */
    public static final int NODATA = 9;

    /**
     * 加载成功  没有数据
     */
    public static final int NODATA_ENABLE_CLICK = 10;

    /**
     * 加载 搜索空白
     */
    public static final int NO_Search_DATA = 17;

    /**
     * 没搜索到
     */
    public static final int NO_SEARCH = 7;





    /**
     * 没有关注
     */
    public static final int NO_FOLLOW = 11;

    /**
     * 没有直播
     */
    public static final int NO_LIVE = 12;

    /**
     * 视频没有内容
     */
    public static final int VIDEO_NO_DATA = 13;
    /**
     * 没有收藏
     */
    public static final int NO_COLLECTION = 14;

    /**
     * 消息空白
     */
    public static final int NO_MESSAGE = 15;

    /**
     * 直播无数据
     */
    public static final int NO_LIVE_DATA = 16;

    /**
     * 活动相关内容空白
     */
    public static final int NO_ACTIVITY_DATA = 22;


    /**
     * 提示输入感兴趣的内容
     */
    public static final int NO_DATA_LOAD_ERROR = 18;

    /**
     * 直播评论无数据
     */
    public static final int LIVE_NO_COMMENT = 19;
    /**
     * 视频评论无数据
     */
    public static final int VIDEO_NO_COMMENT = 20;

    /**
     * 礼物排行榜空白
     */
    public static final int NO_GIFT_RANK = 21;

    /**
     * 初始化状态
     */
    public static final int INIT = 24;

    /**
     * 夜间大图模式的空态
     */
    public static final int NO_DATA_NIGHT = 23;

    /**
     * APNG 动画加载
     */
    public static final int GIF_LOAD = 25;

    /**
     * 当前状态
     */
    public int errorState ;
    /**
     * Root of the inflated content; initView forces its width to the screen width, and getRoot
     * returns it.
     */
    public LinearLayout errorLayout;

    /**
     * -1 means "use the state's own picture"; only the NODATA, NO_DATA_NIGHT and NO_ACTIVITY_DATA
     * cases read it.
     */
    public int imgBg = -1;

    /**
     * Receives the clicked view (this layout or errorImage) from onClick; it may be null, in which
     * case clicks do nothing.
     */
    public View.OnClickListener layoutClickListener;
    public ImageView errorImage;
    public TextView errorText;
    public TextView refreshText;
    /**
     * Holds only the loading indicator added in initView and is made visible only by
     * NETWORK_LOADING.
     */
    public SimpleViewSwitcher progressSwitcher;

    /**
     * context is assigned before initView because initView passes it to
     * DeviceUtils.getScreenWidth.
     */
    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor used for XML inflation; like the other one, it stores context first and then
     * builds the children.
     */
    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Runs once per instance from a constructor; the fields it fills must be set before any
     * showState call, which dereferences them without null checks.
     */
    public final void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view,this,false);
        errorImage = layout.findViewById(R.id.img_error_layout);
        errorText = layout.findViewById(R.id.tv_error_layout);
        refreshText = layout.findViewById(R.id.tv_follow);
        refreshText = layout.findViewById(R.id.tv_refresh_layout);
        // The color is applied only when the shared errorTextColor is non-empty; the cast below
        // requires the refresh text's background to be a GradientDrawable, and the stroke is 0.5dp
        // wide in the same color.
        if (!TextUtils.isEmpty(errorTextColor)){
            refreshText.setTextColor(ResourceUtil.parseColor(errorTextColor));
            GradientDrawable gradientDrawable = (GradientDrawable) refreshText.getBackground();
            gradientDrawable.setStroke(DisplayUtil.dpToPx(0.5f), ResourceUtil.parseColor(errorTextColor));
        }
        progressSwitcher = layout.findViewById(R.id.animProgress);
        // Clears whatever the switcher holds from XML so the single indicator added below is its
        // only child.
        progressSwitcher.removeAllViews();
        ViewGroup progressView = progressSwitcher;
        // Inflated with a null parent; the indicator gets its layout params when addView attaches
        // it to the switcher.
        AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) LayoutInflater.from(getContext()).inflate(R.layout.common_layout_indicator_view, null);
        avLoadingIndicatorView.setIndicatorId(23);
        avLoadingIndicatorView.setIndicatorColor(Color.parseColor("#888888"));
        progressView.addView(avLoadingIndicatorView);

        // Both the whole view and the picture route taps to onClick, so a tap on either is gated
        // the same way.
        setOnClickListener(this);
        errorImage.setOnClickListener(this);
        errorLayout = layout.findViewById(R.id.layout_error);
        // Sets the width on the existing params before addView, so the content spans the full
        // screen width whatever the XML says.
        errorLayout.getLayoutParams().width = DeviceUtils.getScreenWidth(context);
        addView(layout);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View v) {
        // While clickEnabled is false (loading, INIT, GIF_LOAD, NO_DATA_LOAD_ERROR), taps are
        // dropped before they reach the listener.
        if (!clickEnabled) return;

        if (layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    /**
     * setVisibility(GONE) also records HIDE_LAYOUT, so the state ends up HIDE_LAYOUT either way.
     */
    public final void hide() {
        errorState = HIDE_LAYOUT;
        setVisibility(View.GONE);
    }

    public void setErrorType(int error) {
       // A null content makes every case that reads content fall back to its default string
       // resource.
       showState(error,null);
    }

    /** The state with its own text (null or empty: the state's default). */
    public void setErrorType(int error, String content) {
        showState(error, content);
    }

    /**
     * Each case sets the whole visible configuration of the children, so the result does not
     * depend on the previous state, except for the text color, refresh-text styling and errorState
     * noted below; an unknown code hits default and changes nothing.
     */
    public final void showState(int error, String content) {
        switch (error) {
            // Decodes gif_load.png from assets as an APNG, loops it Integer.MAX_VALUE times,
            // starts it and uses it as the picture's background; with text, refresh and spinner
            // hidden, only the animation shows.
            case GIF_LOAD:
                errorState = GIF_LOAD;
                setVisibility(VISIBLE);
                progressSwitcher.setVisibility(GONE);
                errorImage.setVisibility(VISIBLE);
                try {
                    ApngDrawable drawable = ApngDrawable.Companion.decode(context.getAssets().open("gif_load.png"));
                    drawable.setLoopCount(Integer.MAX_VALUE);
                    drawable.start();
                    errorImage.setBackground(drawable);
                } catch (Exception e) {
                    // If opening or decoding the asset throws, the background is cleared so the
                    // previous state's picture does not stay on screen.
                    errorImage.setBackground(null);
                }
                refreshText.setVisibility(GONE);
                errorText.setVisibility(GONE);
                clickEnabled = false;
                break;
            // The picture stays VISIBLE but with no background, so it keeps its space in the
            // layout while showing nothing.
            case INIT:
                setVisibility(VISIBLE);
                errorState = INIT;
                progressSwitcher.setVisibility(GONE);
                errorImage.setVisibility(VISIBLE);
                errorImage.setBackground(null);
                refreshText.setVisibility(GONE);
                errorText.setVisibility(GONE);
                clickEnabled = false;
                break;
            case NODATA_ENABLE_CLICK:
                errorState = NODATA_ENABLE_CLICK;
                setVisibility(VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_chat) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_chat));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;

            // Records NO_LIVE_DATA rather than its own code and ignores content, always showing
            // error_no_media_comment.
            case LIVE_NO_COMMENT:
                errorState = NO_LIVE_DATA;
                setVisibility(VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(getResources()
                        .getString(R.string.error_no_media_comment));
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_chat));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            // Records NODATA_ENABLE_CLICK and uses the same default text, but shows
            // ic_no_data_comment instead of ic_no_chat.
            case VIDEO_NO_COMMENT:
                errorState = NODATA_ENABLE_CLICK;
                setVisibility(VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_chat) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data_comment));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            case NETWORK_ERROR:
                errorState = NETWORK_ERROR;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources().getString(R.string.error_network) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_net_error));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            case NODATA:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_nodata) : content);
                // Example: after setImgBg(R.drawable.ic_no_msg), NODATA shows ic_no_msg instead of
                // ic_no_data until setImgBg(-1) is called.
                if (imgBg==-1){
                    errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data));
                }else {
                    errorImage.setBackground(context.getDrawable(imgBg));
                }
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;

                break;
            // Records NODATA; the night color set on errorText is not reset by any other case, so
            // later states keep that text color.
            case NO_DATA_NIGHT:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_nodata) : content);
                errorText.setTextColor(context.getColor(R.color.color_dd));
                if (imgBg==-1){
                    errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data_night));
                }else {
                    errorImage.setBackground(context.getDrawable(imgBg));
                }
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            // Records NODATA and reuses refreshText as a small caption; the removed background,
            // 12sp size and zero top margin persist, so a later LOAD_ERROR shows refreshText with
            // this styling.
            case NO_ACTIVITY_DATA:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_nodata) : content);
                if (imgBg==-1){
                    errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data));
                }else {
                    errorImage.setBackground(context.getDrawable(imgBg));
                }
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(VISIBLE);
                refreshText.setText(R.string.need_activity_material);
                refreshText.setBackground(null);
                refreshText.setTextColor(context.getColor(R.color.theme_second_text_color));
                refreshText.setTextSize(12);
                // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast requires
                // refreshText's parent in the XML to be a LinearLayout; setLayoutParams is called
                // again so the changed margin triggers a new layout.
                LayoutParams layoutParams = (LayoutParams) refreshText.getLayoutParams();
                layoutParams.topMargin = 0;
                refreshText.setLayoutParams(layoutParams);

                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;

                break;
            case VIDEO_NO_DATA:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_nodata) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;

                break;
            // Shows the search picture with a prompt and disables clicks, so tapping this state
            // does nothing.
            case NO_DATA_LOAD_ERROR:
                errorState = NO_DATA_LOAD_ERROR;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.input_your_interest_content) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_search));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = false;

                break;
            case NO_SEARCH:
                errorState = NO_SEARCH;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_search_no) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_search_data));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;




            // This case and NO_LIVE below use fixed strings, ignore content and do not assign
            // errorState, so getErrorState keeps the previous code.
            case NO_FOLLOW:
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(getResources()
                        .getString(R.string.error_follow));
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_follow));
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                errorImage.setVisibility(VISIBLE);

                clickEnabled = true;

                break;

            case NO_LIVE:
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(getResources()
                        .getString(R.string.error_no_live));
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data));
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                errorImage.setVisibility(VISIBLE);

                clickEnabled = true;

                break;


            // Shows the spinner and hides the picture and refresh text; errorText gets the loading
            // text, but its visibility is not changed here and stays as the previous state left
            // it.
            case NETWORK_LOADING:
                setVisibility(View.VISIBLE);
                errorState = NETWORK_LOADING;
                progressSwitcher.setVisibility(VISIBLE);
                errorImage.setVisibility(GONE);
                refreshText.setVisibility(GONE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources().getString(R.string.error_view_loading) : content);
                clickEnabled = false;
                break;
            // One of only two states that show refreshText, here with the styling it currently
            // has.
            case LOAD_ERROR:
                errorState = LOAD_ERROR;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources().getString(R.string.error_request) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_load_error));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(VISIBLE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            case NO_LIVE_DATA:
                errorState = NO_LIVE_DATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_no_live_data) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_data));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            // Ignores content and always shows live_gift_no_rank.
            case NO_GIFT_RANK:
                errorState = NO_GIFT_RANK;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(getResources()
                        .getString(R.string.live_gift_no_rank));
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_gift_rank));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            // This case and NO_MESSAGE below record NODATA, so callers of getErrorState cannot
            // tell them apart from plain NODATA.
            case NO_COLLECTION:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_no_collection) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_collection));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;

            case NO_MESSAGE:
                errorState = NODATA;
                setVisibility(View.VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_no_msg) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_msg));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;




            // Same display as NO_SEARCH, but records its own code NO_Search_DATA.
            case NO_Search_DATA:
                errorState = NO_Search_DATA;
                setVisibility(VISIBLE);
                errorText.setVisibility(VISIBLE);
                errorText.setText(TextUtils.isEmpty(content) ? getResources()
                        .getString(R.string.error_search_no) : content);
                errorImage.setBackground(context.getDrawable(R.drawable.ic_no_search_data));
                errorImage.setVisibility(VISIBLE);
                refreshText.setVisibility(GONE);
                progressSwitcher.setVisibility(GONE);
                clickEnabled = true;
                break;
            // Only hides the view; clickEnabled and the children stay as they were, and
            // setVisibility records HIDE_LAYOUT.
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }

    /**
     * Any GONE, whether from hide, HIDE_LAYOUT or an outside caller, records HIDE_LAYOUT; VISIBLE
     * and INVISIBLE leave errorState unchanged.
     */
    @Override
    public void setVisibility(int visibility) {

        if (visibility == View.GONE) {
            errorState = HIDE_LAYOUT;
        }
        super.setVisibility(visibility);
    }

    /**
     * Returns the code recorded by showState or setVisibility; several display states map to one
     * recorded code, such as NODATA for NO_COLLECTION, NO_MESSAGE, VIDEO_NO_DATA, NO_ACTIVITY_DATA
     * and NO_DATA_NIGHT.
     */
    public int getErrorState() {
        return errorState;
    }

    /**
     * Replaces the current text without changing its visibility; the next showState call for a
     * state that sets text overwrites it.
     */
    public void setErrorMessage(String msg) {
        errorText.setText(msg);
    }

    /**
     * Sets the ImageView's source, which is separate from the background that showState replaces;
     * showState never clears this source.
     */
    public void setErrorImag(int imgResource) {
        errorImage.setImageResource(imgResource);
    }

    public ImageView getImg() {
        return errorImage;
    }

    /**
     * Returns the inflated content root, not this layout itself.
     */
    public View getRoot() {
        return errorLayout;
    }

    public void setNoDataContent(String noDataContent) {
    }

    /**
     * Takes a drawable resource id or -1 and is read on the next showState call, so a state
     * already on screen does not change until it is shown again.
     */
    public void setImgBg(int bg){
        this.imgBg = bg;
    }

    /** The no-data picture (same as setImgBg). */
    public void setDrawableNoData(int drawableRes) {
        setImgBg(drawableRes);
    }


}
