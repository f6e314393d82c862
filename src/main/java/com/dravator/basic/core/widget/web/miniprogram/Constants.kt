/*
 * Declares a class whose companion object is empty, so it holds no values.
 */
package com.dravator.basic.core.widget.web.miniprogram

class Constants {

     companion object {
     }
}
