package com.torroria.ddgt.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePHelperTest {

    @Test
    public void onlyTheLaunchBeforeSetNotFirstLaunchCountsAsFirst() {
        assertTrue(SharePHelper.isFirstLaunchApp());

        SharePHelper.setNotFirstLaunch();

        assertFalse(SharePHelper.isFirstLaunchApp());
    }
}
