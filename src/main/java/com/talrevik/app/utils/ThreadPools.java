/*
 * getInstances builds a fresh cached thread pool on each call instead of sharing one.
 */
package com.talrevik.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 * 
 */
public class ThreadPools {

	/**
	 * 获取一个新的缓存线程池
	 */
	public static ExecutorService getInstances() {
		return Executors.newCachedThreadPool();
	}
}
