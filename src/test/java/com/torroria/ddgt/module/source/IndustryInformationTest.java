package com.torroria.ddgt.module.source;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.ddgt.R;
import com.torroria.ddgt.backend.Backend;
import com.torroria.ddgt.module.source.industry_information.IndustryCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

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

    /** Every text on screen (lists laid out first). */
    static String text(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void quotesAndCompaniesAreListed() throws Exception {
        Backend.startShared().reset();
        IndustryCenterActivity a = Robolectric.buildActivity(IndustryCenterActivity.class).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView()).contains("2350元/吨"));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> text(a.getWindow().getDecorView()).contains("成都蓉化物流有限公司"));
    }
}
