package com.torroria.ddgt.module.source.publish_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvelin.widget.CustomEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;

/**
 * Binds the publish form's views and its six clickable rows and button to onClick; unbind()
 * reverses both.
 */
public class PublishGoodsFragment_ViewBinding implements Unbinder {
  private PublishGoodsFragment target;
  private View selectGoodsTypeParentView;
  private View selectCarTypeParentView;
  private View selectLoadGoodsTimeParentView;
  private View loadGoodsAddressParentView;
  private View unloadGoodsAddressParentView;
  private View btnView;

  @UiThread
  public PublishGoodsFragment_ViewBinding(final PublishGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.select_load_goods_time, "field 'tvLoadTime'", TextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.load_goods_address, "field 'tvLoadAddress'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.unload_goods_address, "field 'tvUnloadAddress'", TextView.class);
    target.etLoadPhone = Utils.findRequiredViewAsType(source, R.id.et_load_goods_phone, "field 'etLoadPhone'", CustomEditText.class);
    target.etUnloadPhone = Utils.findRequiredViewAsType(source, R.id.et_unload_goods_phone, "field 'etUnloadPhone'", CustomEditText.class);
    target.etGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'etGoodsWeight'", CustomEditText.class);
    target.etFreightUnit = Utils.findRequiredViewAsType(source, R.id.et_freight_unit, "field 'etFreightUnit'", CustomEditText.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", CustomEditText.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.select_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_goods_type_parent, "method 'onClick'");
    selectGoodsTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_type_parent, "method 'onClick'");
    selectCarTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_load_goods_time_parent, "method 'onClick'");
    selectLoadGoodsTimeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_goods_address_parent, "method 'onClick'");
    loadGoodsAddressParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unload_goods_address_parent, "method 'onClick'");
    unloadGoodsAddressParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLoadTime = null;
    target.tvLoadAddress = null;
    target.tvUnloadAddress = null;
    target.etLoadPhone = null;
    target.etUnloadPhone = null;
    target.etGoodsWeight = null;
    target.etFreightUnit = null;
    target.etGoodsName = null;
    target.tvGoodsType = null;
    target.tvCarType = null;

    selectGoodsTypeParentView.setOnClickListener(null);
    selectGoodsTypeParentView = null;
    selectCarTypeParentView.setOnClickListener(null);
    selectCarTypeParentView = null;
    selectLoadGoodsTimeParentView.setOnClickListener(null);
    selectLoadGoodsTimeParentView = null;
    loadGoodsAddressParentView.setOnClickListener(null);
    loadGoodsAddressParentView = null;
    unloadGoodsAddressParentView.setOnClickListener(null);
    unloadGoodsAddressParentView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
