/*
 * Declares IM login, account lookup and registration for the mall presenter; the view adds
 * nothing.
 */
package com.torroria.ddgt.module.main;

import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;

public interface MallContract {
  interface P extends SP {
    void loginIM();

    void getIMAccount();

    void registerIM();
  }

  interface V extends SV {

  }
}
