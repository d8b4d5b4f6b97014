/*
 * Schedules one periodic job, and on each run starts the foreground keep service and then the SSE
 * message service. startJob must be called first; it skips scheduling when a job with JOB_ID is
 * already pending, so repeated calls keep the existing period. onStartJob does its work
 * synchronously and returns false at once, so jobFinished is never needed.
 */
package com.milador.smart.tablet.common.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milador.smart.tablet.common.keep.ForegroundKeepService;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.services.SseMessageService;

import java.util.concurrent.TimeUnit;

/**
 * 周期任务：定时确认应用的后台服务（前台保活服务、SSE消息服务）在运行，被系统停止后重新启动。
 */
public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    private static final int JOB_ID = 0x2001;

    /**
     * 周期，系统允许的最小周期为15分钟
     */
    private static final long JOB_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15);

    /**
     * 调度周期任务，已调度时不重复调度
     */
    public static void startJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        // Scheduling again with the same id would replace the pending job and restart its period,
        // hence the early return.
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == JOB_ID) {
                return;
            }
        }
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, MyJobService.class))
                .setPeriodic(JOB_INTERVAL_MILLIS)
                .build();
        // result is 1 on success and 0 on failure; it is only logged.
        int result = scheduler.schedule(jobInfo);
        Logcat.d(TAG, "schedule job result: " + result);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logcat.d(TAG, "onStartJob");
        try {
            // If this first start throws, the second service is not attempted in this run.
            startService(new Intent(this, ForegroundKeepService.class));
            startService(new Intent(this, SseMessageService.class));
        } catch (IllegalStateException e) {
            // 系统不允许后台启动服务时等待下一个周期
            Logcat.e(TAG, "start services failed: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
