/*
 * Shows text collapsed to a set number of lines, ending in "..." and a clickable unfold label, and
 * can add a fold label when expanded. Topic names from topicList are appended as "#name" and drawn
 * colored and clickable. setText records the caller's text in fullText and clears needRefresh. The
 * next onDraw rebuilds the display string, measures candidates with buildLayout, and calls setText
 * again with a spanned result; updatingText is set during that call so fullText survives. Once
 * drawn, needRefresh stays set so later draws reuse that text, while onMeasure trims the height to
 * the folded lines and toggleFold flips the state and forces a rebuild.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.util.ArrayList;
import java.util.List;

public class FolderTextView extends AppCompatTextView {
    /**
     * 开合状态颜色
     */
    public int tailColor;
    /**
     * 折叠时标签文本
     */
    public String foldText;
    /**
     * 展开时标签文本
     */
    public String unFoldText;
    /**
     * 折叠时保留行数
     */
    public int foldLine;
    /**
     * When true, the expanded text gets foldText appended as a clickable label; when false,
     * expanding is one-way.
     */
    public boolean canFoldAgain = false;
    /**
     * Current state: false shows the truncated text with the unfold label, true shows the full
     * text.
     */
    public boolean unfolded = false;
    /**
     * 原始完整文本
     */
    public String fullText;
    /**
     * 为false时在onDraw中重新计算显示文本
     */
    public boolean needRefresh = false;
    /**
     * 标识是否正在更新文本内容，避免递归调用
     */
    public boolean updatingText = false;
    /**
     * When set, label clicks go here instead of calling toggleFold, so the caller decides what
     * opening means.
     */
    public OnClickOpen onClickOpen;
    /**
     * 是否始终显示展开标签
     */
    public boolean alwaysShowUnFold = false;
    /**
     * 是否去掉连续回车
     */
    public boolean removeLineBreak = false;
    /**
     * Mirrors the values passed to setLineSpacing so the StaticLayouts from buildLayout break
     * lines the same way as the view's own layout.
     */
    public float lineSpacingMult = 1.0f;
    public float lineSpacingExtra = 0.0f;
    /**
     * 话题列表，用于话题高亮显示
     */
    public List<TopicInfo> topicList = new ArrayList<>();
    /**
     * 话题点击监听器
     */
    public OnTopicClickListener topicClickListener;
    private static final int DEF_COLOR = android.graphics.Color.parseColor("#e02717");
    /**
     * One shared span placed on the fold/unfold label in every rebuilt string; its look is read
     * from the fields on each draw, so changing tailColor shows on the next redraw.
     */
    public final ClickableSpan toggleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (onClickOpen != null) {
                onClickOpen.onOpenClicked();
            } else {
                toggleFold();
            }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(tailColor);
            ds.setFakeBoldText(tailBold);
            // A tailTextSize of 0, the attribute default, means the label keeps the view's own
            // text size.
            ds.setTextSize(tailTextSize > 0 ? tailTextSize : getTextSize());
            // Clearing the highlight color stops a colored background from flashing on the label
            // while it is pressed.
            setHighlightColor(Color.TRANSPARENT);
        }
    };

    /**
     * 话题信息类
     */
    public static class TopicInfo {
        public String topicName;  // 话题名称
        public String topicId;    // 话题ID
    }
    
    /**
     * 话题点击回调接口
     */
    public interface OnTopicClickListener {
        void onTopicClick(String topicId, String topicName);
    }
    
    /**
     * 设置话题列表
     */
    public void setTopicList(List<TopicInfo> topics) {
        // A null argument becomes an empty list; any other list is kept by reference, so later
        // changes to it show at the next rebuild.
        this.topicList = topics != null ? topics : new ArrayList<>();
        // 强制重新绘制
        needRefresh = false;
        invalidate();
    }
    
    /**
     * 设置话题点击监听器
     */
    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.topicClickListener = listener;
    }
    
    /**
     * 高亮话题文本
     * @param text 原始文本
     * @param toggleStart 切换标签开始位置
     * @param toggleEnd 切换标签结束位置
     * @return 高亮后的SpannableString
     */
    public final SpannableString highlightTopics(String text, int toggleStart, int toggleEnd, boolean shouldAddToggleSpan, boolean matchOnDot) {
        // Builds spans over a plain string: each topic gets a color span and a click span over its
        // "#name" text, then the shared toggleSpan goes over [toggleStart, toggleEnd) when asked.
        // Passing -1, -1 with shouldAddToggleSpan false gives topic spans only.
        SpannableString spannableString = new SpannableString(text);
        
        // 如果有话题列表，遍历所有话题并高亮
        if (topicList != null && !topicList.isEmpty()) {
            for (TopicInfo topicInfo : topicList) {
                // Null entries and blank names are skipped here, matching the skip in onDraw where
                // the " #name" suffixes are built.
                if (topicInfo == null || TextUtils.isEmpty(topicInfo.topicName)) {
                    continue;
                }
                
                String topicName = topicInfo.topicName;
                String topicKey = "#" + topicName;
                int startIndex = text.indexOf(topicKey);
                
                // 折叠文本中未找到话题时再次查找，并限制结束位置不超过文本长度
                if (startIndex == -1 && matchOnDot) {
                    String topicKey2 = android.text.TextUtils.concat("#", topicName).toString();
                    int startIndex2 = text.indexOf(topicKey2);
                    if (startIndex2 != -1) {
                        int endIndex2 = Math.min(startIndex2 + topicKey2.length(), text.length());
                        if (startIndex2 >= 0 && endIndex2 <= spannableString.length() && startIndex2 < endIndex2) {
                            String topicId = topicInfo.topicId;
                            spannableString.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#FFFF9E97")), 
                                    startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new android.text.style.ClickableSpan() {
                                @Override
                                public void onClick(android.view.View widget) {
                                    if (topicClickListener != null) {
                                        topicClickListener.onTopicClick(topicId, topicName);
                                    }
                                }
                                
                                @Override
                                public void updateDrawState(android.text.TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                    ds.setColor(android.graphics.Color.parseColor("#FFFF9E97"));
                                }
                            }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    continue;
                }
                
                // indexOf finds only the first "#name", so if the body text already holds "#news"
                // before the appended " #news", the earlier occurrence is the one styled.
                if (startIndex != -1) {
                    int endIndex = startIndex + topicKey.length();
                    // 确保索引在有效范围内
                    if (startIndex >= 0 && endIndex <= spannableString.length() && startIndex < endIndex) {
                        // 设置话题文本颜色 #FFFF9E97
                        int topicColor = android.graphics.Color.parseColor("#FFFF9E97");
                        spannableString.setSpan(new ForegroundColorSpan(topicColor), 
                                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        
                        // 添加点击事件 - 使用当前话题的信息
                        String currentTopicId = topicInfo.topicId;
                        // The click span's updateDrawState sets the same color and drops the
                        // underline, so the link looks like the color span rather than a default
                        // link.
                        spannableString.setSpan(new android.text.style.ClickableSpan() {
                            @Override
                            public void onClick(android.view.View widget) {
                                if (topicClickListener != null) {
                                    topicClickListener.onTopicClick(currentTopicId, topicName);
                                }
                            }

                            @Override
                            public void updateDrawState(android.text.TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(android.graphics.Color.parseColor("#FFFF9E97"));
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        
        // 在话题高亮之后添加"展开"/"收起"标签的ClickableSpan
        if (shouldAddToggleSpan && toggleStart >= 0 && toggleEnd > toggleStart) {
            // The toggle span is set after the topic spans, so on overlapping ranges a click finds
            // both span kinds.
            spannableString.setSpan(toggleSpan, toggleStart, toggleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return spannableString;
    }
    /**
     * Read once from attributes; tailTextSize is in pixels and 0 means no override.
     */
    public final boolean tailBold;
    public final int tailTextSize;

    public FolderTextView(Context context) {
        this(context, null);
    }
    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults: fold text "收起", unfold text "展开", two fold lines, no bold, size 0
        // and no fold-again or newline removal.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
        foldText = attributes.getString(R.styleable.FolderTextView_foldText);
        if (foldText == null) {
            foldText = "收起";
        }
        unFoldText = attributes.getString(R.styleable.FolderTextView_unFoldText);
        if (unFoldText == null) {
            unFoldText = "展开";
        }
        foldLine = attributes.getInt(R.styleable.FolderTextView_foldLine, 2);
        // Values below 1 are rejected because onMeasure and computeFoldText read the end of line
        // foldLine - 1.
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        // The default label color follows the app theme: theme code 0 picks the blue color
        // resource, anything else the red one.
        int defTailColor = getContext().getColor(AppThemeInstance.getInstance().getThemeColorCode() == 0 ? R.color.color_theme_blue : R.color.color_theme_red);
        tailColor = attributes.getColor(R.styleable.FolderTextView_tailTextColor, defTailColor);
        tailBold = attributes.getBoolean(R.styleable.FolderTextView_tailTextBold, false);
        tailTextSize = attributes.getDimensionPixelSize(R.styleable.FolderTextView_tailTextSize, 0);
        canFoldAgain = attributes.getBoolean(R.styleable.FolderTextView_canFoldAgain, false);
        removeLineBreak = attributes.getBoolean(R.styleable.FolderTextView_removeLineBreak, false);
        attributes.recycle();
    }

    public final int compareFoldLine(int index, String originText) {
        // Tests cutting the text at index: the candidate is the first index characters plus "..."
        // and the unfold label.
        String unfoldText = originText.substring(0, index) + "..." + unFoldText;
        // 获取折叠文字占据的行数
        Layout mLayout = buildLayout(unfoldText);
        // 获取折叠文字 + 一个测量文字占据的行数
        Layout mLayoutAddOne = buildLayout(unfoldText + "A");
        int i = mLayout.getLineCount();
        int j = mLayoutAddOne.getLineCount();
        // With foldLine 2: 2 lines that grow to 3 with one more character return 0 (exact fit); 3
        // or more lines return 1 (too long); 1 line, or 2 lines that stay 2, return -1 (room
        // left).
        if (i == getFoldLine() && j == getFoldLine() + 1) {
            return 0;
        } else if (i > getFoldLine()) {
            return 1;
        } else {
            return -1;
        }
    }

    public final String computeFoldText(String originText) {
        // Binary search over cut positions 0 to length - 1, guided by compareFoldLine; e.g. for
        // 101 characters the first probe is index 50, and a result of 1 moves the range to 0..49
        // with the next probe at 24.
        int start = 0;
        int end = originText.length() - 1;
        int middle = end / 2;
        int result = compareFoldLine(middle, originText);
        // 二分查找刚好占满折叠行数的截断位置
        while (0 != result && end > start) {
            if (result > 0) {
                end = middle - 1;
            } else if (result < 0) {
                start = middle + 1;
            }
            middle = (start + end) / 2;
            result = compareFoldLine(middle, originText);
        }
        if (0 == result) {
            // Uses the same prefix + "..." + label string that compareFoldLine approved.
            return originText.substring(0, middle) + "..." + unFoldText;
        } else {
            // No exact fit found: lay out the whole text with the suffix to see whether it fits as
            // is.
            String beforeAdjust = originText + "..." + unFoldText;
            Layout mLayout = buildLayout(beforeAdjust);
            if (mLayout.getLineCount() > getFoldLine()) {
                // Character offset where the last allowed line ends; everything after it is cut
                // before retrying.
                int lastLineEnd = mLayout.getLineEnd(getFoldLine() - 1);
                int endIndex = originText.length() < lastLineEnd ? originText.length() : lastLineEnd;
                // With at most one character left there is nothing worth keeping, so only the
                // suffix is returned.
                if (endIndex <= 1) {
                    return "..." + unFoldText;
                }
                // Recurses on a string strictly shorter than originText, since endIndex never
                // exceeds its length, so the recursion ends.
                return computeFoldText(originText.substring(0, endIndex - 1));
            }
            // The whole text plus suffix already fits within foldLine lines.
            return beforeAdjust;
        }
    }

    public final void toggleFold() {
        unfolded = !unfolded;
        // Clearing needRefresh makes the next onDraw recompute the text for the new state;
        // invalidate schedules that draw.
        needRefresh = false;
        super.invalidate();
    }

    public final StaticLayout buildLayout(String text) {
        // Falls back from the laid-out width to the measured width, and finally to at least 1, so
        // StaticLayout never gets a zero or negative width before the view has been laid out.
        int widthConstraint = getWidth() - getPaddingLeft() - getPaddingRight();
        if (widthConstraint <= 0) {
            widthConstraint = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        }
        if (widthConstraint <= 0) {
            widthConstraint = Math.max(1, getMeasuredWidth());
        }
        // includepad is true, matching the TextView default, so line counts and heights agree with
        // what the view draws.
        return new StaticLayout(text, getPaint(), widthConstraint, Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, lineSpacingExtra, true);
    }
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // External calls always replace fullText; the call made from onDraw has updatingText set
        // and leaves fullText alone, unless fullText is still empty.
        if (TextUtils.isEmpty(fullText) || !updatingText) {
            needRefresh = false;
            // A null text is stored as an empty string so the string work in onDraw never sees
            // null.
            fullText = text == null ? "" : String.valueOf(text);
        }
        super.setText(text, type);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When folded and the normal layout has more than foldLine lines, the height is cut to a
        // layout of just the text up to the end of line foldLine plus vertical padding; the width
        // stays as measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!unfolded) {
            Layout mLayout = getLayout();
            if (getFoldLine() < mLayout.getLineCount()) {
                int lastLineEnd = mLayout.getLineEnd(getFoldLine() - 1);
                if (lastLineEnd > 0) {
                    // Only the plain characters are kept for this measurement; spans do not change
                    // the layout built from them.
                    SpannableStringBuilder cutText = new SpannableStringBuilder(getText().subSequence(0, lastLineEnd));
                    String foldText = String.valueOf(cutText);
                    Layout foldLayout = buildLayout(foldText);
                    int measuredWidth = getMeasuredWidth();
                    int measureHeight = foldLayout.getHeight() + getPaddingTop() + getPaddingBottom();
                    setMeasuredDimension(measuredWidth, measureHeight);
                }
            }
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // Rebuilds only after setText, toggleFold or setTopicList cleared needRefresh; otherwise
        // the text set earlier is just drawn.
        if (!needRefresh) {
            String text = fullText;
            
            // 如果有话题列表，将话题文本追加到显示文本末尾
            if (topicList != null && !topicList.isEmpty()) {
                // Each valid topic adds " #name", so fullText "Hi" with topics a and b becomes "Hi
                // #a #b".
                StringBuilder textWithTopics = new StringBuilder(text);
                for (TopicInfo topicInfo : topicList) {
                    if (topicInfo != null && !TextUtils.isEmpty(topicInfo.topicName)) {
                        textWithTopics.append(" #").append(topicInfo.topicName);
                    }
                }
                text = textWithTopics.toString();
            }
            
            // 如果去掉连续回车的功能是开启的，替换字符串中的连续回车
            if (removeLineBreak && !TextUtils.isEmpty(text)) {
                // A single non-overlapping pass: "\n\n" becomes "\n", and "\n\n\n" becomes "\n\n".
                text = text.replace("\n\n", "\n");
            }
            // 计算尾标签展示布局
            Layout mLayout = buildLayout(text + unFoldText);
            // With alwaysShowUnFold, text that fits together with the label keeps the label
            // visible even though nothing is cut.
            if (alwaysShowUnFold && mLayout.getLineCount() <= getFoldLine()) {
                SpannableStringBuilder modifyText = new SpannableStringBuilder();
                modifyText.append(text).append(unFoldText);
                // The label is the last unFoldText.length() characters, which is the range
                // toggleSpan covers.
                int start = modifyText.length() - unFoldText.length();
                int end = modifyText.length();
                SpannableString spannableString = highlightTopics(modifyText.toString(), start, end, true, false);
                // Set before setText so the overridden setText keeps fullText as the caller's
                // original text.
                updatingText = true;
                setText(spannableString);
                // LinkMovementMethod is what routes taps to the ClickableSpans.
                setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // 判断如果没有超过指定行数，就不进行缩回展开逻辑
                Layout mLayoutOlg = buildLayout(text);
                // Text within foldLine lines shows as is, with topic spans but no label.
                if (mLayoutOlg.getLineCount() <= getFoldLine()) {
                    SpannableString spannableString = highlightTopics(text, -1, -1, false, false);
                    updatingText = true;
                    setText(spannableString);
                    setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    SpannableString spannableString;
                    if (unfolded) {
                        // Without canFoldAgain the expanded view has no label, so it cannot be
                        // collapsed from here.
                        if (!canFoldAgain) {
                            spannableString = highlightTopics(text, -1, -1, false, false);
                        } else {
                            StringBuilder currentStringBuilder = new StringBuilder();
                            currentStringBuilder.append(text);
                            currentStringBuilder.append(foldText);
                            // The fold label is the final foldText.length() characters of the
                            // string.
                            int start = currentStringBuilder.length() - foldText.length();
                            int end = currentStringBuilder.length();
                            spannableString = highlightTopics(String.valueOf(currentStringBuilder), start, end, true, false);
                        }
                    } else {
                        if (removeLineBreak && !TextUtils.isEmpty(text)) {
                            // In the folded view every newline is removed, so the cut text packs
                            // into the allowed lines.
                            text = text.replace("\n", "");
                        }
                        String newText = computeFoldText(text);
                        // computeFoldText always ends its result with unFoldText, so the label
                        // range is its last unFoldText.length() characters.
                        int start = newText.length() - unFoldText.length();
                        int end = newText.length();
                        spannableString = highlightTopics(newText, start, end, true, true);
                    }
                    updatingText = true;
                    setText(spannableString);
                    setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        super.onDraw(canvas);
        // Setting needRefresh here keeps the redraw caused by the setText above from rebuilding
        // the text again.
        needRefresh = true;
        // Reset so the next external setText replaces fullText.
        updatingText = false;
    }
    public void setCanFoldAgain(boolean canFoldAgain) {
        this.canFoldAgain = canFoldAgain;
        // Only invalidates; the label follows this flag once a later setText, toggleFold or
        // setTopicList clears needRefresh.
        super.invalidate();
    }
    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        super.invalidate();
    }
    public void setUnFoldText(String unFoldText) {
        this.unFoldText = unFoldText;
        // Used by the next rebuild, which needs needRefresh cleared first by setText, toggleFold
        // or setTopicList.
        super.invalidate();
    }
    public int getFoldLine() {
        return foldLine;
    }

    public void setFoldText(String foldText) {
        this.foldText = foldText;
        super.invalidate();
    }
    public void setOnClickOpen(OnClickOpen open) {
        this.onClickOpen = open;
    }
    public void setAlawysShowUnFold(boolean alawysShowUnFold) {
        // Takes effect at the next rebuild, since nothing here clears needRefresh or invalidates.
        alwaysShowUnFold = alawysShowUnFold;
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        // Stored before calling super so buildLayout measures with the same spacing as the view's
        // own layout.
        lineSpacingExtra = add;
        lineSpacingMult = mult;
        super.setLineSpacing(add, mult);
    }

    public String getFoldText() {
        return foldText;
    }
    public String getUnFoldText() {
        return unFoldText;
    }

    public int getTailColor() {
        return tailColor;
    }
    public void setFoldLine(int foldLine) {
        // Unlike the constructor, no lower bound is checked here; it must stay at least 1 because
        // onMeasure reads the end of line foldLine - 1.
        this.foldLine = foldLine;
        super.invalidate();
    }
    public String getFullText() {
        return fullText;
    }
    public OnClickOpen getOnClickOpen() {
        return onClickOpen;
    }
    public interface OnClickOpen {
        void onOpenClicked();
    }
}
