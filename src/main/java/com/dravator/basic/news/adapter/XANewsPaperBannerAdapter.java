/*
 * Binds one past-period entry into a carousel page. It loads the period image, shows the period
 * time in bold, fills a line with the edition and article counts, and lays a top-to-bottom
 * gradient over the line_bg view.
 */
package com.dravator.basic.news.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class XANewsPaperBannerAdapter extends Carousel3Adapter<LastPeriodBean> {
    public XANewsPaperBannerAdapter(int i, List<LastPeriodBean> list) {
        super(i, list);
    }

    @Override // com.dravator.carousel.Carousel3Adapter
    public final void bindItem(CarouselViewHolder carouselViewHolder, LastPeriodBean obj) {
        LastPeriodBean lastPeriodBean = obj;
        // A null entry leaves the page's views unchanged.
        if (lastPeriodBean != null) {
            RCImageView rcImageView = (RCImageView) carouselViewHolder.itemView.findViewById(R.id.iv_img);
            // The same 16:9 default drawable is passed for both placeholder arguments.
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, carouselViewHolder.itemView.getContext(), rcImageView, lastPeriodBean.getPeriodImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            TextView textView = (TextView) carouselViewHolder.itemView.findViewById(R.id.tv_time);
            // Fake bold thickens the drawn text through the paint, without needing a bold font.
            textView.getPaint().setFakeBoldText(true);
            TextView textView2 = (TextView) carouselViewHolder.itemView.findViewById(R.id.tv_content);
            textView.setText(lastPeriodBean.getPeriodTime());
            // The edition count fills the first %d and the article count the second. String.format
            // uses the default locale for the digits.
            textView2.setText(String.format("共%d个版面｜%d条稿件", Integer.valueOf(lastPeriodBean.getEditionCount()), Integer.valueOf(lastPeriodBean.getArticleCount())));
            View findViewById = carouselViewHolder.itemView.findViewById(R.id.line_bg);
            // A new gradient is built on each bind, with four colour stops spread evenly from top
            // to bottom.
            findViewById.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{16777215, 1946157055, -1543503873, -1}));
        }
    }
}
