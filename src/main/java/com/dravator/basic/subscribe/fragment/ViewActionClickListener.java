/*
 * Handles view clicks for many screens through one class. It picks the action from the integer
 * type given at construction and casts the single stored target to the class that action needs.
 * Most types forward to a static handler on that target. The others act directly: they open a
 * photo detail route, dismiss a popup or voice board, trigger back navigation, or launch the
 * picture editor for a result.
 */
package com.dravator.basic.subscribe.fragment;

import android.content.Intent;
import android.view.View;

import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.widget.ChangeMediaPaiPopWindow;
import com.dravator.certification.activity.AuthInfoActivity;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.luck.picture.lib.PicturePreviewActivity;
import com.dravator.xinhuasdk.mvvm.base.BaseTitleFragment;
import com.dravator.yalantis.ucrop.UCropActivity;
import com.lantavel.picture_edit.PictureEditActivity;

import net.dravator.miniprogram.IntroDialogFragment;
import net.dravator.miniprogram.LocationHelper;
import net.dravator.miniprogram.LocationListener2;
import net.dravator.stt.ui.SecondVoiceBoard;

public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * The runtime class of this object must match the type's cast, otherwise onClick throws
     * ClassCastException; any type outside 0 to 12 treats it as a SecondVoiceBoard.
     */
    public final Object target;
    public final int type;

    public ViewActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QueryQuestionByMediaFragment.handleViewClick((QueryQuestionByMediaFragment) this.target, view);
                return;
            case 1:
                RecommendListFragment.handleViewClick((RecommendListFragment) this.target, view);
                return;
            case 2:
                ServicePrivateLettersFragment.handleViewClick((ServicePrivateLettersFragment) this.target, view);
                return;
            case 3:
                SubcribeMeidaFragment.handleViewClick((SubcribeMeidaFragment) this.target, view);
                return;
            case 4:
                // Only the file at index 0 is shown, so the response must hold at least one file
                // or get(0) fails.
                com.huawei.hms.adapter.Routes.build("/news/photoDetail").withString("picString", ((QueryQuestionDetailResponse) this.target).getFiles().get(0)).withInt("photo_index", 0).navigation();
                return;
            case 5:
                ((ChangeMediaPaiPopWindow) this.target).dismiss();
                return;
            case 6:
                AuthInfoActivity.handleViewClick((AuthInfoActivity) this.target, view);
                return;
            case 7:
                MCertificationActivity.handleViewClick((MCertificationActivity) this.target, view);
                return;
            case 8:
                PicturePreviewActivity.SimpleFragmentAdapter.handleViewClick((PicturePreviewActivity.SimpleFragmentAdapter) this.target, view);
                return;
            case 9:
                ((BaseTitleFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 10: {
                // Open the picture editor with the crop activity's current image and edit options
                UCropActivity activity = (UCropActivity) this.target;
                String imageInputPath = activity.cropImageView.getImageInputPath();
                Intent intent = new Intent(activity, PictureEditActivity.class);
                intent.putExtra("PICTURE_EDIT_ADJUST", activity.editConfig.usePictureAdjust);
                intent.putExtra("PICTURE_EDIT_WATERMARK", activity.editConfig.usePictureWaterMark);
                intent.putExtra("PICTURE_EDIT_ADDTEXT", activity.editConfig.usePictureAddText);
                intent.putExtra("PICTURE_EDIT_MOSAIC", activity.editConfig.usePictureMosaic);
                intent.putExtra("PICTURE_EDIT_CROP", activity.editConfig.usePictureCrop);
                intent.putExtra("PICTURE_EDIT_FILTER", activity.editConfig.usePictureFilter);
                intent.putExtra("PICTURE_EDIT_DOODLE", activity.editConfig.usePictureDoodle);
                intent.putExtra("EXTRA_PIC_EDIT_IMAGE_URI", imageInputPath);
                // Free-style cropping and ratio use come from the same edit config as the tool
                // flags above, so the editor opens with the crop activity's settings.
                intent.putExtra("freeStyleCropEnabled", activity.editConfig.freeStyleCropEnabled);
                intent.putExtra("USE_RATION", activity.editConfig.useRation);
                // The editor's result comes back to this activity's onActivityResult tagged with
                // request code 388.
                activity.startActivityForResult(intent, 388);
                return;
            }
            case 11:
                IntroDialogFragment.handleClick((IntroDialogFragment) this.target, view);
                return;
            case 12:
                // Here the target is the location listener itself, not a screen.
                LocationHelper.notifyCancelled((LocationListener2) this.target, view);
                return;
            default:
                ((SecondVoiceBoard) this.target).dismiss();
                return;
        }
    }
}
