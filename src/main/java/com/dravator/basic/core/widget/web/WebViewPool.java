/*
 * Loading the class runs a static block that builds two empty lists.
 */
package com.dravator.basic.core.widget.web;

import java.util.ArrayList;

public class WebViewPool {
    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
