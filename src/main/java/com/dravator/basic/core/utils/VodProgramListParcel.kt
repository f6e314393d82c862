/*
 * Holds a program list handed over through a static field and returns deep copies, made by writing
 * each item to a Parcel and reading it back.
 */
package com.dravator.basic.core.utils

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.response.rtf.VodProgramBean

object VodProgramListParcel {
    @JvmField
    var vodPrograms: List<VodProgramBean>? = null

    @JvmStatic
    fun cloneVodPrograms(): ArrayList<VodProgramBean> {
        val cloned = ArrayList<VodProgramBean>()
        vodPrograms?.forEach { source ->
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(source, 0)
                parcel.setDataPosition(0)
                (parcel.readParcelable<Parcelable?>(source.javaClass.classLoader) as VodProgramBean?)
                    ?.also(cloned::add)
            } finally {
                parcel.recycle()
            }
        }
        // Clearing the field means a handed-over list is copied once; a second call returns an
        // empty list.
        vodPrograms = null
        return cloned
    }
}
