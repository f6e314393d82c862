/*
 * A serializable reload callback for the empty-state layout, which sends every reload request to
 * the owning FlyCardListFragment's onClickEmptyLayout.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

import java.io.Serializable;

public final class FlyCardListReloadListener
  implements Callback.OnReloadListener, Serializable
{
  public final FlyCardListFragment fragment;
  
  public FlyCardListReloadListener(FlyCardListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onReload(View view)
  {
    // The view argument is not used.
    this.fragment.onClickEmptyLayout();
  }
}
