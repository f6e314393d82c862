/*
 * Entry object tied to one host, an Activity or a Fragment, that opens pick screens and previews
 * and turns a pick result back into LocalMedia items. openGallery and openCamera each create a new
 * PictureSelectionModel, which resets the shared PictureSelectionConfig. obtainMultipleResult
 * later reads that same shared config, so a result is interpreted with the settings of the latest
 * pick.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.config.PictureSelectionConfig;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the media picker: create(host).openGallery(kind)...forResult(code); the host's
 * onActivityResult reads the picked media with obtainMultipleResult.
 */
public final class PictureSelector {

    /**
     * For a fragment host, activity is the fragment's activity at create time, and the preview and
     * player methods always start from it.
     */
    public final Activity activity;
    public final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** Shows the picked pictures full screen, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PicturePreviewActivity.class);
        // The list is copied into an ArrayList because this Intent extra needs that type;
        // PicturePreviewActivity reads it back under the same key.
        intent.putParcelableArrayListExtra(PicturePreviewActivity.EXTRA_PREVIEW_LIST, new ArrayList<>(medias));
        intent.putExtra(PicturePreviewActivity.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /** Plays a picked video in a player app. */
    public void externalPictureVideo(String path) {
        openWith(path, "video/*");
    }

    /** Plays a picked audio in a player app. */
    public void externalPictureAudio(String path) {
        openWith(path, "audio/*");
    }

    /**
     * Opens the path in any app that handles the given type and grants that app read access to the
     * uri.
     */
    private void openWith(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * The media of a picker result: each returned content uri as a LocalMedia whose path is the
     * uri and whose kind is the one that was asked for.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        // A pick of several items arrives as ClipData, which is checked first; a single plain data
        // uri is the fallback, and when neither is present the result stays empty.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // The compressed paths and durations, when present, run parallel to the uris.
        // result.size() is the index of the uri being handled, so the third uri takes entry 2 of
        // each array.
        List<String> compressed = data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_COMPRESS_PATHS);
        long[] durations = data.getLongArrayExtra(PictureSelectorActivity.EXTRA_DURATIONS);
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            if (compressed != null && compressed.get(result.size()) != null) {
                media.setCompressPath(compressed.get(result.size()));
            }
            // Only the first item can receive the crop output, because PictureSelectorActivity
            // crops only the first selected item.
            if (result.isEmpty() && data.hasExtra(PictureSelectorActivity.EXTRA_CUT_PATH)) {
                media.setCutPath(data.getStringExtra(PictureSelectorActivity.EXTRA_CUT_PATH));
            }
            if (durations != null) {
                media.setDuration(durations[result.size()]);
            }
            media.setPath(uri.toString());
            media.setMimeType(config.mimeType);
            media.setPictureType(PictureSelectionModel.mimeTypeOf(config.mimeType));
            result.add(media);
        }
        return result;
    }
}
