/*
 * Hosts the main screen: a three-tab bar of fragments, plus an app-update check started on every
 * creation. onCreate restores the tab bar's saved state, registers the message, office and
 * personal tabs, and sends each selection to showFragment; onSaveInstanceState writes that state
 * back for the next onCreate. checkUpdate builds an UpdateManager whose checker POSTs a JSON body
 * and hands the response text to a parser; HTTP and I/O failures go to a listener that logs them.
 * The back key is captured so that the process exits only on a second press within two seconds.
 */
package com.garletro.modelhouses.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.fragment.MsgFragment;
import com.garletro.modelhouses.fragment.MyFragment;
import com.garletro.modelhouses.fragment.WorkFragment;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.update.CheckUpdateContract;
import com.garletro.modelhouses.update.CheckUpdatePresenter;
import com.garletro.modelhouses.update.UpdateData;
import com.garletro.modelhouses.widget.NavigateTabBar;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnFailureListener;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;
import ezy.boost.update.UpdateUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 主界面
 */
public class HomeTabActivity extends BaseActivity<CheckUpdateContract.View, CheckUpdateContract.Presenter> implements CheckUpdateContract.View {
    /**
     * Notification id the update manager uses for its update notification.
     */
    public final static int NOTIFY_ID_APP_VERSION = 0x9003;
    private static final String TAG_PAGE_WORK = "办公";
    private static final String TAG_PAGE_MSG = "消息";
    private static final String TAG_PAGE_MY = "我的";
    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * the hint.
     */
    private long exitTime = 0;

    @Bind(R.id.mainTabBar)
    NavigateTabBar mNavigateTabBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Saved state is restored before the tabs are added; savedInstanceState is null on a fresh
        // start.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        // Tabs are added in display order: message, office, then personal.
        mNavigateTabBar.addTab(MsgFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_msg, R.mipmap.tab_msg_p, TAG_PAGE_MSG));
        mNavigateTabBar.addTab(WorkFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_work, R.mipmap.tab_work_p, TAG_PAGE_WORK));
        mNavigateTabBar.addTab(MyFragment.class, new NavigateTabBar.TabParam(R.mipmap.tab_me, R.mipmap.tab_me_p, TAG_PAGE_MY));

        mNavigateTabBar.setTabSelectListener(new NavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NavigateTabBar.ViewHolder holder) {

                // The switch compares the tab tag strings, so a tag must match one of the three
                // TAG_PAGE constants or nothing is shown.
                switch (holder.tag) {
                    case TAG_PAGE_MSG:
                        mNavigateTabBar.showFragment(holder);
                        break;
                    case TAG_PAGE_WORK:
                        mNavigateTabBar.showFragment(holder);
                        break;
                    case TAG_PAGE_MY:
                        if (mNavigateTabBar != null)
                            mNavigateTabBar.showFragment(holder);
                        break;
                }

            }
        });


        /**
         * 检查更新
         */
        checkUpdate();
    }

    @NonNull
    @Override
    public CheckUpdatePresenter createPresenter() {
        // The presenter receives its version-check use case from Injection.
        return new CheckUpdatePresenter(Injection.provideVersionCheckUseCase());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = false;
        // The back key never reaches super.onKeyDown, so exit() alone decides what a back press
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            bRet = super.onKeyDown(keyCode, event);
        }
        return bRet;
    }

    private void exit() {
        if (mNavigateTabBar.getCurrentSelectedTab() == 0) {
        }
        // Example: exitTime is 0, so the first press at time T shows the hint and stores T. A
        // press at T+1500 is within 2000 ms, so the activity finishes and the process exits. A
        // press at T+2500 shows the hint again and stores the new time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // System.exit ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab bar's state is saved here so that onCreate can restore it.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showVersionUpdateDialog(CustomerMangerResponse<UpdateData> updateData) {

    }

    private void checkUpdate() {
        // The builder is configured fully, and check() runs last to start the request.
        UpdateManager.create(this)
                .setUrl(Injection.server("https://update.example/api-common/has-update"))
                .setWifiOnly(true)
                .setChecker(new IUpdateChecker() {
                    @Override
                    public void check(ICheckAgent agent, String url) {
                        HttpURLConnection conn = null;
                        try {
                            conn = (HttpURLConnection) new URL(url).openConnection();
                            // Gson turns this map into a flat JSON object with device_types and
                            // current_version keys.
                            Map<String, String> paramMap = new HashMap<String, String>();
                            paramMap.put("device_types", "android");
                            // The version sent is the fixed string "1.3"; the installed version
                            // code is read only later by the parser.
                            paramMap.put("current_version", "1.3");

                            conn.setDoOutput(true);
                            conn.setDoInput(true);
                            conn.setUseCaches(false);
                            conn.setInstanceFollowRedirects(true);

                            conn.setRequestMethod("POST");
                            conn.setRequestProperty("Accept", "application/json");
                            conn.setRequestProperty("Content-Type", "application/json");
                            conn.connect();

                            // POST请求
                            OutputStreamWriter out = new OutputStreamWriter(
                                    conn.getOutputStream(), "UTF-8");

                            out.append(new Gson().toJson(paramMap));

                            out.flush();
                            // The request body is flushed and closed before getResponseCode, which
                            // then reads the server reply.
                            out.close();


                            // Only HTTP 200 passes the body to the parser; any other status
                            // becomes error 2005 with the status code as text.
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                agent.setInfo(UpdateUtil.readString(conn.getInputStream()));  //设置需要解析的对象


                            } else {
                                agent.setError(new UpdateError(2005, "" + conn.getResponseCode()));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Any IOException while connecting, writing or reading is reported as
                            // error 2004, so the agent always gets either info or an error.
                            agent.setError(new UpdateError(2004));   //不要忘记设置error
                        } finally {
                            // conn stays null if opening the URL failed, and the null check guards
                            // that case.
                            if (conn != null)
                                conn.disconnect();   //不要忘记把链接关闭哦
                        }
                    }
                })
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        // The response is parsed against the installed version code from the
                        // application context.
                        return UpdateInfo.parse(source, UpdateUtil.getVersionCode(getApplicationContext()));
                    }
                })
                .setNotifyId(NOTIFY_ID_APP_VERSION)
                .setOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {    //记录错误
                        // Failures are only logged; the user gets no message.
                        JLog.e(error.getMessage());
                    }
                })
                .check();
    }
}
