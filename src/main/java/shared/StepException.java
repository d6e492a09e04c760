package shared;

/**
 * A step of a pipeline failed.
 */
public class StepException extends Exception {
}
