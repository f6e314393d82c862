package com.dravator.basic.main.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The report page the share panel opens for a content (extras mediaId, title, contentId, contentType). */
@Route(path = "/main/LiveReportActivity")
public class LiveReportActivity extends AppCompatActivity {
}
