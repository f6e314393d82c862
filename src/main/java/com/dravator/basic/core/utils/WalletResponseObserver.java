/*
 * Observes a wallet response and, when it carries a non-empty string in data, opens that string
 * through ARouterUtils.openUrl; subscription and completion are ignored.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse3;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class WalletResponseObserver implements Observer<BaseResponse3<String>> {
  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(BaseResponse3<String> stringBaseResponse3) {
    if (stringBaseResponse3 != null && !TextUtils.isEmpty(stringBaseResponse3.data)) {
      ARouterUtils.openUrl(null, stringBaseResponse3.data);
    }
  }

  @Override
  public void onError(Throwable e) {
    // Errors are only printed; nothing is opened or reported further.
    e.printStackTrace();
  }

  @Override
  public void onComplete() {

  }
}
