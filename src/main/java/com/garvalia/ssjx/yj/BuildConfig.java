package com.garvalia.ssjx.yj;

/**
 * 当前应用的构建配置
 */
public final class BuildConfig {
	public final static boolean DEBUG = false;
}
