/*
 * Wraps two executors: a general one whose kind is chosen by Type, and a scheduled pool of
 * poolSize threads. Submission and invoke methods go to the general executor; the schedule methods
 * go to the scheduled pool. A lazily created shared instance keeps the type and size from the
 * first getInstance call. shutDown and shutDownNow stop both pools, but isShutDown, isTerminated
 * and awaitTermination look only at the general executor.
 */
package com.tordario.atm.utils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ATMThreadPoolUtils {

    private static volatile ATMThreadPoolUtils mInstance = null;

    /**
     * Picks the general executor: a fixed pool of poolSize threads, one worker thread, or a pool
     * that grows as needed.
     */
    public enum Type {FixedThread, CachedThread, SingleThread}
    private ExecutorService exec;
    private ScheduledExecutorService scheduleExec;

    /**
     * The arguments only matter on the first call that creates the instance; later calls return
     * that instance and ignore type and maxThread.
     */
    public static ATMThreadPoolUtils getInstance(Type type, int maxThread) {
        // Double-checked locking on a volatile field, so no thread sees a partly built instance.
        if(mInstance==null) {
            synchronized (ATMThreadPoolUtils.class) {
                if (mInstance==null) mInstance = new ATMThreadPoolUtils(type,maxThread);
            }
        }
        return mInstance;
    }

    /**
     * 线程池工具类
     */
    private ATMThreadPoolUtils() {
        // getInstance never uses this constructor, and any call to it throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * 线程池的类型和大小
     */
    public ATMThreadPoolUtils(Type type, int poolSize) {

        // The scheduled pool is built for every Type with poolSize core threads, so a negative
        // poolSize throws IllegalArgumentException here.
        scheduleExec = Executors.newScheduledThreadPool(poolSize);

        switch (type) {
            case FixedThread:
                // newFixedThreadPool throws IllegalArgumentException when poolSize is zero or
                // less.
                exec = Executors.newFixedThreadPool(poolSize);
                break;
            case SingleThread:
                // poolSize is ignored here, so tasks run one at a time in submission order.
                exec = Executors.newSingleThreadExecutor();
                break;
            case CachedThread:
                // poolSize is ignored here: threads are created on demand and idle ones are
                // reused.
                exec = Executors.newCachedThreadPool();
                break;
            default:
                // A Type value without its own case makes exec and scheduleExec the same executor.
                exec = scheduleExec;
                break;
        }
    }
    /**
     * 想线程池添加新线程
     */
    public void execute(Runnable runnable) {
        // After shutDown the executor rejects new work, and this throws
        // RejectedExecutionException.
        exec.execute(runnable);
    }
    /**
     * 向线程池添加多个新线程
     */
    public void execute(List<Runnable> list) {
        // Tasks are queued in list order; if one is rejected the loop stops, and the earlier tasks
        // stay queued.
        for (Runnable runnable : list) {
            exec.execute(runnable);
        }
    }
    /**
     * 等所有线程结束后销毁线程池
     */
    public void shutDown() {
        // The scheduled pool is shut down with exec.
        exec.shutdown();
        scheduleExec.shutdown();
    }
    /**
     * 立即销毁线程池，返回未执行的任务
     */
    public List<Runnable> shutDownNow() {
        // Returns queued tasks of both pools that never started; running ones are interrupted,
        // not waited for.
        List<Runnable> tasks = exec.shutdownNow();
        tasks.addAll(scheduleExec.shutdownNow());
        return tasks;
    }
    /**
     * 线程池是否已关闭
     */
    public boolean isShutDown() {
        // Reflects only the general executor, not the scheduled pool.
        return exec.isShutdown();
    }
    /**
     * 线程池是否已终止
     */
    public boolean isTerminated() {
        return exec.isTerminated();
    }
    /**
     * 等待线程终止时间
     */
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        // Waits only for the general executor. Scheduled tasks may still be running when this
        // returns true.
        return exec.awaitTermination(timeout, timeUnit);
    }
    /**
     * 提交一个Callable
     */
    public <T> Future<T> submit(Callable<T> task) {
        return exec.submit(task);
    }
    /**
     * 提交一个Runnable
     */
    public <T> Future<T> submit(Runnable task,T result) {
        // The returned Future yields the given result once the runnable finishes.
        return exec.submit(task,result);
    }
    /**
     * 提交一个Runnable
     */
    public Future<?> submit(Runnable task) {
        return exec.submit(task);
    }
    /**
     * 执行任务，返回future的list
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws  InterruptedException {
        // Blocks until every task has completed, normally or by throwing; each Future in the list
        // is then done.
        return exec.invokeAll(tasks);
    }
    /**
     * 执行任务，返回future的list
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,long timeout,TimeUnit unit) throws  InterruptedException {
        // Tasks that are not finished when the timeout expires are cancelled, and their Futures
        // report cancellation.
        return exec.invokeAll(tasks,timeout,unit);
    }
    /**
     * 执行给定的任务
     * 成功则返回第一个任务的结果
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws  InterruptedException, ExecutionException{
        // Blocks until one task completes without throwing, returns its result and cancels the
        // rest. If every task fails, it throws ExecutionException.
        return exec.invokeAny(tasks);
    }
    /**
     * 执行给定的任务
     * 成功则返回第一个任务的结果
     */
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout,TimeUnit unit) throws  InterruptedException, ExecutionException, TimeoutException{
        return exec.invokeAny(tasks,timeout,unit);
    }

    /**--------------------------------延迟及定时线程池相关方法------------------------------------*/

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Runs once after delay; the returned future can cancel it before it starts.
        return scheduleExec.schedule(runnable,delay,unit);
    }
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return scheduleExec.schedule(callable,delay,unit);
    }
    public ScheduledFuture<?> scheduleWithFixedRate(Runnable runnable, long initialDelay,long period, TimeUnit unit) {
        // Runs start at initialDelay, initialDelay plus period, and so on. A slow run delays the
        // next one instead of overlapping it, and a run that throws stops all later runs.
        return scheduleExec.scheduleAtFixedRate(runnable,initialDelay,period,unit);
    }
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay,long delay, TimeUnit unit) {
        // The delay is measured from the end of one run to the start of the next. For example,
        // initialDelay 0, delay 1000 and runs of 200 ms start at 0, 1200, 2400.
        return scheduleExec.scheduleWithFixedDelay(runnable,initialDelay,delay,unit);
    }
}
