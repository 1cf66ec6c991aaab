/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.garvalia.ssjx.yj;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.garvalia.ssjx.yj.permission.JPUSH_MESSAGE";
    }
}
