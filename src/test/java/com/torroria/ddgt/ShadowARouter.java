package com.torroria.ddgt;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of ARouter's start (robolectric.properties registers it). ARouter starts once per process and
 * keeps the Application it started with; this host starts a new App for each test in one process, so each App's
 * start starts ARouter again, with that App.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) throws Exception {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
