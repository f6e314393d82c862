/*
 * Routes clicks for many list rows and holders through one View.OnClickListener class. Each
 * instance stores a target, a data object, a position and an actionType. On click, it switches on
 * actionType, casts target and data to the types that case expects and forwards them. The case
 * either acts directly, as in the overflow menu and the two EPG adapters, or calls a holder,
 * fragment or adapter handler. Any actionType outside 0 to 18 falls to the default case. A
 * mismatched target or data type throws ClassCastException when the click arrives.
 */
package app.listener3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.overflow.OverflowLinearLayout;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.holder.MNewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentChildHolder;
import com.dravator.basic.core.holder.NewsCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.main.fragment.MainJXXWFragment;
import com.dravator.basic.me.holder.AnswerHolder;
import com.dravator.basic.me.holder.CollectionMediaHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.MediaReceivedCommentHolder;
import com.dravator.basic.me.holder.NewsReceivedCommentHolder;
import com.dravator.basic.rft.adapter.ProgramAdapter;
import com.dravator.basic.rft.adapter.ProgramDateAdapter;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.EPGRefreshListener;
import com.dravator.basic.subscribe.adapter.MediaChooseAdapter;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/** Shared click listener; actionType selects which click action runs. */
public final class ListClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch case; it also fixes which concrete types target and data must have.
     */
    public final int actionType;
    public final Object data;
    /**
     * Row index passed on to handlers; case 0 reuses it as the left and right inset, in pixels,
     * for menu icons.
     */
    public final int position;
    public final Object target;

    /**
     * This constructor and the next store the same four fields; only the order of position and
     * data differs between them.
     */
    public ListClickDispatcher(Object target, int position, Object data, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public ListClickDispatcher(Object target, Object data, int position, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                // Case 0 expects an overflow layout as target and its PopupMenu as data.
                OverflowLinearLayout overflowLinearLayout = (OverflowLinearLayout) target;
                PopupMenu overflowMenu = (PopupMenu) data;
                Menu menu = overflowMenu.getMenu();
                // The menu is rebuilt on every click, so its items always match whichever views
                // overflow at that moment.
                menu.clear();
                for (View child : overflowLinearLayout.getOverflowedViews()) {
                    OverflowLinearLayout.LayoutParams params = (OverflowLinearLayout.LayoutParams) child.getLayoutParams();
                    MenuItem menuItem = menu.add(MaterialButtonGroup.OverflowUtils.getMenuItemText(child, params.overflowText));
                    if (params.overflowIcon != null) {
                        // Icons are wrapped so they get position pixels of space on both sides and
                        // none above or below.
                        menuItem.setIcon(new InsetDrawable(params.overflowIcon, this.position, 0, this.position, 0));
                    }
                    // A MaterialButton's checkable and checked states are copied, so the menu item
                    // shows the button's toggle state.
                    if (child instanceof MaterialButton) {
                        MaterialButton materialButton = (MaterialButton) child;
                        menuItem.setCheckable(materialButton.isCheckable());
                        menuItem.setChecked(materialButton.isChecked());
                    }
                    menuItem.setEnabled(child.isEnabled());
                    // Each item forwards its click to the overflowed view it stands for.
                    menuItem.setOnMenuItemClickListener(new MenuItemClickListener(child, menuItem));
                }
                overflowMenu.show();
                return;
            case 1:
                ProgramAdapter programAdapter = (ProgramAdapter) this.target;
                EPGRefreshListener ePGRefreshListener = programAdapter.clickListener;
                if (ePGRefreshListener != null) {
                    EPGBean ePGBean = programAdapter.playingProgram;
                    ProgramAdapter.ViewHolder programViewHolder = (ProgramAdapter.ViewHolder) this.data;
                    // Acts only when nothing is playing yet or the clicked program's id differs,
                    // so clicking the current program does nothing; otherwise it marks the clicked
                    // program as playing, rebinds every row and notifies the fragment.
                    if (ePGBean == null || !ePGBean.getId().equals(programViewHolder.program.getId())) {
                        programAdapter.playingProgram = programViewHolder.program;
                        // Redraws all rows, so both the old and the new playing program update
                        // their look.
                        programAdapter.notifyDataSetChanged();
                        EPGFragment.onProgramClick(ePGRefreshListener.fragment, programViewHolder.program, this.position);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ProgramDateAdapter programDateAdapter = (ProgramDateAdapter) this.target;
                EPGRefreshListener ePGRefreshListener2 = programDateAdapter.clickListener;
                if (ePGRefreshListener2 != null) {
                    int i = this.position;
                    // With selectedPosition 2, a click at 2 is ignored, while a click at 4 sets it
                    // to 4, rebinds the rows and passes that holder's date to the fragment.
                    if (i != programDateAdapter.selectedPosition) {
                        programDateAdapter.selectedPosition = i;
                        programDateAdapter.notifyDataSetChanged();
                        ProgramDateAdapter.ViewHolder programDateViewHolder = (ProgramDateAdapter.ViewHolder) this.data;
                        EPGFragment.onDateClick(ePGRefreshListener2.fragment, programDateViewHolder.date);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Cases 3 to 13 just cast and forward to the holder's or fragment's static handler
                // along with the clicked view.
                MNewsCommentChildHolder.onCommentClick((MNewsCommentChildHolder) this.target, this.position, (MNewsCommentResponse) this.data, v);
                return;
            case 4:
                NewsCommentChildHolder.onCommentClick((NewsCommentChildHolder) this.target, this.position, (CommentBean) this.data, v);
                return;
            case 5:
                // Cases 5 and 6 pass the comment adapter itself as the first argument to the pop
                // holders' handlers.
                NewsCommentPopChildHolder.onCommentClick((CommentCommonAdapter) this.target, this.position, (CommentBean) this.data, v);
                return;
            case 6:
                NewsMCommentPopChildHolder.onCommentClick((CommentCommonAdapter) this.target, this.position, (MNewsCommentResponse) this.data, v);
                return;
            case 7:
                NewsRecommendFlashStyle4Holder newsRecommendFlashStyle4Holder = (NewsRecommendFlashStyle4Holder) this.target;
                NewsRecommendFlashStyle4Holder.onItemClick(newsRecommendFlashStyle4Holder, this.position, (XYBaseViewHolder) this.data, v);
                return;
            case 8:
                MainJXXWFragment mainJXXWFragment = (MainJXXWFragment) this.data;
                // In this case the roles are swapped: target holds the news item and data holds
                // the fragment.
                MainJXXWFragment.onNewsClick((NewsContentResult) this.target, this.position, mainJXXWFragment, v);
                return;
            case 9:
                AnswerHolder.onPlayerClick((AnswerHolder) this.target, (XYRecordPlayer) this.data, this.position, v);
                return;
            case 10:
                CollectionMediaHolder collectionMediaHolder = (CollectionMediaHolder) this.target;
                CollectionMediaHolder.onEditClick(collectionMediaHolder, (CollectionMediaBean) this.data, this.position, v);
                return;
            case 11:
                MediaCommentHolder.onItemClick((MediaCommentHolder) this.target, (XYBaseViewHolder) this.data, this.position, v);
                return;
            case 12:
                MediaReceivedCommentHolder.onItemClick((MediaReceivedCommentHolder) this.target, (XYBaseViewHolder) this.data, this.position, v);
                return;
            case 13:
                NewsReceivedCommentHolder.onItemClick((NewsReceivedCommentHolder) this.target, (XYBaseViewHolder) this.data, this.position, v);
                return;
            case 14:
                MediaChooseAdapter mediaChooseAdapter = (MediaChooseAdapter) this.target;
                // Without a chooser activity the click is dropped; otherwise the chosen media's
                // name, id and position are passed to it.
                if (mediaChooseAdapter.chooseActivity != null) {
                    MediaIdListBean mediaIdListBean = (MediaIdListBean) this.data;
                    mediaChooseAdapter.chooseActivity.onItemClick(mediaIdListBean.getName(), mediaIdListBean.getMediaId(), this.position);
                    return;
                }
                return;
            case 15:
                QuestionDetailOnePicHolder.onPlayerClick((QuestionDetailOnePicHolder) this.target, (XYRecordPlayer) this.data, this.position, v);
                return;
            case 16:
                ((QuestionDetailThreePicHolder) this.target).navigatePhotoDetail((List) this.data, this.position, v);
                return;
            case 17:
                ((QuestionDetailThreePicHolder) this.target).playerItemClick((XYRecordPlayer) this.data, this.position, v);
                return;
            case 18:
                ((QuestionDetailTwoPicHolder) this.target).navigatePhotoDetail((List) this.data, this.position, v);
                return;
            // Reached for 19 and for any other unmatched value, so an unexpected actionType still
            // casts target to the two-picture holder.
            default:
                ((QuestionDetailTwoPicHolder) this.target).playerItemClick((XYRecordPlayer) this.data, this.position, v);
                return;
        }
    }
}
