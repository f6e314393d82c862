/*
 * Bottom-sheet dialog that offers five fixed feedback reasons in a grid, plus two text buttons:
 * suggest and cancel. initWidget builds the reason list and passes item clicks to
 * FeedbackItemClickListener and button clicks to FeedbackDialogClickListener, each given this
 * dialog. FeedbackSubmitObserver later dismisses the dialog and runs onConfirm after a successful
 * submit. The dialog is not cancelable, so it closes only through those listeners or other code
 * that dismisses it.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.main.R;

import java.util.ArrayList;

public class FeedbackDialog extends BaseBottomDialog {
    public final String title;
    /**
     * Optional callback. FeedbackSubmitObserver invokes it only after a successful submit and
     * skips it when null.
     */
    public final FeedbackToastHideAction onConfirm;

    public FeedbackDialog(String str, FeedbackToastHideAction feedbackToastHideAction) {
        this.title = str;
        this.onConfirm = feedbackToastHideAction;
    }

    @Override // com.dravator.basic.common.base.BaseBottomDialog
    public int getBackgroundColorRes() {
        return R.color.white;
    }


    @Override // com.dravator.basic.common.base.BaseBottomDialog
    public int getContentLayoutId() {
        return R.layout.layout_feedback_dialog;
    }

    @Override // com.dravator.basic.common.base.BaseBottomDialog
    public void initWidget(Bundle bundle) {
        // rootView comes from BaseBottomDialog and holds the layout named by getContentLayoutId.
        GridView gridView = (GridView) rootView.findViewById(R.id.tagview);
        TextView textView = (TextView) rootView.findViewById(R.id.tvSuggest);
        TextView textView2 = (TextView) rootView.findViewById(R.id.tvCancel);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FeedbackData("没找到想要的内容"));
        arrayList.add(new FeedbackData("出现不相关内容"));
        arrayList.add(new FeedbackData("找到的内容排序靠后"));
        arrayList.add(new FeedbackData("搜索功能缺失，不好用"));
        arrayList.add(new FeedbackData("搜索结果太少"));
        adapter = new FeedbackListAdapter(getContext(), arrayList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FeedbackItemClickListener(this));
        // Both buttons share one listener class; the second argument, 0 for the suggest text and 1
        // for cancel, tells them apart.
        textView.setOnClickListener(new FeedbackDialogClickListener(this, 0));
        textView2.setOnClickListener(new FeedbackDialogClickListener(this, 1));
        // Back presses and outside touches won't close this dialog.
        setCancelable(false);
    }

    /**
     * Set in initWidget and null before it runs.
     */
    public FeedbackListAdapter adapter;

    public static class FeedbackData {
        public final String text;

        public FeedbackData(String str) {
            this.text = str;
        }
    }

    public static class FeedbackListAdapter extends BaseAdapter {
        public final Context context;
        /**
         * Raw list of FeedbackData. getView casts each entry back to FeedbackData, so any other
         * type added here fails at display time.
         */
        public final ArrayList items;

        public FeedbackListAdapter(Context context, ArrayList arrayList) {
            this.context = context;
            this.items = arrayList;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions double as ids.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row for position i and sets its text from the matching FeedbackData.
            View inflate = LayoutInflater.from(context).inflate(R.layout.feedback_list_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) inflate.findViewById(R.id.tv);
            FeedbackData feedbackData = (FeedbackData) items.get(i);
            viewHolder.textView.setText(feedbackData.text);
            return inflate;
        }

        public static class ViewHolder {
            public TextView textView;

            public ViewHolder() {
            }

        }
    }
}
