/*
 * Binds VodProgramBean clips into BaseQuickAdapter rows with a title, a formatted date, a play or
 * playing icon and a cover image. The row layout is chosen from the app theme's list view type
 * when the adapter is constructed. A selected bean gets a red title and the playing icon. The
 * payload overload handles partial updates that swap the icon or recolor the title without
 * rebinding the whole row.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 节目片段
 */

public class ProgramSnippetAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public ProgramSnippetAdapter() {
        // List view type 2 selects item_program_snippet and any other value the image-left layout;
        // the theme is read only once, here.
        super(AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2 ? R.layout.item_program_snippet
                : R.layout.item_program_snippet_image_left);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VodProgramBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setTextColor(R.id.tv_title, getContext().getColor(bean.isSelect() ? R.color.color_theme_red
                : R.color.common_title));
        // The period is parsed as "yyyy-MM-dd HH:mm:ss"; an empty or missing period leaves the
        // date text empty.
        String period = bean.getPeriod();
        String periodText;
        try {
            if (StringUtils.isEmpty(period)) {
                periodText = "";
            } else {
                Date now = new Date(System.currentTimeMillis());
                // Parsed with the China locale in the default time zone; a malformed string throws
                // ParseException, which is handled below.
                Date periodDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(period);
                Calendar periodCalendar = Calendar.getInstance();
                periodCalendar.setTime(periodDate);
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(now);
                // 非今年的日期带上年份
                String pattern = periodCalendar.get(Calendar.YEAR) != nowCalendar.get(Calendar.YEAR)
                        ? "yyyy年MM月dd日" : "MM月dd日";
                // A period in the current year is printed as month and day only; a period from any
                // other year, past or future, also gets the year in front.
                periodText = new SimpleDateFormat(pattern, Locale.CHINA).format(periodDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // After a parse failure the date text is set to null rather than to an empty string.
            periodText = null;
        }
        holder.setText(R.id.tv_period, periodText);
        // The icon reflects the selection at a full bind; the payload overload can change it later
        // without a full rebind.
        holder.setImageResource(R.id.ivPlay, !bean.isSelect() ? R.drawable.ic_play_tv_program_snippet
                : R.drawable.ic_rft_video_playing);
        // Prefers the small cover image and falls back to the full one when the small one is
        // empty, with the 4:3 default drawable as the placeholder.
        ImageLoaderUtils.loadImageWithPlaceholder(0, getContext(), holder.getView(R.id.iv_img),
                TextUtils.isEmpty(bean.getCoverImg_s()) ? bean.getCoverImg() : bean.getCoverImg_s()
                , R.drawable.vc_default_image_4_3);
    }

    /**
     * Only Integer payloads are handled: 1 shows the playing icon, 2 the plain play icon, and 0
     * recolors the title from isSelect(); other values and other types are ignored.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, VodProgramBean bean, @NonNull List<?> payloads) {
        super.convert(holder, bean, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int payloadId = (int) payload;
                    if (payloadId == 1) {
                        holder.setImageResource(R.id.ivPlay, R.drawable.ic_rft_video_playing);
                    } else if (payloadId == 2) {
                        holder.setImageResource(R.id.ivPlay, R.drawable.ic_play_tv_program_snippet);
                    } else if (payloadId == 0) {
                        holder.setTextColor(R.id.tv_title, getContext().getColor(bean.isSelect() ? R.color.color_theme_red
                                : R.color.common_title));
                    }
                }
            }
        }
    }
}
