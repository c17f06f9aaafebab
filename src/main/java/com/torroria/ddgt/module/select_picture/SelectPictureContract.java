/*
 * Contract between a picture-picking view and its presenter. The presenter starts a pick for an
 * action code and handles activity results, and the view receives the outcome.
 */
package com.torroria.ddgt.module.select_picture;

import android.content.Intent;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface SelectPictureContract {
    interface V extends SV {
        void showPicture(int action, boolean isDidCheck, String path, Object extra);
    }

    interface P extends SP {
        void selectPicture(int action);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
