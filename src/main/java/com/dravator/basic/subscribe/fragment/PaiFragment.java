package com.dravator.basic.subscribe.fragment;

import androidx.fragment.app.Fragment;

import com.dravator.basic.subscribe.widget.SelectPaiVideoDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * PaiPai (short video posts) tab; here only what the publish sheet calls: pick a video (tag 0),
 * record one (tag 1) or cancel (tag 2); the picked video comes back to onActivityResult (188).
 */
public class PaiFragment extends Fragment {

    public static void handleDialogItemClick(PaiFragment fragment, SelectPaiVideoDialog dialog, int tag) {
        dialog.dismiss();
        if (tag == 0) {
            PictureSelector.create(fragment).openGallery(PictureMimeType.ofVideo()).forResult(188);
        } else if (tag == 1) {
            PictureSelector.create(fragment).openCamera(PictureMimeType.ofVideo()).forResult(188);
        }
    }
}
