/*
 * A click handler for a GnhQuXianFragment that, by kind, either reports a channel logo click with
 * its index or jumps the fragment's view pager to that index.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.main.databinding.FragmentGnhQuXianBinding;

public final class GnhQuXianClickListener
  implements View.OnClickListener
{
  public final int kind;
  public final GnhQuXianFragment fragment;
  /**
   * The position used both as the pager page and as the channel index passed to the logo handler.
   */
  public final int index;
  
  public GnhQuXianClickListener(int index, int kind, GnhQuXianFragment fragment)
  {
    this.kind = kind;
    this.fragment = fragment;
    this.index = index;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.kind)
    {
    default: 
      ((FragmentGnhQuXianBinding)GnhQuXianFragment.getViewBinding(this.fragment)).viewPager.setCurrentItem(this.index, false);
      return;
    case 0: 
      GnhQuXianFragment.onChannelLogoClick(this.fragment, this.index, view);
      return;
    }
  }
}
