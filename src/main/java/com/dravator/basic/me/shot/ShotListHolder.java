/*
 * Binds one shot item to a list row: its title, relative creation date, visit count, state label
 * and image grid. When the adapter carries a search tag, the title becomes a span string in which
 * every literal occurrence of the tag is colored with the theme accent color. The tag is
 * regex-escaped first so that punctuation in it matches literally. The grid shows only when the
 * first attached file has type 1.
 */
package com.dravator.basic.me.shot;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.adapter.NineGridViewClickAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.BgtListFont;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstListAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShotListHolder<T> extends RecyclerViewHolder<BurstListAdapter, XYBaseViewHolder, T> {
    public ShotListHolder(BurstListAdapter adapter) {
        super(adapter);
    }

    /**
     * Puts a backslash before every regex metacharacter in the keyword, and returns null or empty
     * input unchanged. The backslash comes first in the array so that backslashes added for later
     * characters are not escaped again: "a.b" becomes "a\.b" rather than "a\\.b".
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String str : fbsArr) {
                if (keyword.contains(str)) {
                    keyword = keyword.replace(str, "\\" + str);
                }
            }
        }
        return keyword;
    }

    public static SpannableString matcherSearchTitle(int linkHighlightColor, String content, String tag) {
        SpannableString titleSp = new SpannableString(content);
        tag = escapeExprSpecialWord(tag);
        // The content is escaped the same way so that the contains check compares like with like,
        // while the pattern itself still runs against the unescaped text.
        String keywords = escapeExprSpecialWord(content);
        if (!TextUtils.isEmpty(keywords) && !TextUtils.isEmpty(tag) && keywords.contains(tag)) {
            try {
                // The escaped tag compiles to a literal pattern: the tag "(north)" becomes
                // "\(north\)", which in the content "road (north)" matches from position 5 to 12.
                final Pattern patternContent = Pattern.compile(tag);
                final Matcher matcherContent = patternContent.matcher(titleSp);
                //循环搜索，将结果Spannable并集
                while (matcherContent.find()) {
                    int start = matcherContent.start();
                    int end = matcherContent.end();
                    final ForegroundColorSpan highlightSpan = new ForegroundColorSpan(linkHighlightColor);
                    titleSp.setSpan(highlightSpan, start,
                            end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return titleSp;
    }

    private void showFileList(XYBaseViewHolder baseViewHolder, ShotBean item) {
        NineGridView nineGridView = baseViewHolder.getView(R.id.nineGridView);
        nineGridView.setFirstLevel(false);
        List<ImageInfo> fileList = item.getFileList();
        if (fileList != null && fileList.size() > 0) {
            // Only the first file's type decides; with type 1, the whole list goes to the grid
            // adapter, whatever the types of the later entries.
            if (fileList.get(0).getFileType() == 1) {
                baseViewHolder.setVisibility(R.id.item_content_img_layout, View.VISIBLE);
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setRounded(AppThemeInstance.getInstance().isRoundImg());
                NineGridViewClickAdapter randomAdapter = new NineGridViewClickAdapter(baseViewHolder.getContext(), fileList);
                nineGridView.setAdapter(randomAdapter);
                // A lone image gets its aspect ratio from its stored size, so 1200 by 800 gives
                // 1.5. A zero or negative width or height falls back to a square ratio of 1.
                if (fileList.size() == 1) {
                    ImageInfo imageInfo = fileList.get(0);
                    int imgH = imageInfo.getImgH();
                    int imgW = imageInfo.getImgW();
                    if (imgW > 0 && imgH > 0) {
                        // Multiplying by 1f forces float division, since plain int division of
                        // 1200 by 800 would give 1.
                        float imageRatio = imgW * 1f / imgH;
                        nineGridView.setSingleImageRatio(imageRatio);
                    } else {
                        nineGridView.setSingleImageRatio(1);
                    }
                }
            } else {
                baseViewHolder.setVisibility(R.id.item_content_img_layout, View.GONE);
                nineGridView.setVisibility(View.GONE);
            }
        } else {
            baseViewHolder.setVisibility(R.id.item_content_img_layout, View.GONE);
            nineGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, T item, int position) {
        ShotBean bean = (ShotBean) item;

        // An empty or null adapter tag means no search is active, so the title is set as plain
        // text.
        if (TextUtils.isEmpty(getAdapter().tag)) {
            baseViewHolder.setText(R.id.tv_title, bean.getTitle());
        } else {
            TextView desTv = baseViewHolder.getTextView(R.id.tv_title);
            desTv.setText(matcherSearchTitle(AppThemeInstance.getInstance().getThemeAccentColor(), bean.getTitle(), getAdapter().tag));
        }
        baseViewHolder.setText(R.id.tv_time, DateUtils.formatRelativeMonthDay(bean.getCreatetime()));
        // A zero or negative count hides the view with GONE, so it takes no space in the row.
        if (bean.getVisitCount() > 0) {
            baseViewHolder.setVisibility(R.id.tv_browse_count, View.VISIBLE);
            baseViewHolder.setText(R.id.tv_browse_count, String.valueOf(bean.getVisitCount()));
        } else {
            baseViewHolder.setVisibility(R.id.tv_browse_count, View.GONE);
        }
        // State 1 and any unrecognised state leave the label INVISIBLE, which keeps its space in
        // the row; only states 2 and 3 show the handled label.
        switch (bean.getState()) {
            case 1:
                baseViewHolder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
                baseViewHolder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.tv_state, "已处理");
                BgtListFont listFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getLighthouse();
                // The label color comes from the theme's list-state font color when one is
                // configured, and otherwise from the theme color; either way it is a string parsed
                // by Color.parseColor.
                if (listFont != null && !TextUtils.isEmpty(listFont.getListStateFont())) {
                    baseViewHolder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(listFont.getListStateFont()));
                } else {
                    baseViewHolder.getTextView(R.id.tv_state).setTextColor(Color.parseColor(AppThemeInstance.getInstance().getThemeColor()));
                }

                break;
            default:
                baseViewHolder.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
                break;
        }
        baseViewHolder.getTextView(R.id.tv_state);
        showFileList(baseViewHolder, bean);
    }
}
