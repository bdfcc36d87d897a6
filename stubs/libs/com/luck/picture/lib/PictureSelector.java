package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x: instead of the library's own gallery, forResult opens the
 * system picker for images (several at once in MULTIPLE mode) with startActivityForResult, and
 * obtainMultipleResult hands back the pictures passed in with selectionMedia plus the ones picked,
 * up to maxSelectNum, each as a file (content URIs are copied into the cache folder).
 */
public class PictureSelector {

    private static Context appContext;
    private static List<LocalMedia> selected = new ArrayList<>();
    private static int maxSelected = Integer.MAX_VALUE;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Only images are asked for: the callers pass PictureMimeType.ofImage().
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selected);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= maxSelected) {
                break;
            }
            try {
                LocalMedia media = new LocalMedia();
                media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri));
                result.add(media);
            } catch (IOException e) {
                // A picture that cannot be read is left out.
                e.printStackTrace();
            }
        }
        return result;
    }

    private static String copyToCache(Uri uri) throws IOException {
        File file = File.createTempFile("picture_", ".jpg", appContext.getCacheDir());
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }

    public class PictureSelectionModel {
        private int maxSelectNum = Integer.MAX_VALUE;
        private int selectionMode;
        private List<LocalMedia> selectionMedia;

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        /**
         * The pictures already chosen; obtainMultipleResult returns them ahead of the new ones.
         */
        public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
            this.selectionMedia = selectionMedia;
            return this;
        }

        public void forResult(int requestCode) {
            appContext = activity.getApplicationContext();
            selected = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
            maxSelected = maxSelectNum;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
            activity.startActivityForResult(intent, requestCode);
        }

        // The settings below shape the library's own gallery, preview, crop and compression
        // screens, which the system picker replaces here; they are accepted and have no effect.

        public PictureSelectionModel theme(int themeStyleId) { return this; }

        public PictureSelectionModel minSelectNum(int minSelectNum) { return this; }

        public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }

        public PictureSelectionModel previewImage(boolean enable) { return this; }

        public PictureSelectionModel previewVideo(boolean enable) { return this; }

        public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

        public PictureSelectionModel isCamera(boolean isCamera) { return this; }

        public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }

        public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }

        public PictureSelectionModel enableCrop(boolean enable) { return this; }

        public PictureSelectionModel compress(boolean compress) { return this; }

        public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

        public PictureSelectionModel isGif(boolean isGif) { return this; }

        public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

        public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

        public PictureSelectionModel showCropFrame(boolean show) { return this; }

        public PictureSelectionModel showCropGrid(boolean show) { return this; }

        public PictureSelectionModel openClickSound(boolean enable) { return this; }

        public PictureSelectionModel previewEggs(boolean enable) { return this; }

        public PictureSelectionModel cropCompressQuality(int quality) { return this; }

        public PictureSelectionModel minimumCompressSize(int kb) { return this; }

        public PictureSelectionModel synOrAsy(boolean sync) { return this; }

        public PictureSelectionModel rotateEnabled(boolean enable) { return this; }

        public PictureSelectionModel scaleEnabled(boolean enable) { return this; }

        public PictureSelectionModel videoMaxSecond(int seconds) { return this; }

        public PictureSelectionModel videoMinSecond(int seconds) { return this; }
    }
}
