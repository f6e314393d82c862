/*
 * Base for list adapters whose rows come from a ViewBinding that each subclass inflates in
 * createBinding.
 */
package com.dravator.basic.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

abstract class BaseVBQuickAdapter<T, VB : ViewBinding>(list: MutableList<T>? = null) :
  BaseQuickAdapter<T, VBViewHolder<VB>>(0, list) {

  /**
   * Final so every holder wraps a binding from createBinding and its root view; the layout id 0
   * passed to the base is never inflated here.
   */
  final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = createBinding(layoutInflater, parent)
    return VBViewHolder(binding, binding.root)
  }

  abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
