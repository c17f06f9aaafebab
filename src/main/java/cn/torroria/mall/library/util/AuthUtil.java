package cn.torroria.mall.library.util;

import cn.torroria.mall.library.contract.AuthProvider;

/**
 * Holds the host app's AuthProvider.
 */
public class AuthUtil {

    private static AuthProvider sAuthProvider;

    public static void setAuthProvider(AuthProvider authProvider) {
        sAuthProvider = authProvider;
    }

    public static AuthProvider getAuthProvider() {
        return sAuthProvider;
    }
}
