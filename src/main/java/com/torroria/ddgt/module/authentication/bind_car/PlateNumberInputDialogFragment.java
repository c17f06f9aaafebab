/*
 * Lets the user build a plate number by tapping keys in a six-column grid instead of typing, then
 * posts the result on the event bus. A single adapter swaps its data according to the current text
 * length: it shows the region list while the text is empty and the letter-and-digit list once
 * there is one character. Taps, deletes and auto-finish all work by changing mTvPlateNumber's
 * text, and the text watcher reacts to each new length. Reaching eight characters, or confirming
 * with at least seven, posts an AuthSelectPlateNumberEvent with the trimmed text and pops this
 * fragment.
 */
package com.torroria.ddgt.module.authentication.bind_car;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroria.ddgt.R;
import com.torroria.ddgt.event.AuthSelectPlateNumberEvent;
import com.torroria.ddgt.module.aabase.BaseFragment;
import com.lorvelin.util.EventBusUtil;
import com.lorvelin.widget.recyclerview.adapter.CommonAdapter;
import com.lorvelin.widget.recyclerview.callback.OnItemClickListener;
import com.lorvelin.widget.recyclerview.decoration.DividerGridItemDecoration;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlateNumberInputDialogFragment extends BaseFragment {
    @BindView(R.id.tv_plate_number)
    TextView mTvPlateNumber;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_makesure)
    TextView tvMakesure;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rcv_content)
    RecyclerView mRv;
    /**
     * Key set for the second character onward: 26 uppercase letters plus ten digits, which make 36
     * keys and fill exactly six rows of the six-column grid.
     */
    private List<String> mLetters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
    /**
     * Key set for the first character only. The adapter starts with these 34 keys and returns to
     * them whenever the text is deleted back to empty.
     */
    private List<String> mRegions = new ArrayList<>(Arrays.asList("京", "津", "冀", "沪", "渝", "粤", "晋", "蒙", "黑", "吉", "辽", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "桂", "琼", "川", "贵", "云", "藏", "陕", "甘", "宁", "青", "新", "港", "澳", "台"));

    public static PlateNumberInputDialogFragment newInstance() {
        return new PlateNumberInputDialogFragment();
    }


    /**
     * Created in initRecyclerView, which initView runs before initInput, so the text watcher never
     * finds it unset.
     */
    private CommonAdapter<String> mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_auth_plate_number;
    }

    @Override
    protected void initView(View view) {
        // Order matters here: the watcher installed by initInput calls mAdapter.setData, so the
        // adapter must exist first.
        initRecyclerView();
        initInput();
    }

    private void initInput() {
        mTvPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only lengths 0, 1 and 8 trigger an action, and lengths 2 to 7 keep the
                // letter-and-digit keys. Deleting from two characters to one sets mLetters again,
                // and deleting from one to zero restores mRegions.
                if (editable.toString().length() == 0) {
                    mAdapter.setData(mRegions);
                } else if (editable.toString().length() == 1) {
                    mAdapter.setData(mLetters);
                } else if (editable.toString().length() == 8) {
                    // The eighth character finishes input at once without pressing confirm, for
                    // example a region key followed by seven letters or digits.
                    setBackObjAndBack();
                }
            }
        });
    }


    @Override
    protected void initToolbar(View view) {
    }

    private void initRecyclerView() {
        // With six columns the 36 letter-and-digit keys form a 6 by 6 grid, while the 34 region
        // keys leave four in the last row.
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mRv.addItemDecoration(new DividerGridItemDecoration());
        mAdapter = new CommonAdapter<String>(getHostContext(), mRegions) {
            @Override
            public int setLayoutResId() {
                return R.layout.item_auth_plate_number;
            }

            @Override
            public void onBindViewHolder(RViewHolder holder, String o, int position) {
                super.onBindViewHolder(holder, o, position);
                ((TextView) holder.itemView).setText(o);

            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<String, RViewHolder<String>>() {
            @Override
            public void onItemClick(View view, RViewHolder<String> holder, String o, int position) {
                // Appends the tapped key to the current text. The following setText fires
                // afterTextChanged, which swaps the key set or finishes at eight characters.
                String plateNumber = String.format("%s%s", mTvPlateNumber.getText().toString(), o);
                mTvPlateNumber.setText(plateNumber);
            }
        });
        mRv.setAdapter(mAdapter);
    }


    @OnClick(R.id.iv_delete)
    public void onDelete() {
        // An empty field has nothing to delete, and substring(0, -1) would throw.
        if (mTvPlateNumber.length() <= 0) {
            return;
        }
        // Drops the last character. The setText re-runs the watcher, so deleting down to length 1
        // or 0 switches the key set back.
        String plateNumber = mTvPlateNumber.getText().toString().substring(0, mTvPlateNumber.length() - 1);
        mTvPlateNumber.setText(plateNumber);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        backFragment();
    }

    @OnClick(R.id.tv_makesure)
    public void onViewClicked() {
        String plateNumber = mTvPlateNumber.getText() + "";
        // Confirm needs at least seven characters, and fewer shows a toast and keeps the keypad
        // open. A seven-character plate can only be finished here, because the watcher
        // auto-finishes only at eight.
        if (plateNumber.length() < 7) {
            showToast("请选择正确的车牌号");
            return;
        }
        setBackObjAndBack();
    }

    private void setBackObjAndBack() {
        // The trimmed text is the event payload, which AuthDriverCarInfoFragment reads through the
        // event's data after this fragment has been popped.
        EventBusUtil.post(new AuthSelectPlateNumberEvent(mTvPlateNumber.getText().toString().trim()));
        backFragment();
    }
}
