// Stand-in for BaseRecyclerViewAdapterHelper 3.x: an item that names its view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
