/*
 * Marks the methods PermissionAspect guards; runtime retention lets the aspect read the
 * permissions reflectively.
 */
package com.torroria.permissions.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注的方法在执行前先请求 permissions, 全部同意后才执行 (由 PermissionAspect 处理)
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
    /**
     * Required, with no default: the permission strings that are checked and requested together.
     */
    String[] permissions();
}
