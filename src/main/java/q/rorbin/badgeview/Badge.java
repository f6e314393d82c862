/*
 * Declares setBadgeNumber returning a QBadgeView, plus an empty drag-state listener interface.
 */
package q.rorbin.badgeview;

public interface Badge {
    QBadgeView setBadgeNumber(int badgeNum);

    interface OnDragStateChangedListener {
    }
}
