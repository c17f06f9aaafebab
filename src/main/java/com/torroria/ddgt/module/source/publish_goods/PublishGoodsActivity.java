/*
 * Hosts the goods publishing screen. start packs a cyzId and a type into the intent, and initView
 * reads them back and places a PublishGoodsFragment built from them into the main container. The
 * toolbar gets dark status bar styling, smart padding, a back button that finishes the activity,
 * and a fixed title. The main screen's view contract is implemented, but version results are
 * ignored.
 */
package com.torroria.ddgt.module.source.publish_goods;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.other.VersionResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.main.MainContract;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.mvp.ui.MVPFragment;
import com.lorvelin.util.StatusBarUtil;

public class PublishGoodsActivity extends BaseActivity<MainContract.P> implements MainContract.V {

    private FragmentManager mFm;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    private String cyzId = "";
    private int type = 0;

    public static void start(Context context, String cyzId, int type) {
        // With a null context, nothing is started.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("cyzId", cyzId);
        intent.putExtra("type", type);
        ActivityUtil.startActivity(context, intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_publish_goods;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("发布货源");
    }

    @Override
    protected void initView() {
        cyzId = getIntent().getStringExtra("cyzId");
        // If the extra is missing, type becomes 1, not the field's initial 0.
        type = getIntent().getIntExtra("type", 1);

        changeFragment(PublishGoodsFragment.newInstance(cyzId, type));
    }

    private void changeFragment(MVPFragment fragment) {
        FragmentTransaction ft = getFm().beginTransaction();
        // If no transaction is returned, the fragment is not shown.
        if (ft == null) {
            return;
        }

        // Replace rather than add leaves a single fragment in the container, tagged with its
        // simple class name.
        ft.replace(R.id.main_container, fragment, fragment.getClass().getSimpleName());
        // This commits even after the activity's state has been saved, so the change can be lost
        // if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    private FragmentManager getFm() {
        // The support fragment manager is looked up once and then reused.
        if (mFm == null) {
            mFm = getSupportFragmentManager();
        }
        return mFm;
    }

    @Override
    public void getVersionResult(boolean isOk, VersionResult.VersionBean data, Object message) {

    }
}
