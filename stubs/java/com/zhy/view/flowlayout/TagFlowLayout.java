// Stand-in for flowlayout (com.zhy.view.flowlayout.TagFlowLayout), which no registry here serves: the tags
// of its adapter laid out in rows; a tap checks or unchecks a tag, and getSelectedList reports the checked
// positions. Written from the app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    private final Set<Integer> mSelected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams outer = lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            if (lp != null) {
                outer.width = lp.width;
                outer.height = lp.height;
            }
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tag.setClickable(false);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagView.toggle();
                    if (tagView.isChecked()) {
                        mSelected.add(position);
                    } else {
                        mSelected.remove(position);
                    }
                }
            });
            addView(tagView, outer);
        }
    }

    /** The positions of the checked tags, lowest first. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelected);
    }
}
