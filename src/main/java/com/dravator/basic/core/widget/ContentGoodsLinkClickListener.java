package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.core.utils.ARouterUtils;

/** Click handlers of the goods link, the fold comment dialog and the PaiPai agreement text. */
public final class ContentGoodsLinkClickListener {

    /** kind 18 opens the goods link, 19 closes the fold comment dialog, others open the agreement. */
    public static final class SpanClickListener implements View.OnClickListener {
        public final int kind;
        public final Object target;

        public SpanClickListener(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            switch (kind) {
                case 18: {
                    ContentGoodsLinkView view = (ContentGoodsLinkView) target;
                    if (view.bindData != null && !ParseUrl.Companion.parse(view.getContext(), view.bindData.getLink())) {
                        ARouterUtils.openWebUrl(view.getContext(), view.bindData.getLink());
                    }
                    return;
                }
                case 19:
                    ((FoldCommentDialog) target).dismiss();
                    return;
                default: {
                    PaiPaiPrivacyPop pop = (PaiPaiPrivacyPop) target;
                    ARouterUtils.openWebUrl(pop.getContext(), pop.text);
                }
            }
        }
    }
}
