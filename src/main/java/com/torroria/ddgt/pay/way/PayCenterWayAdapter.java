/*
 * Binds payment-method rows in a list: each Bean carries one row's icon, label, hint text,
 * recommend flag, selection and availability, and convert maps those onto the
 * pay_item_pay_center_way layout. When the checkbox of an available row changes, the view
 * contract's onItemSelect is told the Bean and its row position. Clicks on the whole row go
 * through the item-child click registered on item_root. resetSelectByPosition rewrites every
 * Bean's selection flag so only the given row is checked, then rebinds all rows. Beans are
 * Parcelable, so a list of options can be passed between components.
 */
package com.torroria.ddgt.pay.way;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CompoundButton;

import cn.torroria.constants.pay.PayWay;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.lorvelin.util.CheckUtil;
import com.lorvelin.util.StringUtil;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.pay.sour_to_pay.BindBankCardModel;
import com.torroria.ddgt.pay.adapter.CommonAdapter;

import java.util.List;

public class PayCenterWayAdapter extends CommonAdapter<PayCenterWayAdapter.Bean, PayCenterPayWayContract.V, PayCenterPayWayContract.P> {

    public PayCenterWayAdapter(Context context, PayCenterPayWayContract.V v, PayCenterPayWayContract.P p) {
        // Every row is inflated from the single pay_item_pay_center_way layout. The view and
        // presenter are handed to CommonAdapter, and getV() later returns that view for callbacks.
        super(context, R.layout.pay_item_pay_center_way, v, p);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Bean item) {
        // A null entry in the data list is skipped without touching any view.
        if (item == null) return;

        helper.setImageResource(R.id.ivIcon, item.getImgResId());
        // Available rows show the plain name. Unavailable rows take the else branch, which hides
        // the checkbox and the hint and appends the reason to the name.
        if (item.isEffective) {
            helper.setText(R.id.tvPayWay, item.getPayWayName());
            //是否显示辅助提示信息
            if (!StringUtil.isEmpty(item.getPayBrief())) {
                // setGone(id, true) makes the view visible and false makes it GONE, so the hint
                // line takes no space when payBrief is null or empty.
                helper.setGone(R.id.tvPayWayBrief, true);
                helper.setText(R.id.tvPayWayBrief, item.getPayBrief());
            } else {
                helper.setGone(R.id.tvPayWayBrief, false);
            }
            //添加新卡条目不显示cb
            if (!item.isAddNewBankCardItem()) {
                // The checkbox is shown for every available row except the add-new-card row, which
                // isAddNewBankCardItem finds by an exact label match.
                helper.setGone(R.id.cb, true);
            } else {
                helper.setGone(R.id.cb, false);
            }
        } else { //条目不可用情况下
            helper.setGone(R.id.cb, false);
            helper.setGone(R.id.tvPayWayBrief, false);
            // The reason follows one space: a name A with message B shows "A B". String
            // concatenation renders a null message as the text null.
            helper.setText(R.id.tvPayWay, item.getPayWayName() + " " + item.getEffectiveNotMessage());
        }
        // The recommend badge follows isShowRecommend for available and unavailable rows alike.
        helper.setGone(R.id.ivRecommend, item.isShowRecommend());
        //设置cb选中，先移除监听以免复用时误触发
        helper.setOnCheckedChangeListener(R.id.cb, null);
        // The checked state comes only from the Bean, so a selection survives recycling only if it
        // was written back with setSelected.
        helper.setChecked(R.id.cb, item.isSelected());
        // Unavailable rows get no listener, so toggling their hidden checkbox reports nothing.
        helper.setOnCheckedChangeListener(R.id.cb, item.isEffective ? new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getAdapterPosition is read at click time, not captured at bind time, so it
                // reflects the row's current place. It can be NO_POSITION (-1) while the adapter
                // is updating.
                if (getV() != null)
                    getV().onItemSelect(item, helper.getAdapterPosition());
            }
        } : null);

        //设置点击item的条目，设置为根布局的触发点击，就可以整个item条目触发点击事件
        helper.addOnClickListener(R.id.item_root);

        // getView casts to QMUILinearLayout, so item_root in the layout must be that type or
        // binding fails with a ClassCastException.
        QMUILinearLayout view = helper.getView(R.id.item_root);
        if (item.isEffective) {
            view.setEnabled(true);
        } else {
            // A disabled root does not deliver the click registered above, so unavailable rows
            // cannot be picked by tapping the row.
            view.setEnabled(false);
        }
    }


    @Override
    public void loadData(int nextPage) {
        // nextPage is not used: every load, including a later page, asks the view contract to
        // fetch the list. Nothing happens when getV() is null.
        if (getV() != null) {
            getV().getData();
        }
    }

    /**
     * 仅将指定位置的条目设为选中，其余条目取消选中
     */
    public void resetSelectByPosition(int position) {
        // Example: with four rows and position 2, the flags become false, false, true, false. A
        // negative or too-large position clears every row, and a list that CheckUtil reports as
        // empty skips the loop.
        List<Bean> data = getData();
        if (!CheckUtil.checkListIsEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(i == position);
            }
        }
        // notifyDataSetChanged rebinds every row through convert, which removes each checkbox
        // listener before setChecked, so this refresh does not call onItemSelect again.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's display and payment data. convert reads it and resetSelectByPosition writes
     * isSelected.
     */
    public static class Bean implements Parcelable {

        /**
         * 图标id
         */
        private int imgResId;
        /**
         * 支付方式名字，用于保存此条目的主要文字信息
         */
        private String payWayName;
        /**
         * 用于保存此条目的辅助文字信息，如支付提示信息、银行卡号等
         */
        private String payBrief;
        /**
         * 该条目是否被选中，默认为false
         */
        private boolean isSelected;
        /**
         * 该条目是否显示为“推荐”，默认为false
         */
        private boolean isShowRecommend;
        /**
         * 该条目支付手续费费率，默认为0
         */
        private double serviceCharge;
        /**
         * 设置此条目是否可用，默认为true
         */
        private boolean isEffective = true;
        /**
         * 设置条目不可用时，显示的文字信息，不可用的原因
         */
        private String effectiveNotMessage;
        /**
         * Card data for a row backed by a bound bank card. It may be null, since writeParcelable
         * and readParcelable both accept null.
         */
        private BindBankCardModel.BankDataBean bankModel;

        /**
         * Payment-method constant carried with the row. It is parceled with writeValue and
         * readValue rather than a typed call.
         */
        private PayWay payWay;

        /**
         * Leaves every field at its default: strings and objects null, flags false except
         * isEffective true, charge 0.
         */
        public Bean() {
        }

        /**
         * None of the value constructors sets isEffective, effectiveNotMessage, bankModel or
         * payWay; those come from the setters.
         */
        public Bean(int imgResId, String payWayName, String payBrief, boolean isSelected, boolean isShowRecommend, final double serviceCharge) {
            this.imgResId = imgResId;
            this.payWayName = payWayName;
            this.payBrief = payBrief;
            this.isSelected = isSelected;
            this.isShowRecommend = isShowRecommend;
            this.serviceCharge = serviceCharge;
        }

        /**
         * Same as the six-argument constructor but leaves payBrief null, so convert hides the hint
         * line.
         */
        public Bean(int imgResId, String payWayName, boolean isSelected, boolean isShowRecommend, final double serviceCharge) {
            this.imgResId = imgResId;
            this.payWayName = payWayName;
            this.isSelected = isSelected;
            this.isShowRecommend = isShowRecommend;
            this.serviceCharge = serviceCharge;
        }

        /**
         * Fields are read in the exact order writeToParcel writes them: int, two strings, three
         * flag bytes, message, double, bank model, pay way. A change on one side must be mirrored
         * on the other.
         */
        protected Bean(Parcel in) {
            imgResId = in.readInt();
            payWayName = in.readString();
            payBrief = in.readString();
            // Booleans travel as single bytes, 1 for true and 0 for false, so any non-zero byte
            // reads back as true.
            isSelected = in.readByte() != 0;
            isShowRecommend = in.readByte() != 0;
            isEffective = in.readByte() != 0;
            effectiveNotMessage = in.readString();
            serviceCharge = in.readDouble();
            bankModel = in.readParcelable(BindBankCardModel.BankDataBean.class.getClassLoader());
            payWay = (PayWay) in.readValue(PayWay.class.getClassLoader());
        }

        public boolean isAddNewBankCardItem() {
            // Calling equals on the literal makes a null payWayName return false instead of
            // throwing. The match is exact, so any extra character makes it an ordinary row.
            return "添加新卡支付".equals(payWayName);
        }


        public int getImgResId() {
            return imgResId;
        }

        public void setImgResId(int imgResId) {
            this.imgResId = imgResId;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

        public String getPayBrief() {
            return payBrief;
        }

        public void setPayBrief(String payBrief) {
            this.payBrief = payBrief;
        }

        public PayWay getPayWay() {
            return payWay;
        }

        public void setPayWay(PayWay payWay) {
            this.payWay = payWay;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isShowRecommend() {
            return isShowRecommend;
        }

        public void setShowRecommend(boolean showRecommend) {
            isShowRecommend = showRecommend;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public boolean isEffective() {
            return isEffective;
        }

        public void setEffective(boolean effective) {
            isEffective = effective;
        }

        public String getEffectiveNotMessage() {
            return effectiveNotMessage;
        }

        public void setEffectiveNotMessage(String effectiveNotMessage) {
            this.effectiveNotMessage = effectiveNotMessage;
        }

        public BindBankCardModel.BankDataBean getBankModel() {
            return bankModel;
        }

        public void setBankModel(BindBankCardModel.BankDataBean bankModel) {
            this.bankModel = bankModel;
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(imgResId);
            dest.writeString(payWayName);
            dest.writeString(payBrief);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isShowRecommend ? 1 : 0));
            dest.writeByte((byte) (isEffective ? 1 : 0));
            dest.writeString(effectiveNotMessage);
            dest.writeDouble(serviceCharge);
            // The caller's flags are forwarded so the nested bankModel is written in the same
            // parcel context.
            dest.writeParcelable(bankModel, flags);
            dest.writeValue(payWay);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild Beans, and arrays of them,
         * from a parcel.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }
}
