/*
 * Base fragment for authentication screens. It adds a back button to the top bar and routes back
 * presses and activity results. It passes picture selection and delayed data loading to its
 * presenter. The toolbar field must be bound before initToolbar runs.
 */
package com.torroria.ddgt.module.authentication.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;

public abstract class BaseAuthenticationFragment<P extends BaseAuthenticationContract.P>
    extends BaseFragment<P> implements BaseAuthenticationContract.V {
  @BindView(R.id.topBar)
  public QMUITopBarLayout toolbar;

  @Override
  protected void initToolbar(View view) {
    StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        backStack();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from the picture picker arrive here, so they are forwarded for the presenter to
    // process the picked picture.
    if (getPresenter() != null) getPresenter().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showTextDetail(TextView textview, String text, boolean enable) {
    if (textview != null) {
      textview.setEnabled(enable);
      // The enabled state is always updated, but an empty or null text leaves the current text in
      // place.
      if (!StringUtil.isEmpty(text)) textview.setText(text);
    }
  }

  @Override
  protected void initView(View view) {}

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back event is handled, and since backStack returns true the key is consumed
    // rather than passed to super.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      return backStack();
    }
    return super.onKeyDown(keyCode, event);
  }

  protected void getAuthenticationData() {
    if (toolbar != null && getPresenter() != null) {
      // The presenter call runs 300 ms later through the toolbar's message queue; the null checks
      // apply only when it is scheduled.
      toolbar.postDelayed(new Runnable() {
        @Override
        public void run() {
          getPresenter().getAuthenticationData();
        }
      }, 300);
    }
  }

  protected void toSelect(int requestCode) {
    if (getPresenter() != null) getPresenter().selectPicture(requestCode);
  }

  protected boolean backStack() {
    backFragment();
    return true;
  }
}
