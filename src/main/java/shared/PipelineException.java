package shared;

/**
 * The pipeline itself failed.
 */
public class PipelineException extends Exception {
}
