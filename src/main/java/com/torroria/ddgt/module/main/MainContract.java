/*
 * Pairs the main screen's view and presenter: the presenter's getVersion requests update info, and
 * the result comes back through the view's getVersionResult.
 */
package com.torroria.ddgt.module.main;

import com.torroria.ddgt.model.other.VersionResult;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface MainContract {
  interface V extends SV {
    void getVersionResult(boolean success, VersionResult.VersionBean result, Object extra);
  }

  interface P extends SP {
    void getVersion();
  }
}
