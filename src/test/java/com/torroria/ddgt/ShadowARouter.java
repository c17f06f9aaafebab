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
 * keeps the Application it started with in static fields; this host runs each test with a new Application in
 * the same JVM, so each App start starts ARouter again, for its own Application (a navigation without a
 * context starts the activity from it).
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
    }
}
