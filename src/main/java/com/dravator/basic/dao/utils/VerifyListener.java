/*
 * Callbacks for a verification outcome: error with a message, failure, or success.
 */
package com.dravator.basic.dao.utils;

public interface VerifyListener {
    void onError(String str);

    void onFailure();

    void onSuccess();
}
