package com.dravator.basic.dao.model.response.hz;

import java.util.HashMap;

/** The user's e-card info as the server sent it; null when logged out. */
public class ECardData {

    public final HashMap<String, String> data;

    public ECardData(HashMap<String, String> data) {
        this.data = data;
    }
}
