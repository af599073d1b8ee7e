package com.lorvirex.aiot.solista.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared background executor for drawing work.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    // A daemon thread, so pending drawing never keeps the process alive.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
