package cn.torroria.mall.library.ui.job;

import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

/** 招聘信息 (plain form: title and a note). */
public class JobListDialogFragment extends SimpleDialogFragment {
    public static final String TAG = "JobListDialogFragment";

    public static JobListDialogFragment newInstance() {
        return with(new JobListDialogFragment(), "招聘信息", "暂无招聘信息");
    }
}
