package com.dravator.basic.dao.model.events;

/** Posted when a web page reports the user's new points balance. */
public class UpdateIntegralEvent {
    public final int integral;

    public UpdateIntegralEvent(int integral) {
        this.integral = integral;
    }
}
