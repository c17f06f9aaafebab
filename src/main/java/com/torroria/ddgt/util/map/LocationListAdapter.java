/*
 * Binds a list of LocationAddressInfo entries to RecyclerView rows, showing each entry's detail
 * address and text. A tap on a row's content area goes to one optional listener, with the entry
 * and its position. The constructor stores the list reference as given, and the item count reads
 * its size on each call.
 */
package com.torroria.ddgt.util.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.ddgt.R;

import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.Holder> {
    private List<LocationAddressInfo> data;
    private Context context;

    public LocationListAdapter(Context context, List<LocationAddressInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // model and position are final so the click listener below can capture them. The listener
        // is replaced on every bind, so a recycled row reports the entry it was last bound to.
        final LocationAddressInfo model = data.get(position);
        holder.tv_adress.setText(data.get(position).getDetailAddress());
        holder.tv_content.setText(data.get(position).getText());

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional: a tap before setmOnItemOnclickLinter has been called
                // does nothing.
                if (mOnItemOnclickLinter != null) {
                    mOnItemOnclickLinter.onClick(model, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must be non-null.
        return data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_adress;
        private TextView tv_content;
        private LinearLayout ll_content;

        public Holder(View view) {
            super(view);
            tv_adress = view.findViewById(R.id.tv_adress);
            tv_content = view.findViewById(R.id.tv_content);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    private OnItemOnclickLinter mOnItemOnclickLinter;

    public void setmOnItemOnclickLinter(OnItemOnclickLinter mOnItemOnclickLinter) {
        this.mOnItemOnclickLinter = mOnItemOnclickLinter;
    }

    interface OnItemOnclickLinter {
        void onClick(LocationAddressInfo pi, int position);
    }
}
