package shared;

/**
 * Handed through ConstraintTrackers.execute to the pipeline's handler.
 */
public class PipelineRequest {
}
