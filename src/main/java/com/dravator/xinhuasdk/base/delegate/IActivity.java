package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * 框架中 Activity 的公共约定
 */
public interface IActivity {

    /** 在 onCreate 之前注入本页所需的依赖 */
    void setupActivityComponent(AppComponent appComponent);

    /** 本页是否承载 Fragment */
    boolean useFragment();
}
