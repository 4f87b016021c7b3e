/*
 * Runs a one-shot or repeating TimerTask on a java.util.Timer and lets it be paused and resumed.
 * Each schedule call records the start time, delay and period, then schedules a fresh wrapper that
 * calls the stored task. pause cancels the Timer and saves the time left until the next run.
 * resume then schedules the same task again with that time as the new delay. Cancelling always
 * swaps in a new Timer, because a cancelled Timer accepts no further tasks.
 */
package com.tordario.atm.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomTimer {

  private Timer mTimer;
  private TimerTask mTimerTask;
  private long startTimePoint;
  private long stopTimePoint;
  private long delayTime;
  private long periodTime;
  private long remainTime;
  private boolean isPeriod = false;
  private boolean isRunning = false;

  public CustomTimer() {
    mTimer = new Timer();
  }

  public void schedule(TimerTask task, long delay) {
    if (isRunning) {
      cancelTimer();
    }
    initDefaultValue(task, delay, 0, false);
    // A new wrapper is scheduled each time because a TimerTask instance can be scheduled only
    // once. The caller's task is never handed to the Timer itself, so resume can reuse it.
    mTimer.schedule(new TimerTask() {
      @Override public void run() {
        mTimerTask.run();
      }
    }, delay);
  }

  public void schedule(TimerTask task, long delay, long period) {
    if (isRunning) {
      cancelTimer();
    }
    initDefaultValue(task, delay, period, true);
    mTimer.schedule(new TimerTask() {
      @Override public void run() {
        mTimerTask.run();
      }
    }, delay, period);
  }

  public void scheduleAtFixedRate(TimerTask task, long delay, long period) {
    if (isRunning) {
      cancelTimer();
    }
    initDefaultValue(task, delay, period, true);
    mTimer.schedule(new TimerTask() {
      @Override public void run() {
        mTimerTask.run();
      }
    }, delay, period);
  }

  public void pause() {
    // isRunning is not cleared when a one-shot task fires on its own, so pausing afterwards still
    // records a remaining time, which is then zero or negative.
    if (!isRunning) return;
    cancelTimer();
    stopTimePoint = System.currentTimeMillis();
    // Time left is computed after the Timer is cancelled. It uses the start time of the most
    // recent schedule call, including one made by resume.
    remainTime = getNextDistanceTime();
  }

  public void resume() {
    if (isRunning) return;
    // resume runs only after pause or cancel; this call just replaces the Timer again before
    // rescheduling.
    cancelTimer();
    if (isPeriod) {
        System.out.println("remainTime:"+remainTime+"---periodTime:"+periodTime);
      // Rescheduling resets startTimePoint and sets delayTime to remainTime. For example, 1500 ms
      // left with a 3000 ms period runs after 1500 ms, then every 3000 ms.
      schedule(mTimerTask, remainTime, periodTime);
    } else if (remainTime > 0) {
      schedule(mTimerTask, remainTime);
    }
  }

  public void cancel() {
    if (!isRunning) return;
    cancelTimer();
  }

  /**
   * 得到距离下次任务的时间
   *
   * @return time （ms）
   */
  public long getNextDistanceTime() {
    if (isPeriod) {
      // Example: delay 1000, period 3000, paused 5500 ms after start gives 3000 - (4500 % 3000) =
      // 1500. Before the first run the time left is the delay less the time elapsed.
      if (stopTimePoint - startTimePoint < delayTime) {
        return delayTime - (stopTimePoint - startTimePoint);
      }
      return periodTime - ((stopTimePoint - startTimePoint - delayTime) % periodTime);
    } else {
      // This goes negative once a one-shot task's delay has passed, and resume treats that as
      // nothing left to run.
      return delayTime - (stopTimePoint - startTimePoint);
    }
  }

  private void initDefaultValue(TimerTask mTimerTask, long delayTime, long periodTime,
      boolean isPeriod) {
    this.mTimerTask = mTimerTask;
    this.startTimePoint = System.currentTimeMillis();
    this.delayTime = delayTime;
    this.periodTime = periodTime;
    this.isPeriod = isPeriod;
    isRunning = true;
  }

  private void cancelTimer() {
    try {
      isRunning = false;
      mTimer.cancel();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // In finally, so mTimer holds a usable Timer even if cancel throws.
      mTimer = new Timer();
    }
  }
}
