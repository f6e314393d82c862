/*
 * Supplies a custom OSS signer whose signContent ignores the given content and returns
 * OSSUtils.sign called with three null arguments.
 */
package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

class SignerCredentialProvider extends OSSCustomSignerCredentialProvider {

    @Override
    public final String signContent(String content) {
        return OSSUtils.sign(null, null, null);
    }
}
