package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update UpdateError: why an update check failed, as a code and a
 * message (the code's own text when the caller gives none).
 */
public class UpdateError extends Exception {

    static final int CHECK_NO_WIFI = 2002;
    static final int CHECK_PARSE = 2006;

    public UpdateError(int code) {
        this(code, code == CHECK_NO_WIFI ? "未连接 Wi-Fi，不检查更新"
                : code == CHECK_PARSE ? "更新信息解析出错" : "检查更新时网络出错");
    }

    public UpdateError(int code, String message) {
        super(message + " (" + code + ")");
    }
}
