/*
 * Exception carrying a numeric error code; the companion constants are the codes the statistics
 * SDK throws.
 */
package com.cynovel.statistics

class STException(val code: Int, msg: String) : Exception(msg) {
    companion object {
        const val ERROR_INIT = -100;
        const val ERROR_TOKEN = -201;
        const val ERROR_AREA_ID = -202;
        const val ERROR_APP_VERSION = -203;
        const val ERROR_PARAM = -300;
    }
}
