/*
 * Driver variant of the main tabs. It uses the fragment_main_driver layout and creates, per tab,
 * the driver home, goods source, mall and mine fragments the first time that tab is opened.
 */
package com.torroria.ddgt.module.main;

import android.support.annotation.IdRes;
import android.view.View;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.main.driver.MainDriverFragment1;
import com.torroria.ddgt.module.source.source_goods.SourceGoodsFragment;

public class MainDriverFragment extends AbsMainFragment {

  public static MainDriverFragment newInstance() {
    return new MainDriverFragment();
  }

  @Override protected void initToolbar(View v) {
    super.initToolbar(v);
  }

  @Override protected void initView(View v) {
    super.initView(v);
  }

  /**
   * Called by the base class only for a tab whose entry is still null. An id outside the four
   * cases stores nothing.
   */
  @Override protected void setFragmentChild(@IdRes int id) {
    switch (id) {
      case R.id.bottom_navigation_1:
        putFragment(R.id.bottom_navigation_1, MainDriverFragment1.newInstance());
        break;
      case R.id.bottom_navigation_2:
        putFragment(R.id.bottom_navigation_2, SourceGoodsFragment.newInstance());
        break;
      case R.id.bottom_navigation_3:
        putFragment(R.id.bottom_navigation_3, MallFragment.newInstance());
        break;
      case R.id.bottom_navigation_mine:
        putFragment(R.id.bottom_navigation_mine, MineFragment.newInstance());
        break;
    }
  }

  /**
   * This layout must contain main_f_container, into which the base class adds the children.
   */
  @Override protected int setLayoutResId() {
    return R.layout.fragment_main_driver;
  }
}
