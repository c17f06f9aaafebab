/*
 * A fresh preference file must report a first launch, and after setNotFirstLaunch it must not.
 */
package com.torroria.ddgt.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePHelperTest {

    @Before
    public void setUp() {
        // utilcode keeps its SharedPreferences across Robolectric tests in one JVM
        SPUtils.getInstance("LAUNCH_NAME").clear();
    }

    @Test
    public void onlyTheLaunchBeforeSetNotFirstLaunchCountsAsFirst() {
        // Holds only because setUp has just cleared the LAUNCH_NAME file.
        assertTrue(SharePHelper.isFirstLaunchApp());

        SharePHelper.setNotFirstLaunch();

        assertFalse(SharePHelper.isFirstLaunchApp());
    }
}
