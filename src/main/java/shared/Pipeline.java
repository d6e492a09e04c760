/*
 * Holds a Handler given at construction; the handler takes a request, result and context, and
 * returns an Object or throws.
 */
package shared;

/**
 * A pipeline whose handler does the work for a request.
 */
public class Pipeline {
    public final Handler handler;

    public Pipeline(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        Object handle(PipelineRequest request, PipelineResult result, PipelineContext context) throws StepException, PipelineException;
    }
}
