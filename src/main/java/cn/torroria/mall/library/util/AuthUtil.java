package cn.torroria.mall.library.util;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;

public class AuthUtil {
    /** The host app's AuthProvider given to MallConfig. */
    public static AuthProvider getAuthProvider() {
        return MallConfig.get().getBuilder().getAuth();
    }
}
