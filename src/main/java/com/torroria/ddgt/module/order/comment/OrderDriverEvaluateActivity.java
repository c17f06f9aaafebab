/*
 * Runs the screen where the user rates the other party of an order with stars and tags, then posts
 * the rating. Identity data arrives as intent extras from start, and each star change asks the
 * presenter for that score's tag templates. getLevelCommentResult then rebuilds the tag list and
 * its adapter, and the send button joins the selected tags with the star step into a
 * CarEvaluateBody. The view fields are null until ButterKnife.bind in onCreate has run, and the
 * screen closes only when the presenter reports that the comment succeeded.
 */
package com.torroria.ddgt.module.order.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.model.ResponseInfo;
import com.torroria.ddgt.model.order.CarEvaluateBody;
import com.torroria.ddgt.model.order.EvaluateLevelResult;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.torroria.ddgt.util.GlideUtil;
import com.torroria.ddgt.widget.RatingBar;
import com.lorvelin.util.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderDriverEvaluateActivity extends BaseActivity<OrderDriverEvaluateContract.P> implements OrderDriverEvaluateContract.V, View.OnClickListener {

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.rb_start)
    RatingBar rb_start;
    /**
     * Filled from intent extras in initView; bidId is sent as the order id, while fbzId and cyzId
     * go into the comment body unchanged.
     */
    private String name;
    private String bidId;
    private String fbzId;
    @BindView(R.id.flowTagLayout)
    TagFlowLayout flowTagLayout;
    /**
     * Template texts of the current score's tags, in adapter order; listToString maps the flow
     * layout's selected positions back to entries here, so this list must match the adapter last
     * set on flowTagLayout.
     */
    private List<String> dataList;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.me_photo)
    QMUIRadiusImageView mePhoto;
    @BindView(R.id.tv)
    TextView tv;
    private String cyzId;
    private String photoUrl;
    /**
     * Five satisfaction labels from lowest to highest, indexed by star count minus one.
     */
    private String[] mList = new String[]{"非常不满意", "不满意", "一般", "比较满意", "非常满意"};

    /**
     * A null context starts nothing; the extra keys used here must match the ones initView reads
     * back.
     */
    public static void start(Context context, String name, String bidId, String fbzId, String cyzId, String photourl) {
        if (context == null) return;
        Intent intent = ActivityUtil.createIntent(context, OrderDriverEvaluateActivity.class)
                .putExtra("name", name)
                .putExtra("bidId", bidId)
                .putExtra("fbzId", fbzId)
                .putExtra("cyzId", cyzId)
                .putExtra("photoUrl", photourl);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The presenter is set first so that the getPresenter calls below and in the listeners
        // find it.
        setPresenter(new OrderDriverEvaluatePresenter(this));
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            bidId = getIntent().getStringExtra("bidId");
            fbzId = getIntent().getStringExtra("fbzId");
            cyzId = getIntent().getStringExtra("cyzId");
            photoUrl = getIntent().getStringExtra("photoUrl");
        }
        dataList = new ArrayList<>();
        mContentTv.setText("您对" + name + "的服务满意吗？");
        mNameTv.setText(name);
        GlideUtil.loadPortrait(getHostContext(), mePhoto, photoUrl);
        if (getPresenter() != null) {
            // The first tag load asks for score "5" before the user has touched the stars.
            getPresenter().getLevelComment("5");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("评价");
        rb_start.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float is truncated before indexing, so 3 stars gives index 2, the middle
                // label; a rating of 3.5 also gives index 2 and requests score "3".
                tv.setText(mList[(int) (ratingCount - 1)]);
                if (null != getPresenter()) {
                    getPresenter().getLevelComment("" + (int) ratingCount);
                }
            }
        });
    }

    @Override
    public void doCommentResult(boolean result, ResponseInfo responseInfo, Object msg) {
        // Only a successful post closes the screen; on failure the presenter has already shown a
        // toast and the user can send again.
        if (result) {
            finish();
        }
    }

    @Override
    public void getLevelCommentResult(boolean result, EvaluateLevelResult responseInfo, Object msg) {
        // A failed load empties the tags, so none of the previous score's stay selectable.
        if (result || !dataList.isEmpty()) {
            // With result false this branch runs only when tags are still shown, and it uses an
            // empty list, so the clear and adapter reset below leave no tags; a failure with the
            // list already empty does nothing.
            List<EvaluateLevelResult.DataEntity> data = result ? responseInfo.getData() : new ArrayList<>();
            dataList.clear();
            for (EvaluateLevelResult.DataEntity datum : data) {
                String template = datum.getTemplate();
                dataList.add(template);
            }
            // The adapter wraps dataList itself, so the positions it reports as selected index
            // straight into dataList.
            flowTagLayout.setAdapter(new TagAdapter<String>(dataList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflating with the flow layout as parent but attachToRoot false gives the
                    // tag view matching layout params and leaves adding it to the layout.
                    TextView tv = (TextView) LayoutInflater.from(getHostActivity()).inflate(
                            R.layout.tag_text,
                            flowTagLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    @OnClick({R.id.btn_send})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            sendEvaluate();
        }
    }

    /**
     * 发送评论
     */
    private void sendEvaluate() {
        // Content is the selected tags joined by commas, or an empty string when none is picked;
        // the score is the rating bar's current step.
        String content = listToString();
        CarEvaluateBody carEvaluateBody = new CarEvaluateBody();
        carEvaluateBody.setCyzId(cyzId);
        carEvaluateBody.setFbzId(fbzId);
        carEvaluateBody.setOrderId(bidId);
        carEvaluateBody.setContent(content);
        carEvaluateBody.setScore(rb_start.getStarStep());
        if (getPresenter() != null) {
            getPresenter().doComment(carEvaluateBody);
        }
    }

    /**
     * 将选中的标签转换成,分割的String
     */
    private String listToString() {
        List<String> temDataList = new ArrayList<>();
        // Each selected position is looked up in dataList, so the joined text follows the set's
        // iteration order.
        Set<Integer> selectedList = flowTagLayout.getSelectedList();
        for (Integer position : selectedList) {
            String tag = dataList.get(position);
            temDataList.add(tag);
        }

        // Each tag gets a trailing comma, and the last one is cut off: ["A", "B"] builds "A,B,"
        // and returns "A,B".
        if (temDataList.size() > 0) {
            String content = "";
            for (int i = 0; i < temDataList.size(); i++) {
                content += temDataList.get(i) + ",";
            }
            content = content.substring(0, content.length() - 1);

            return content;
        } else {
            return "";
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the send-button click through the ViewBinding class; any
        // required view missing from the layout throws here.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutResId() {
        // This layout must contain every view id that the binding looks up as required.
        return R.layout.activity_order_evaluate;
    }

}
