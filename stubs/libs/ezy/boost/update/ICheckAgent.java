package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update ICheckAgent: where an IUpdateChecker leaves the server's
 * answer, or the error that kept it from getting one.
 */
public interface ICheckAgent {

    void setInfo(String info);

    void setError(UpdateError error);
}
