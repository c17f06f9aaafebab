/*
 * Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions2), which no registry here serves:
 * a headless fragment that sends the system permission request and hands back the answer.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * Sends each request under its own code, cycling 1 to 255, and passes the callback true only when
 * a non-empty result grants every permission.
 */
public class RxPermissionsFragment extends Fragment {

    interface Result {
        void onResult(boolean granted);
    }

    private final SparseArray<Result> mPending = new SparseArray<>();
    private int mNextCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void ask(String[] permissions, Result result) {
        int code = mNextCode;
        mNextCode = mNextCode % 255 + 1;
        mPending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Result result = mPending.get(requestCode);
        if (result == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        result.onResult(granted);
    }
}
