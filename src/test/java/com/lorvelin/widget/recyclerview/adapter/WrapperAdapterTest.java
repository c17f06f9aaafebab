/*
 * Drives a CommonAdapter against a proxy RefreshLayout that records its switches, checking which
 * page numbers are requested, how pages replace or extend the data, and when no-more-data is set.
 */
package com.lorvelin.widget.recyclerview.adapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The paging rules every list screen rests on: refresh replaces, load-more appends, an empty later page ends. */
@RunWith(RobolectricTestRunner.class)
public class WrapperAdapterTest {

    @Test
    public void pagesReplaceAppendAndAnEmptyLaterPageMeansNoMoreData() {
        // the layout's switches as the adapter leaves them
        Map<String, Object> state = new HashMap<>();
        // Seeded so the two boolean getters have values before any setter runs.
        state.put("setEnablePureScrollMode", false);
        state.put("setEnableLoadMore", false);
        // Each set call stores its first argument under the method name, and the two getters read
        // it back; methods returning RefreshLayout return the proxy so chained calls work, and
        // everything else returns null.
        RefreshLayout layout = (RefreshLayout) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{RefreshLayout.class}, (p, m, args) -> {
                    if (m.getName().startsWith("set")) state.put(m.getName(), args[0]);
                    if (m.getName().equals("isEnablePureScrollMode")) return state.get("setEnablePureScrollMode");
                    if (m.getName().equals("isEnableLoadMore")) return state.get("setEnableLoadMore");
                    return m.getReturnType() == RefreshLayout.class ? p : null;
                });
        List<Integer> asked = new ArrayList<>();
        CommonAdapter<String> adapter = new CommonAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadData(int page) {
                asked.add(page);
            }
        };
        adapter.setRefreshLayout(layout);
        // With no data yet, attaching the layout switches on pure scroll mode.
        assertEquals(true, state.get("setEnablePureScrollMode"));

        adapter.onRefresh(layout);
        adapter.addDataNotifyDataSetChanged(Arrays.asList("a", "b"));
        // A non-empty first page turns pure scroll mode off.
        assertEquals(false, state.get("setEnablePureScrollMode"));
        adapter.onLoadMore(layout);
        adapter.addDataNotifyDataSetChanged(Collections.singletonList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getDataSource());

        // An empty page after the first ends paging and keeps the three rows already shown.
        adapter.onLoadMore(layout);
        adapter.addDataNotifyDataSetChanged(Collections.<String>emptyList());
        assertEquals(true, state.get("setNoMoreData"));
        assertEquals(3, adapter.getDataSource().size());

        // A refresh starts again at page 1, replaces the data and clears the no-more-data flag.
        adapter.onRefresh(layout);
        adapter.addDataNotifyDataSetChanged(Collections.singletonList("d"));
        assertEquals(Collections.singletonList("d"), adapter.getDataSource());
        assertEquals(false, state.get("setNoMoreData"));
        // Each refresh asks for page 1, and each load-more asks for the page after the last one.
        assertEquals(Arrays.asList(1, 2, 3, 1), asked);
    }
}
