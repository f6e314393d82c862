package app.listener2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CommentView;
import com.dravator.basic.core.widget.comment.NewsCommentFragment;
import com.dravator.basic.dao.location.GetLocation;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Listener chosen by kind: 1 hears the location permission request of a location lookup, 16 the
 * comment typed in a news comment list's input dialog.
 */
public final class MultiListener implements OnPermissionCallback, CommentView.IClickListener {
    public final Object target;
    public final String text;
    public final int kind;
    public final Object extra;

    public MultiListener(Object target, String text, int kind, Object extra) {
        this.target = target;
        this.text = text;
        this.kind = kind;
        this.extra = extra;
    }

    /** Granted: the lookup runs again and now reaches the location; refused: the caller gets no location. */
    @Override
    @SuppressWarnings("unchecked")
    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
        Function3 callback = (Function3) extra;
        if (grantedList != null && !grantedList.isEmpty()) {
            GetLocation.INSTANCE.requestLocationWithTag((Context) target, text, callback);
        } else {
            callback.invoke(0.0, 0.0, null);
        }
    }

    /** text is the comment replied to, extra the first comment of its thread. */
    @Override
    public void onSubmit(View submit, String comment) {
        NewsCommentFragment fragment = (NewsCommentFragment) target;
        if (TextUtils.isEmpty(comment)) {
            HToast.show(fragment.getString(R.string.comment_empty_prompt));
            return;
        }
        AddCommentParams params = new AddCommentParams();
        params.setTxt(comment);
        params.setContentId(fragment.newsId);
        params.setReplyId(text);
        params.setFirstCommentId((String) extra);
        params.setPost(1);
        fragment.controlFactory.addComment(params);
    }
}
