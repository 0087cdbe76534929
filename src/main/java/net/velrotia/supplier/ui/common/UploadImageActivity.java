/*
 * Lets a screen take a picture from the album or the camera and get it back as a file path. A pick
 * first stores the caller's tag, and for the camera a target file in the external cache, then
 * starts the picker for a result. onActivityResult turns the reply into a path with pickedFile and
 * passes it, with the stored tag, to selectedFile, which subclasses override. The static helpers
 * are shared with UploadImageFragment, so both use the same request codes, bundle keys and file
 * naming.
 */
package net.velrotia.supplier.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * A screen that picks pictures from the album or the camera; each picked picture reaches
 * selectedFile as a file, with the tag it was asked for with.
 */
public class UploadImageActivity extends BaseActivity {

    /**
     * Request codes that pickedFile tells apart; the fragment starts its pickers with the same two
     * values.
     */
    static final int REQUEST_LOCAL = 0x3a01;
    static final int REQUEST_CAMERA = 0x3a02;
    /**
     * One pick is tracked at a time: a second pick started before the first result arrives
     * overwrites the tag.
     */
    private int pickTag;
    /**
     * Set only by selectPicFromCamera. The camera writes the picture to this file instead of
     * returning data, so pickedFile takes the path from here.
     */
    private File cameraFile;

    /** Asks whether to take the picture from the album or the camera. */
    public void showPickDialog(final int tag) {
        UI.showListDialog(Arrays.asList("相册", "拍照"), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectPicFromLocal(tag);
                } else {
                    selectPicFromCamera(tag);
                }
            }
        });
    }

    public void selectPicFromLocal(int tag) {
        pickTag = tag;
        startActivityForResult(albumIntent(), REQUEST_LOCAL);
    }

    public void selectPicFromCamera(int tag) {
        pickTag = tag;
        cameraFile = newImageFile(this);
        startActivityForResult(cameraIntent(cameraFile), REQUEST_CAMERA);
    }

    /** Called with each picked picture. */
    protected void selectedFile(String filePath, int tag) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = pickedFile(this, requestCode, resultCode, data, cameraFile);
        if (path != null) {
            selectedFile(path, pickTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState, pickTag, cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current tag when the bundle has no pickTag.
        pickTag = savedInstanceState.getInt("pickTag", pickTag);
        cameraFile = savedCameraFile(savedInstanceState);
    }

    /**
     * Keeps the pick tag and the camera file across recreation; savedCameraFile reads the file
     * back.
     */
    static void saveState(Bundle outState, int pickTag, File cameraFile) {
        outState.putInt("pickTag", pickTag);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    static File savedCameraFile(Bundle savedInstanceState) {
        String path = savedInstanceState.getString("cameraFile");
        return path == null ? null : new File(path);
    }

    static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    static Intent cameraIntent(File output) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
    }

    static File newImageFile(Context context) {
        // Named by the current time in milliseconds, so picks made in different milliseconds never
        // share a file. Both camera targets and album copies are stored here.
        return new File(context.getExternalCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The file of a picture the album or camera gave back, or null if none was picked: an album
     * picture is copied into the cache first.
     */
    static String pickedFile(Context context, int requestCode, int resultCode, Intent data, File cameraFile) {
        // A cancelled or failed picker gives null, so selectedFile is not called.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            // A camera result carries nothing to read. The path comes from the file chosen before
            // the camera started, or is null if that file was not kept.
            return cameraFile == null ? null : cameraFile.getAbsolutePath();
        }
        if (requestCode != REQUEST_LOCAL || data == null || data.getData() == null) {
            return null;
        }
        // The album gives a content URI rather than a file, so its bytes are copied into a fresh
        // cache file, 8 KB at a time.
        File file = newImageFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any error while opening or copying returns null, and no picture is reported.
            return null;
        }
        return file.getAbsolutePath();
    }
}
