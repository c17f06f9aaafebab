/*
 * Lists job posts in the base list dialog: load asks MallService for the job list, and text builds
 * each post's display line from its title, salary and company.
 */
package cn.torroria.mall.library.ui.job;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.bean.Job;
import cn.torroria.mall.library.ui.base.SimpleDialogFragment;

import io.reactivex.Observable;

import java.util.List;

/** 招聘信息: the job posts. */
public class JobListDialogFragment extends SimpleDialogFragment<Job> {
    public static final String TAG = "JobListDialogFragment";

    public static JobListDialogFragment newInstance() {
        return with(new JobListDialogFragment(), "招聘信息", "暂无招聘信息");
    }

    @Override
    protected Observable<List<Job>> load(MallService service) {
        return service.getJobList();
    }

    @Override
    protected String text(Job row) {
        // Title and salary share the first line with a space between them; the company goes on the
        // line below.
        return row.getTitle() + " " + row.getSalary() + "\n" + row.getCompany();
    }
}
