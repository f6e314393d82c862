package com.dravator.basic.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.CommonServiceDao;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceListFirstAdapter;
import com.dravator.basic.main.adapter.ServiceSecondItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The service management page; the opener passes the home strip's services as "homeService" and
 * the service groups as "serviceGroupList", and hears "isChange" when the saved strip changed. The home services show on top, each with its delete
 * button; below, every group lists all its services, those not yet on the home strip with an add
 * button.
 */
@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends AppCompatActivity {

    private final List<ServiceBean> headerData = new ArrayList<>();
    private ServiceSecondItemAdapter headerAdapter;
    private ServiceListFirstAdapter groupAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_manage);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ArrayList<ServiceBean> home = getIntent().getParcelableArrayListExtra("homeService");
        if (home != null) {
            headerData.addAll(home);
        }
        headerAdapter = new ServiceSecondItemAdapter(true, true);
        headerAdapter.setOnItemChildClickListener((adapter, view, position) -> onServiceEdit(headerAdapter.getItem(position), false));
        RecyclerView header = findViewById(R.id.rv_home_service);
        header.setLayoutManager(new GridLayoutManager(this, 4));
        header.setAdapter(headerAdapter);
        headerAdapter.setList(headerData);
        ArrayList<ServiceGroupBean> groups = getIntent().getParcelableArrayListExtra("serviceGroupList");
        groupAdapter = new ServiceListFirstAdapter(true);
        RecyclerView list = findViewById(R.id.rv_service_group);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(groupAdapter);
        groupAdapter.setList(groups);
    }

    /** The services already on the home strip; empty when none were passed. */
    public List<ServiceBean> getHeaderData() {
        return headerData;
    }

    /**
     * An add button puts its service on the home strip, a delete button takes it off; the strip is
     * saved in CommonServiceDao and the opener is told that it changed.
     */
    public void onServiceEdit(ServiceBean service, boolean add) {
        if (add) {
            headerData.add(service);
        } else {
            headerData.remove(service);
        }
        headerAdapter.setList(headerData);
        groupAdapter.notifyDataSetChanged();
        List<ServiceData> rows = new ArrayList<>();
        for (ServiceBean bean : headerData) {
            ServiceData row = new ServiceData();
            row.setId(bean.getId());
            row.setServiceBean(bean);
            rows.add(row);
        }
        CommonServiceDao dao = AppDataBase.getDatabase(this).getCommonServiceDao();
        dao.deleteAll();
        dao.setList(rows);
        setResult(RESULT_OK, new Intent().putExtra("isChange", true));
    }
}
