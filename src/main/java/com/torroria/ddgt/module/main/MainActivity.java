/*
 * Main screen. It hosts either the driver or the owner fragment, depending on the user's
 * permission code, and swaps between them when a permission event arrives. It also configures the
 * mall library through MallConfig, using a builder whose callbacks route images, payments, chat
 * and login back into this app. Startup asks the presenter for version info. A newer build offers
 * an upgrade dialog, downloads the APK with OkGo to external storage and then installs it.
 * Pressing back twice within two seconds kills the process.
 */
package com.torroria.ddgt.module.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.torroria.ddgt.R;
import com.torroria.ddgt.chat.ui.ChatActivity;
import com.torroria.ddgt.event.ChangeUserPermissionEvent;
import com.torroria.ddgt.event.LoginSuccessEvent;
import com.torroria.ddgt.helper.LoginUserHelper;
import com.torroria.ddgt.model.other.VersionResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.module.authentication.AuthenticationMainActivity;
import com.torroria.ddgt.module.login_register.LoginRegisterMainActivity;
import com.torroria.ddgt.module.oil_card.CardPayActivity;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.widget.UpdataDialog;
import com.lorvelin.mvp.ui.MVPFragment;
import com.lorvelin.net.event.BaseEvent;
import com.lorvelin.util.AppUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.APIConfig;

import io.reactivex.functions.Consumer;

import java.io.File;

public class MainActivity extends BaseActivity<MainContract.P> implements MainContract.V {

  private FragmentManager mFm;
  /**
   * File name shared by downFile and installApk. Both resolve it against the external storage
   * root, so the two paths must stay the same.
   */
  final String mUpdateApkLocalFileName = "whb_update.apk";
  private ProgressDialog mProgressDialog;
  /**
   * Time of the last back press in milliseconds. Starting at 0 makes the first press always show
   * the reminder.
   */
  private long exitTime = 0;
  private MallConfig.Builder mMallBuilder;
  private ApolloBinder mApolloBinder;
  private static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";

  @Override protected void initView() {
    // The presenter is set first because the getVersion call at the end uses it.
    // executeUpdateCheck creates mProgressDialog before any version result can open the upgrade
    // dialog that uses it.
    setPresenter(new MainPresenter(this));
    MallConfig.init(getMallBuilder());
    mApolloBinder = Apollo.bind(this);
    switchFragment(false, LoginUserHelper.getUserPermission());
    executeUpdateCheck();
    if (getPresenter() != null) getPresenter().getVersion();
  }

  @Override protected void initToolbar() {
  }

  @Override public void destroyAllView() {
    super.destroyAllView();
    // Drops the cached manager; getFm fetches it again lazily if needed.
    mFm = null;
  }

  @Override protected int setLayoutResId() {
    return R.layout.activity_main;
  }

  @Override public boolean useEventBus() {
    return true;
  }

  @Override public void subscribeEvent(BaseEvent event) {
    super.subscribeEvent(event);
    if (event == null) return;
    if (event instanceof ChangeUserPermissionEvent) {
      switchFragment(true, event.getType());
    } else if (event instanceof LoginSuccessEvent) {
      // Reuses the cached builder, so only the authentication state is refreshed. The other
      // settings keep the values from the first build.
      MallConfig.init(getMallBuilder().identificationState(
          LoginUserHelper.getUserAuthenticationState()));
    }
  }

  @Override protected void onDestroy() {
    if (mApolloBinder != null) {
      mApolloBinder.unbind();
    }
    // Cancels every OkGo request tagged with this activity, including the APK download started in
    // downFile.
    OkGo.getInstance().cancelTag(this);
    super.onDestroy();
  }

  /**
   * Code "3" shows the driver fragment, "4" shows the owner fragment, and any other code changes
   * nothing. On the initial call the matching fragment is always installed.
   */
  private void switchFragment(boolean isEventFromBus, String permission) {
    switch (permission) {
      case "3":
        // For a bus event, nothing is replaced when the stored permission already equals the
        // event's code. For example, event "3" while the stored permission is "3" returns here.
        if (isEventFromBus && "3".equals(LoginUserHelper.getUserPermission())) {
          return;
        }
        changeFragment(MainDriverFragment.newInstance());
        break;
      case "4":
        if (isEventFromBus && "4".equals(LoginUserHelper.getUserPermission())) {
          return;
        }
        changeFragment(MainOwnerFragment.newInstance());
        break;
      default:
        break;
    }
  }

  private void changeFragment(MVPFragment f) {
    FragmentTransaction ft = getFm().beginTransaction();
    if (null == ft) return;
    // replace removes the fragment currently in main_container, tagged with its class's simple
    // name.
    ft.replace(R.id.main_container, f, f.getClass().getSimpleName());
    ft.commitAllowingStateLoss();
  }

  private FragmentManager getFm() {
    if (mFm == null) mFm = getSupportFragmentManager();
    return mFm;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A repeat count of 0 ignores auto-repeats while back is held. The back key is always consumed
    // here, so the default finish never runs.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      exitApp();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Double press to exit. For example, a press at time t shows the toast and stores t. A second
   * press at t+1500 ms kills the process, while one at t+2500 ms only shows the toast again.
   */
  private void exitApp() {
    if ((System.currentTimeMillis() - exitTime) > 2000) {
      showToast(getString(R.string.exit_app_reminder));
      exitTime = System.currentTimeMillis();
    } else {
      AppUtil.killAppProcess();
      finish();
    }
  }

  @Override
  public void getVersionResult(boolean success, VersionResult.VersionBean result, Object extra) {
    if (success) {
      int currentVersion = AppUtils.getAppVersionCode();
      // Only a strictly larger server version code opens the dialog. For example, server "12"
      // against installed 11 shows it, and a failed request shows nothing.
      if (Integer.parseInt(result.getSimpVersionCode()) > currentVersion) {
        showUpgradeDialog(result);
      }
    }
  }

  @SuppressLint("SetTextI18n") private void showUpgradeDialog(VersionResult.VersionBean
      updateBean) {
    // R.id.dialog_sure is the only id given to the dialog as a click target for the center-item
    // listener.
    UpdataDialog mUpdataDialog =
        new UpdataDialog(getHostActivity(), R.layout.dialog_update, new int[] { R.id.dialog_sure });
    mUpdataDialog.show();
    TextView updataversion_msg = mUpdataDialog.findViewById(R.id.updataversion_msg);
    TextView updataversion = mUpdataDialog.findViewById(R.id.updataversioncode);
    updataversion.setText("" + updateBean.getSimpVersionName());
    updataversion_msg.setText("" + updateBean.getSimpVersionDesc());
    mUpdataDialog.setOnCenterItemClickListener(new UpdataDialog.OnCenterItemClickListener() {
      @Override public void OnCenterItemClick(UpdataDialog dialog, View view) {
        if (view.getId() == R.id.dialog_sure) {
          // mProgressDialog was already built by executeUpdateCheck, which initView calls before
          // the version request.
          mProgressDialog.setCancelable(false);// set cancel able
          mProgressDialog.setTitle("正在下载");
          mProgressDialog.setMessage("请稍候...");
          // The download starts only once storage access is granted. The upgrade dialog is
          // dismissed on any center-item click, granted or not.
          storageRequest(new Consumer<Boolean>() {
            @Override public void accept(Boolean granted) throws Exception {
              if (granted) {
                downFile(updateBean.getSimpUrl());
              }
            }
          });
        }
        mUpdataDialog.dismiss();
      }
    });
  }

  private void downFile(final String url) {
    mProgressDialog.show();
    // Progress is scaled to 0..100. For example, a fraction of 0.42 becomes 42 in
    // downloadProgress.
    mProgressDialog.setMax(100);
    OkGo.<File>get(url).tag(this).execute(
        new FileCallback(Environment.getExternalStorageDirectory().getPath(),
            mUpdateApkLocalFileName) {
          @Override public void onSuccess(Response<File> response) {
            mProgressDialog.cancel();
            // Installs from the same external-storage path and name that the FileCallback wrote
            // to.
            installApk();
          }

          @Override public void onStart(Request<File, ? extends Request> request) {
            super.onStart(request);
          }

          @Override public void onError(Response<File> response) {
            // After a failure the progress dialog is closed and a long toast is shown; no retry is
            // made.
            mProgressDialog.dismiss();
            ToastUtils.showLong("下载异常,请退出后重新下载");
            super.onError(response);
          }

          @Override public void onFinish() {
            super.onFinish();
          }

          @Override public void downloadProgress(Progress progress) {
            mProgressDialog.setProgress((int) (progress.fraction * 100));
            super.downloadProgress(progress);
          }
        });
  }

  void installApk() {
    File apkFile = new File(Environment.getExternalStorageDirectory(), mUpdateApkLocalFileName);
    AppUtils.installApp(apkFile);
  }

  /**
   * Only builds the horizontal progress dialog that downFile drives. Passing a null number format
   * hides the numeric count text under the bar.
   */
  public void executeUpdateCheck() {
    mProgressDialog = new ProgressDialog(MainActivity.this);
    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    mProgressDialog.setIndeterminate(false);
    mProgressDialog.setProgressNumberFormat(null);
  }

  private MallConfig.Builder getMallBuilder() {
    // Built once and cached. appType is parsed from the mall permission string with
    // Integer.valueOf, and LoginSuccessEvent later mutates identificationState on this same
    // instance.
    if (mMallBuilder == null) {
      mMallBuilder = new MallConfig.Builder();
      mMallBuilder.api(APIConfig.BASE_MALL_URL)
          .apiOSS(APIConfig.BASE_MALL_URL)
          .BaseNoUrl(APIConfig.BASE_URL)
          .appType(Integer.valueOf(LoginUserHelper.getMallPermission()))
          .identificationState(LoginUserHelper.getUserAuthenticationState())
          .toolbarTextColor(ContextCompat.getColor(getHostContext(), R.color.white))
          .toolbarBgColor(ContextCompat.getColor(getHostContext(), R.color.colorSecondPrimary))
          .loader(new ImageLoader() {
            @Override
            public void load(ImageView imageView, String url, @IdRes int defaultImage,
                @IdRes int errorImage) {
              GlideUtil.loadImg(getHostActivity(), imageView, url, defaultImage, errorImage);
            }
          })
          .auth(new AuthProvider() {

            @Override
            public void cardPay(String orderId, String costFormatWithUnit) {
              // Opens the card payment screen for the order, passing its formatted cost.
              Activity hostActivity = getHostActivity();
              Intent intent =
                  CardPayActivity.startAct(hostActivity, costFormatWithUnit, orderId);
              startActivity(intent);
            }

            @Override public void chatMessage(ChatData data) {
              String imAccount = data.getImAccount();
              String shopName = data.getShopName();
              // Opens a chat only when the shop has an IM account, using the shop name as the
              // conversation title.
              if (!TextUtils.isEmpty(imAccount)) {
                Intent intent = new Intent();
                intent.putExtra("conv_title", shopName);
                intent.putExtra("targetId", imAccount);
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                intent.putExtra("draft", "");
                intent.setClass(getHostActivity(), ChatActivity.class);
                getHostActivity().startActivity(intent);
              }
            }

            @Override public void showChatList() {
            }

            @Override public void weChatPay(WechatPayData data) {
              IWXAPI wxApi =
                  WXAPIFactory.createWXAPI(getHostActivity(), WECHAT_PAY_ID,
                      false);
              wxApi.registerApp(WECHAT_PAY_ID);
              PayReq request = new PayReq();
              request.appId = WECHAT_PAY_ID;
              request.partnerId = data.getPartnerid();
              request.prepayId = data.getPrepayid();
              // A fixed package value that the WeChat SDK expects for app payments. The other
              // fields come from the server-signed order data, with the timestamp turned into a
              // string.
              request.packageValue = "Sign=WXPay";
              request.nonceStr = data.getNoncestr();
              request.timeStamp = data.getTimestamp() + "";
              request.sign = data.getSign();
              wxApi.sendReq(request);
            }

            @Override public void addBankCard(Activity activity) {

            }

            @Override public String getTelephone() {
              return LoginUserHelper.getUserPhone();
            }

            @Override public void startMallHome() {

            }

            @Override public void showShare(String title, String imgUrl) {

            }

            @Override public String getAppType() {
              return LoginUserHelper.getMallPermission();
            }

            @Override public MallUserInfo.Builder getUserInfo() {
              return new MallUserInfo.Builder().name(LoginUserHelper.getUserName())
                  .appType(Integer.valueOf(LoginUserHelper.getMallPermission()))
                  .photoUrl(LoginUserHelper.getUserPortraitUrl());
            }

            @Override public MallLocation getLoaction() {
              // Always reports the location as "0", "0".
              return new MallLocation(
                  "0",
                  "0");
            }

            @Override public void showLoginPage() {
              LoginRegisterMainActivity.start(getHostContext());
            }

            @Override public void goToIdentify() {
              AuthenticationMainActivity.start(getHostContext());
            }

            @Override public void weChatPay(String prepayid) {

            }

            @Override public void backButton() {
            }

            @Override public boolean showBankCardPayWayOfNormalGoods() {
              // Always true, so the bank card payment option is offered for normal goods.
              return true;
            }

            @Override public String getUserId() {
              return LoginUserHelper.getUserId();
            }

            @Override public Boolean isLogin() {
              return LoginUserHelper.isLogin();
            }
          });
    }
    return mMallBuilder;
  }
}
