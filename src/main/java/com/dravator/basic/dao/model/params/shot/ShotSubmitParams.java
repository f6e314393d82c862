package com.dravator.basic.dao.model.params.shot;

import java.util.ArrayList;

public class ShotSubmitParams {

    private String address;
    private String content;
    private ArrayList<String> files;
    private String phone;
    private String title;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
