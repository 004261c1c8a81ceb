/*
 * Stages of an AsyncTaskBase, passed only forward from PENDING through RUNNING to FINISHED.
 */
package tasks;

public enum TaskState {
    PENDING, RUNNING, FINISHED
}
