/*
 * One listener class serves many adapters, holders and players: each instance captures an owner
 * object, a position and a kind. On click it casts the owner to the type that kind expects, then
 * either moves a ViewPager to the position or passes the position, sometimes with the item there,
 * to a callback the owner holds. Kind and owner must agree, or the cast throws ClassCastException
 * at click time.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.main.adapter.FlyCardIndicatorAdapter;
import com.dravator.basic.main.adapter.GridNavigationAdapter;
import com.dravator.basic.main.widget.ChildChannelStyle5View;
import com.dravator.basic.main.widget.MultiItemClickListener;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionTopAdapter;
import com.dravator.basic.news.adapter.AudioListAdapter;
import com.dravator.basic.rft.discretescrollview.ForecastAdapter;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;
import com.dravator.basic.subscribe.holder.QueryQuestionByMediaHolder;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;
import com.dravator.basic.subscribe.widget.JiaXiuMediaNavigatorAdapter;
import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselPagerAdapter;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

// Shared position-based click listener; kind selects the target and action.
public final class MediaClickListener implements View.OnClickListener{


    /**
     * Kinds 0 to 11 each have their own branch; any other value runs the carousel pager branch.
     */
    public final int kind;
    /**
     * The branch reads its target from this object, so its runtime type must match the kind.
     */
    public final Object obj;
    /**
     * Captured once at construction and never updated, so a click always acts on the position
     * bound when the listener was created.
     */
    public final int position;


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                XYVerticalPlayer.onIndexedItemClick((XYVerticalPlayer) this.obj, this.position, v);
                break;
            case 1:
                ((FlyCardIndicatorAdapter) this.obj).pager.setCurrentItem(this.position);
                break;
            case 2: {
                // The grid adapter's listener may be null, and then the click does nothing; its
                // target must be a ChildChannelStyle5View to reach that view's pager.
                MultiItemClickListener multiItemClickListener = ((GridNavigationAdapter) this.obj).channelSelectListener;
                if (multiItemClickListener != null) {
                    ViewPager viewPager = ((ChildChannelStyle5View) multiItemClickListener.target).viewPager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(this.position, false);
                    }
                }
                break;
            }
            case 3: {
                ViewPager viewPager = ((ChildChannelStyle5View) this.obj).viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(this.position, false);
                }
                break;
            }
            case 4:
                // The pager host's owner must be a MyCollectActivity; it and the position go to
                // the activity's static removeItem.
                MyCollectActivity.removeItem((MyCollectActivity) ((CollectionTopAdapter) this.obj).pagerHost.owner,
                        this.position);
                break;
            case 5:
                ((AudioListAdapter) this.obj).clickListener.onClickListener(v, this.position);
                break;
            case 6: {
                ForecastAdapter adapter = (ForecastAdapter) this.obj;
                ForecastAdapter.OnItemClick click = adapter.itemClick;
                List list = adapter.programList;
                int index = position;
                // The program list is raw, so the entry at the position is cast to ProgramBean
                // before it and its index go to the program callback.
                click.onProgramClick((ProgramBean) list.get(index), index);
                break;
            }
            case 7:
                FollowMoreItemHolder.onItemViewClick((FollowMoreItemHolder) this.obj, this.position, v);
                break;
            case 8:
                QueryQuestionByMediaHolder.onItemViewClick((QueryQuestionByMediaHolder) this.obj, this.position, v);
                break;
            case 9:
                ((SubscribeItemHolder) this.obj).notifyItemClick(this.position, v);
                break;
            case 10:
                ((JiaXiuMediaNavigatorAdapter) this.obj).viewPager.setCurrentItem(this.position, false);
                break;
            case 11: {
                CarouselAdapter adapter = (CarouselAdapter) this.obj;
                OnItemClickListener listener = adapter.itemClickListener;
                // With no item listener set, the click is ignored.
                if (listener != null) {
                    int index = position;
                    listener.onItemClick(adapter.getItem(index), index);
                }
                break;
            }
            default: {
                CarouselPagerAdapter adapter = (CarouselPagerAdapter) this.obj;
                OnItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    int index = position;
                    // An out-of-range position sends a null item instead of throwing: with three
                    // items, position 3 passes (null, 3), while position 2 passes items.get(2).
                    listener.onItemClick((index < 0 || index >= adapter.items.size()) ? null : adapter.items.get(index), index);
                }
                break;
            }
        }
    }

    public MediaClickListener(int position, int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
        this.position = position;
    }
}
