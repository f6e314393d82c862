/*
 * Works by formatting dates as yyyy-MM-dd text, where string order matches date order, and
 * deciding the item type once in the constructor; only actionType can change afterwards.
 */
package com.dravator.basic.dao.model.response.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day of the sign-in week. Its item type follows from the day against today and the
 * activity's start and end days.
 */
public class ActivitySignInBean implements MultiItemEntity {
    private final Date date;
    private final int itemType;
    private int actionType;

    public ActivitySignInBean(Date date, String startTime, String endTime) {
        this.date = date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String day = format.format(date);
        String today = format.format(new Date());
        // A null start or end leaves that side of the range open. dayOf cuts a longer time to its
        // first ten characters, so start and end must begin with a yyyy-MM-dd day.
        boolean inActivity = (startTime == null || day.compareTo(dayOf(startTime)) >= 0)
                && (endTime == null || day.compareTo(dayOf(endTime)) <= 0);
        int order = day.compareTo(today);
        // Outside the range, a day after today gives 0 and any other day gives 4. Inside the
        // range, today gives 2, an earlier day 1 and a later day 3.
        if (!inActivity) {
            itemType = order > 0 ? 0 : 4;
        } else if (order == 0) {
            itemType = 2;
        } else {
            itemType = order < 0 ? 1 : 3;
        }
    }

    private static String dayOf(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
