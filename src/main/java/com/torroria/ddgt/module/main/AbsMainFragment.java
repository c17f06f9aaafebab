/*
 * Base for the main screen's tabbed fragments. Four bottom navigation views become radio items,
 * and choosing one shows its child fragment in R.id.main_f_container. Each child is built the
 * first time its tab is chosen: the subclass's setFragmentChild creates it and stores it with
 * putFragment, and then a single transaction adds it and hides the other children that already
 * exist. A logout event sends the selection back to the first tab.
 */
package com.torroria.ddgt.module.main;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;

import com.torroria.ddgt.R;
import com.torroria.ddgt.event.LoginOutEvent;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.torroria.ddgt.util.RadioGroupControl;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.ui.MVPFragment;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.CheckUtil;

public abstract class AbsMainFragment<P extends SP> extends BaseFragment<P>
    implements RadioGroupControl.OnCheckedChangeListener {

  protected FragmentTransaction mFt;
  protected RadioGroupControl<RadioItem> mRadioGroupControl;
  /**
   * Maps each nav view id to its child fragment. Every id is present, but maps to null until that
   * tab is first opened.
   */
  protected SparseArray<MVPFragment> mFragments;
  /**
   * Id of the last requested tab. The starting value 0 matches no generated resource id, so the
   * first selection always goes through.
   */
  private int mLastId = 0;

  protected abstract void setFragmentChild(@IdRes int id);

  @Override protected void initView(View v) {
    initControl();
    // Needs initControl to have run first, since it creates the control. Position 0 is the first
    // item added there.
    mRadioGroupControl.checkInPostion(0);
  }

  private void initControl() {
    mRadioGroupControl = new RadioGroupControl<>();
    // The views are looked up in the host activity's layout, not this fragment's. The order of the
    // addRadio calls sets positions 0 to 3.
    mRadioGroupControl.addRadio(
        new RadioItem(getHostActivity().findViewById(R.id.bottom_navigation_1)));
    mRadioGroupControl.addRadio(
        new RadioItem(getHostActivity().findViewById(R.id.bottom_navigation_2)));
    mRadioGroupControl.addRadio(
        new RadioItem(getHostActivity().findViewById(R.id.bottom_navigation_3)));
    mRadioGroupControl.addRadio(
        new RadioItem(getHostActivity().findViewById(R.id.bottom_navigation_mine)));
    mRadioGroupControl.setOnCheckedChangeListener(this);

    mFragments = new SparseArray<>();
    mFragments.put(R.id.bottom_navigation_1, null);
    mFragments.put(R.id.bottom_navigation_2, null);
    mFragments.put(R.id.bottom_navigation_3, null);
    mFragments.put(R.id.bottom_navigation_mine, null);
  }

  @Override public boolean useEventBus() {
    return true;
  }

  @Override protected void initToolbar(View v) {
  }

  @Override public void subscribeEvent(BaseEvent event) {
    super.subscribeEvent(event);
    if (event == null) return;
    if (event instanceof LoginOutEvent) {
      // The null check covers a logout event that arrives before initView has built the control.
      if (mRadioGroupControl != null) mRadioGroupControl.checkInPostion(0);
    }
  }

  @Override public void onCheckedChanged(RadioGroupControl.EnhanceRadioItem item) {
    setFragment(item.getView().getId());
  }

  private void setFragment(int id) {
    // Choosing the tab that is already current does nothing, so its fragment is not added a second
    // time.
    if (mLastId == id) return;
    mLastId = id;
    if (CheckUtil.checkSpareArrayIsEmpty(mFragments)) return;
    FragmentTransaction ft =
        getChildFragmentManager().beginTransaction();
    if (mFragments.get(id) == null) {
      // The subclass must store a fragment for this id through putFragment, because the next line
      // adds whatever mFragments then holds.
      setFragmentChild(id);
      ft.add(R.id.main_f_container, mFragments.get(id));
    }
    changeFragment(ft, id);
  }

  protected void putFragment(@IdRes int id, MVPFragment fragment) {
    mFragments.put(id, fragment);
  }

  /**
   * Shows the child stored under id and hides every other child created so far, all in the
   * caller's transaction. Null entries are tabs that have not been opened yet.
   */
  protected void changeFragment(FragmentTransaction ft, int id) {
    for (int i = 0; i < mFragments.size(); i++) {
      int key = mFragments.keyAt(i);
      Fragment f = mFragments.get(key);
      if (f == null) continue;
      if (key == id)
        ft.show(f);
      else
        ft.hide(f);
    }
    // Allowing state loss lets the switch commit even after the host has saved its state, where a
    // plain commit would throw.
    ft.commitAllowingStateLoss();
  }

  protected FragmentTransaction getFt() {
    return getChildFragmentManager().beginTransaction();
  }

  public static final class RadioItem extends RadioGroupControl.EnhanceRadioItem {

    int resouceId;

    public RadioItem(View v) {
      super(v);
      resouceId = v.getId();
    }

    @Override protected void onCheck(boolean isChecked) {
      // Copies the check state into the view's selected state.
      this.getView().setSelected(isChecked);
    }

    @Override protected boolean onClick(boolean needChecked) {
      return super.onClick(needChecked);
    }
  }
}
