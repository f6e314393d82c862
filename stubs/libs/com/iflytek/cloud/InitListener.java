// Stand-in for iFlytek MSC: result of engine start-up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
