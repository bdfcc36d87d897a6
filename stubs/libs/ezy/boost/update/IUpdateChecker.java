package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update IUpdateChecker: asks the server at url for the newest version,
 * off the main thread, and hands the answer (or an error) to the agent before returning.
 */
public interface IUpdateChecker {

    void check(ICheckAgent agent, String url);
}
