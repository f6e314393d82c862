/*
 * Click handler for a BasicFunctionDialog: action 0 dismisses it and reports privacy agreement to
 * the listener's owner, while any other action dismisses it and calls goBasic on that owner.
 */
package com.dravator.basic.main.widget

import android.view.View

class BasicFunctionDialogClickListener(val dialog: BasicFunctionDialog,val action: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0->{
                dialog.dismiss()
                dialog.dialogListener?.owner?.onPrivacyAgreed()
            }
            else->{
                dialog.dismiss()
                dialog.dialogListener?.owner?.let { it1 ->
                    it1.goBasic()
                }
            }
        }

    }
}
