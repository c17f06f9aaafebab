/*
 * Renders one company row with its name, address, a call button and a strip of tags.
 * onBindViewHolder fills the text and wires the call button. It then calls refreshTag, which
 * builds the tag strip from a comma-separated string or hides it. The call button opens the dialer
 * with the company's phone number, or shows a toast through the bound view when there is none.
 */
package com.torroria.ddgt.module.source.industry_information.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.source.industry_information.CompanyResult;
import com.torroria.ddgt.util.StringUtil;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

public class CompanyHolder extends BItemView<CompanyResult.DataBean, SV, SP> {

    public CompanyHolder(SV v, SP p) {
        super(v, p);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.item_company_layout;
    }

    @Override
    public boolean isForViewType(CompanyResult.DataBean item, int position) {
        // Accepts every item, so this holder serves all rows of the list.
        return true;
    }

    @Override
    public void onBindViewHolder(RViewHolder<CompanyResult.DataBean> holder, final CompanyResult.DataBean item, int position) {
        // A null item returns before any view is touched.
        if (item == null) return;
        // 公司名称
        holder.setText(R.id.tv_company_name, item.getName());
        // 地址
        holder.setText(R.id.tv_address, item.getAddress());
        // 点击拨打电话
        holder.setOnClickListener(R.id.call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneUtils.dial opens the dial screen with the number filled in; it does not
                // place the call.
                if (!StringUtil.isEmpty(item.getTel())) {
                    PhoneUtils.dial(item.getTel());
                } else {
                    // mView may be null, in which case the click does nothing.
                    if (mView != null) mView.showToast("此公司暂时还没有添加电话信息");
                }
            }
        });
        // 标签
        refreshTag(holder, item);
    }

    private void refreshTag(RViewHolder<CompanyResult.DataBean> holder, CompanyResult.DataBean item) {
        TagFlowLayout flowLayout = holder.getView(R.id.id_flowlayout);
        String tag = item.getTag();
        // Visibility is set in both branches because row views are reused, and a row without tags
        // must not keep an earlier row's strip.
        if (tag == null || tag.length() <= 0) {
            // 设置不显示
            flowLayout.setVisibility(View.GONE);
        } else {
            // Example: "steel,pipe" gives two tags; String.split drops trailing empty parts, so
            // "steel,pipe," also gives two, while "steel,,pipe" gives three, one of them empty.
            String[] tags = tag.split(",");
            flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(tags)) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    // Each tag is inflated without attaching to the parent, since the flow layout
                    // adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.company_tag_text, parent, false);
                    tv.setText(text + "");
                    return tv;
                }
            });
            flowLayout.setVisibility(View.VISIBLE);
        }
    }
}
