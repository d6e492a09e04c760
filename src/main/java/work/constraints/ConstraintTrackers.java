/*
 * Serves two roles depending on the constructor. Built with a context and executor, it is the
 * process-wide holder of the network, battery, storage and idle trackers handed out by
 * getInstance. Built with a pipeline, request, result and context, it is an AsyncStep whose
 * execute passes the last three to the pipeline's handler. The same four fields hold either set of
 * objects.
 */
package work.constraints;

import android.content.Context;

import executors.WorkExecutor;

import shared.AsyncStep;
import shared.Pipeline;
import shared.PipelineContext;
import shared.PipelineException;
import shared.PipelineRequest;
import shared.PipelineResult;
import shared.StepException;

public final class ConstraintTrackers implements AsyncStep {

    public static ConstraintTrackers instance;
    public Object networkTracker;
    public Object batteryTracker;
    public Object storageTracker;
    public Object idleTracker;

    public ConstraintTrackers(Context context, WorkExecutor executor) {
        // Each tracker gets the application context, and all four share the one executor.
        Context applicationContext = context.getApplicationContext();
        this.networkTracker = new NetworkTracker(applicationContext, executor);
        this.batteryTracker = new BatteryTracker(applicationContext, executor);
        this.storageTracker = new StorageTracker(applicationContext, executor);
        this.idleTracker = new IdleTracker(applicationContext, executor);
    }

    public ConstraintTrackers(Pipeline pipeline, PipelineRequest request, PipelineResult result, PipelineContext pipelineContext) {
        this.networkTracker = pipeline;
        this.batteryTracker = request;
        this.storageTracker = result;
        this.idleTracker = pipelineContext;
    }

    /**
     * The method and the inner block lock the same class monitor, so getInstance creates at most
     * one instance; after the first call, the context and executor arguments are ignored.
     */
    public static synchronized ConstraintTrackers getInstance(Context context, WorkExecutor executor) {
        ConstraintTrackers constraintTrackers = null;
        synchronized (ConstraintTrackers.class) {
            if (instance == null) {
                instance = new ConstraintTrackers(context, executor);
            }
            constraintTrackers = instance;
        }
        return constraintTrackers;
    }

    @Override // shared.AsyncStep
    public final Object execute(Object unused) throws StepException, PipelineException {
        // These casts hold only for an object built with the pipeline constructor; on a tracker
        // holder they throw ClassCastException.
        Pipeline pipeline = (Pipeline) this.networkTracker;
        PipelineRequest request = (PipelineRequest) this.batteryTracker;
        PipelineResult result = (PipelineResult) this.storageTracker;
        PipelineContext pipelineContext = (PipelineContext) this.idleTracker;

        // The step's input argument is ignored, and the step returns whatever the handler returns.
        return pipeline.handler.handle(request, result, pipelineContext);
    }
}
