/*
 * Renders one title-and-content row of the source detail info list and defines Bean, the row's
 * data. Content that is exactly a mobile number goes through MatcherUtil.hideMobileNumber; any
 * other content is shown as given. Colours are applied only when non-zero, so 0 means the layout's
 * own colour stays.
 */
package com.torroria.ddgt.module.source.source_detail;

import com.blankj.utilcode.util.RegexUtils;
import com.torroria.ddgt.R;
import com.torroria.ddgt.util.MatcherUtil;
import com.lorvelin.mvp.presenter.SP;
import com.lorvelin.mvp.view.SV;
import com.lorvelin.widget.recyclerview.holder.BItemView;
import com.lorvelin.widget.recyclerview.holder.RViewHolder;

public class SourceDetailListHolder
    extends BItemView<SourceDetailListHolder.Bean, SV, SP>
{

  public SourceDetailListHolder(SV v, SP p) {
    super(v, p);
  }

  /**
   * Always true, so every Bean uses this single row layout.
   */
  @Override
  public boolean isForViewType(Bean item, int position) {
    return true;
  }

  @Override
  public int setLayoutResId() {
    return R.layout.item_source_detail_list;
  }

  @Override
  public void onBindViewHolder(RViewHolder<Bean> holder, Bean Bean, final int position) {
    if (null == Bean) {
      return;
    }
    holder.setText(R.id.item, Bean.getTitle());
    // isMobileExact tests the whole string, so a number embedded in longer text is shown without
    // passing through hideMobileNumber.
    if (RegexUtils.isMobileExact(Bean.getContent())) {
      holder.setText(R.id.brief, MatcherUtil.hideMobileNumber(Bean.getContent()));
    } else {
      holder.setText(R.id.brief, Bean.getContent());
    }
    // Zero means no colour set: the two- and three-argument constructors leave the unset colours
    // at 0.
    if (Bean.colorContent != 0) {
      holder.setTextColor(R.id.brief, Bean.colorContent);
    }
    if (Bean.colorTitle != 0) {
      holder.setTextColor(R.id.item, Bean.colorTitle);
    }
  }

  /**
   * Setters return this so that calls can be chained. The colour fields hold colour ints that are
   * passed straight to setTextColor.
   */
  public static final class Bean
  {
    private String title;
    private String content;
    private int colorTitle;
    private int colorContent;

    public Bean(String title, String content) {
      this.title = title;
      this.content = content;
    }

    /**
     * This form sets only the content colour and leaves the title colour at 0, so the title keeps
     * the layout's colour.
     */
    public Bean(String title, String content, int colorContent) {
      this.title = title;
      this.content = content;
      this.colorContent = colorContent;
    }

    public Bean(String title, String content, int colorTitle, int colorContent) {
      this.title = title;
      this.content = content;
      this.colorTitle = colorTitle;
      this.colorContent = colorContent;
    }

    public String getTitle() {
      return title;
    }

    public Bean setTitle(String title) {
      this.title = title;
      return this;
    }

    public String getContent() {
      return content;
    }

    public Bean setContent(String content) {
      this.content = content;
      return this;
    }

    public int getColorTitle() {
      return colorTitle;
    }

    public Bean setColorTitle(int colorTitle) {
      this.colorTitle = colorTitle;
      return this;
    }

    public int getColorContent() {
      return colorContent;
    }

    public Bean setColorContent(int colorContent) {
      this.colorContent = colorContent;
      return this;
    }
  }
}
