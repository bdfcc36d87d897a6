package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update OnFailureListener: told, on the main thread, why a check failed.
 */
public interface OnFailureListener {

    void onFailure(UpdateError error);
}
