package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update IUpdateParser: turns the checker's answer into an UpdateInfo.
 */
public interface IUpdateParser {

    UpdateInfo parse(String source) throws Exception;
}
