package cn.torroria.mall.library.bean;

/** A job post: the job, the employer and the pay. */
public class Job {
    private String title;
    private String company;
    private String salary;

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getSalary() {
        return salary;
    }
}
