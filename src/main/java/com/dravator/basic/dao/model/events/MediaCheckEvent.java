package com.dravator.basic.dao.model.events;

public class MediaCheckEvent {
    public static final String RELOAD_USER_INFO = "reload_user_info";


    public MediaCheckEvent() {
    }

    public MediaCheckEvent(String a0) {
    }
}
