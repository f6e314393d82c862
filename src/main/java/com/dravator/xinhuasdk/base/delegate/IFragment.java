package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * 框架中 Fragment 的公共约定
 */
public interface IFragment {

    /** 在 onCreate 中注入本页所需的依赖 */
    void setupFragmentComponent(AppComponent appComponent);
}
