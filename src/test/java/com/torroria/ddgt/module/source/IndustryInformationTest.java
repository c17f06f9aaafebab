package com.torroria.ddgt.module.source;

import android.support.v4.view.ViewPager;

import com.torroria.ddgt.R;
import com.torroria.ddgt.module.source.industry_information.IndustryCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.torroria.ddgt.JobsTestSupport.resetBackend;
import static com.torroria.ddgt.JobsTestSupport.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: industry information, product quotes and the company directory, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndustryInformationTest {

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void quotesAndCompaniesAreListed() throws Exception {
        resetBackend();
        IndustryCenterActivity a = Robolectric.buildActivity(IndustryCenterActivity.class).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("2350元/吨"));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> text(a.getWindow().getDecorView()).contains("成都蓉化物流有限公司"));
    }
}
