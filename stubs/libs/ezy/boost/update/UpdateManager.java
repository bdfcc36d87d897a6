package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ezy.boost.update UpdateManager: check() runs the checker on a background
 * thread (not at all when Wi-Fi only is set and there is no Wi-Fi), parses its answer with the
 * parser, and on the main thread either reports the error to the failure listener or, when there
 * is a newer version, shows a dialog naming it and its update content.
 */
public class UpdateManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String url;
    private boolean wifiOnly;
    private IUpdateChecker checker;
    private IUpdateParser parser;
    private OnFailureListener failureListener;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public UpdateManager setChecker(IUpdateChecker checker) {
        this.checker = checker;
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    /**
     * Id of the download notification; nothing is downloaded here, so it is not used.
     */
    public UpdateManager setNotifyId(int notifyId) {
        return this;
    }

    public UpdateManager setOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public void check() {
        if (wifiOnly && !onWifi()) {
            report(new UpdateError(UpdateError.CHECK_NO_WIFI), null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Agent agent = new Agent();
                checker.check(agent, url);
                UpdateInfo info = null;
                if (agent.error == null) {
                    try {
                        info = parser.parse(agent.info);
                    } catch (Exception e) {
                        agent.error = new UpdateError(UpdateError.CHECK_PARSE);
                    }
                }
                report(agent.error, info);
            }
        }).start();
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void report(final UpdateError error, final UpdateInfo info) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    failureListener.onFailure(error);
                } else if (info.hasUpdate && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + info.versionName)
                            .setMessage(info.updateContent)
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        });
    }

    private static class Agent implements ICheckAgent {
        String info;
        UpdateError error;

        @Override
        public void setInfo(String info) {
            this.info = info;
        }

        @Override
        public void setError(UpdateError error) {
            this.error = error;
        }
    }
}
