package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/** Stand-in for the BadgeView library's QBadgeView (not served): holds the badge number it shows. */
public class QBadgeView extends View implements Badge {
    public int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public QBadgeView setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }
}
