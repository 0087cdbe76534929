/*
 * Gives a fragment the same album-or-camera pick as UploadImageActivity, reusing its static
 * helpers, request codes and bundle keys. A subclass overrides selectedFile to receive each picked
 * file's path with its tag.
 */
package net.velrotia.supplier.ui.common;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import net.velrotia.supplier.ui.BaseFragment;

/**
 * A fragment that picks pictures from the album or the camera, as UploadImageActivity does.
 */
public class UploadImageFragment extends BaseFragment {

    private int pickTag;
    private File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored in onCreate, because a fragment has no onRestoreInstanceState. A first start
        // has no bundle and keeps the defaults.
        if (savedInstanceState != null) {
            pickTag = savedInstanceState.getInt("pickTag", pickTag);
            cameraFile = UploadImageActivity.savedCameraFile(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UploadImageActivity.saveState(outState, pickTag, cameraFile);
    }

    public void selectPicFromLocal(int tag) {
        pickTag = tag;
        startActivityForResult(UploadImageActivity.albumIntent(), UploadImageActivity.REQUEST_LOCAL);
    }

    public void selectPicFromCamera(int tag) {
        pickTag = tag;
        // Uses the hosting activity's external cache directory.
        cameraFile = UploadImageActivity.newImageFile(getActivity());
        startActivityForResult(UploadImageActivity.cameraIntent(cameraFile), UploadImageActivity.REQUEST_CAMERA);
    }

    /** Called with each picked picture. */
    protected void selectedFile(String filePath, int tag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment's own startActivityForResult delivers results here, so the request codes to
        // check are those of UploadImageActivity.
        String path = UploadImageActivity.pickedFile(getActivity(), requestCode, resultCode, data, cameraFile);
        if (path != null) {
            selectedFile(path, pickTag);
        }
    }
}
