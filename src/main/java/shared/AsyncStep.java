/*
 * One step that maps an input object to an output, failing with either exception.
 */
package shared;

public interface AsyncStep {
    Object execute(Object input) throws StepException, PipelineException;
}
