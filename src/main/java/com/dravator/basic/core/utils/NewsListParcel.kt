/*
 * Deep-copies the news list stored in items by writing each bean to a Parcel and reading it back,
 * and then clears items.
 */
package com.dravator.basic.core.utils

import android.os.Parcel

import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * 通过Parcel深拷贝新闻列表数据
 */
object NewsListParcel {

    var items: List<NewsItemBean>? = null

    fun cloneItems(): ArrayList<NewsItemBean> {
        val newList = ArrayList<NewsItemBean>()
        items?.let {
            for (item in it) {
                val parcel = Parcel.obtain()
                try {
                    parcel.writeParcelable(item, 0)
                    parcel.setDataPosition(0)
                    // Reading uses the item's own class loader, so the Parcelable subclass can be
                    // resolved. Items that read back as null are dropped.
                    val newItem: NewsItemBean? = parcel.readParcelable(item.javaClass.classLoader)
                    newItem?.let { data ->
                        newList.add(data)
                    }
                } finally {
                    parcel.recycle()
                }
            }
        }
        // Clearing items makes the copy single-use. A second call returns an empty list until
        // items is set again.
        items = null
        return newList
    }

}
