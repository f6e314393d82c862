/*
 * A dialog show callback that, depending on kind, either passes the shown dialog to
 * MainFNBFragment or reapplies gray mode to the window of a GnhQuXianFragment's dialog. The
 * fragment is held as a BaseFragmentKt and cast per kind, so the stored fragment must match the
 * kind.
 */
package com.dravator.basic.main.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.GraySetting;
import com.dravator.basic.core.base.BaseFragmentKt;

public final class GnhDialogShowListener
  implements DialogInterface.OnShowListener
{
  public final int kind;
  public final BaseFragmentKt fragment;
  
  public GnhDialogShowListener(BaseFragmentKt fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onShow(DialogInterface dialogInterface)
  {
    switch (this.kind)
    {
    // Any kind other than 0 takes this branch.
    default: 
      MainFNBFragment.onDialogShown((MainFNBFragment)this.fragment, dialogInterface);
      return;
    case 0: 
      // Apply the current gray mode to the shown dialog's window
      DialogFragment dialogFragment = ((GnhQuXianFragment)this.fragment).getDialog();
      // If the fragment has no dialog, or that dialog has no inner Dialog, nothing is done.
      if (dialogFragment != null)
      {
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null)
        {
          // refreshGray runs first; applyGray then runs only while the singleton's grayApplied
          // flag is set.
          GraySetting.getInstance().refreshGray(dialog.getWindow());
          GraySetting setting = GraySetting.getInstance();
          Window window = dialog.getWindow();
          if (setting.grayApplied) {
            GraySetting.applyGray(window);
          }
        }
      }
      return;
    }
  }
}
