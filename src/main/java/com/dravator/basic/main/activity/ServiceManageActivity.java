package com.dravator.basic.main.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.ArrayList;
import java.util.List;

/** The service management page; the opener passes the home strip's services as "homeService". */
@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends AppCompatActivity {

    /** The services already on the home strip; empty when none were passed. */
    public List<ServiceBean> getHeaderData() {
        ArrayList<ServiceBean> list = getIntent().getParcelableArrayListExtra("homeService");
        return list != null ? list : new ArrayList<>();
    }
}
