package com.torroria.ddgt.module.oil_card.invite_account_book_friends;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.lorvelin.net.util.ParametersUtil;
import com.lorvelin.util.PermissionUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.ddgt.R;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.oil_card.invite.OilCardInviteFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

/**
 * The phone's address book, sent to the backend, which says for each friend whether they can be
 * invited. The row button sends that friend an SMS with the invite link.
 */
public class OilCardInviteAccountBookFriendsActivity extends BaseActivity<OilCardAccountFriendsContract.P> implements OilCardAccountFriendsContract.V, OnRefreshListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.capaLayout)
    CapaLayout capaLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private OilCardInviteAccountBookFriendsAdapter mAdapter;
    /**
     * The contacts as sent, in the order the rows come back: {name, tel}.
     */
    private final List<String[]> mContacts = new ArrayList<>();
    private String mInviteTel;

    public static void start(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, OilCardInviteAccountBookFriendsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_oil_card_invite_account_book_friends;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("邀请通讯录好友");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setPresenter(new OilCardAccountBookFriendsPresenter(this));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OilCardInviteAccountBookFriendsAdapter(R.layout.item_oil_card_invite_account_book_friends);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < mContacts.size() && getPresenter() != null) {
                    mInviteTel = mContacts.get(position)[1];
                    getPresenter().getMyInviteCode();
                }
            }
        });
        mRv.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        capaLayout.toLoad();
        PermissionUtil.readContractRequest(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    getData();
                } else {
                    showToast("请允许读取通讯录");
                    capaLayout.toError();
                }
            }
        });
    }

    private void getData() {
        mContacts.clear();
        List<Map<String, String>> tels = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String tel = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "").replace("-", "");
                mContacts.add(new String[]{name, tel});
                Map<String, String> item = new HashMap<>();
                item.put("name", name);
                item.put("tel", tel);
                tels.add(item);
            }
            cursor.close();
        }
        Map<String, Object> body = new HashMap<>();
        body.put("userId", LoginUserHelper.getUserId());
        body.put("tels", tels);
        getPresenter().oilCardInviteAccountBookFriends(ParametersUtil.createJsonBody(body));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void oilCardInviteAccountBookFriendsResult(boolean success, OilCardInviteAccountBookFriendsModel data) {
        mRefreshLayout.finishRefresh(0);
        if (data == null || data.getStatu() != 0) {
            capaLayout.toError();
            return;
        }
        mAdapter.setNewData(data.getData());
        if (data.getData() == null || data.getData().isEmpty()) {
            capaLayout.toEmpty();
        } else {
            capaLayout.toContent();
        }
    }

    @Override
    public void getMyInviteCodeResult(boolean success, String code, Object error) {
        if (success && !StringUtil.isEmpty(code) && !StringUtil.isEmpty(mInviteTel)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mInviteTel));
            intent.putExtra("sms_body", "示例物流中石油、中石化车队卡，享受8.8折的优惠，点击领取优惠资格：" + OilCardInviteFragment.INVITE_URL_HEAD + code);
            startActivity(intent);
        } else if (success) {
            showToast("您没有邀请码，请联系客服");
        }
    }
}
