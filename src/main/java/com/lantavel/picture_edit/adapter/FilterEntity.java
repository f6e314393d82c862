/*
 * Pairs a display name with the GPUImage filter used for one filter row.
 */
package com.lantavel.picture_edit.adapter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterEntity {
    public String name;
    public GPUImageFilter filter;
}
