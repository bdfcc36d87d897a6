/*
 * Builds the network layer on demand: static provider methods wrap each use case around a
 * repository, each repository wraps a Retrofit API interface, and every Retrofit instance shares
 * one lazily built OkHttpClient. The base URLs are fixed at class load through server(), so the
 * crm.server system property must be set before this class is first touched. The workbench and
 * progress-picture APIs are created once and cached, while the user API is rebuilt on every
 * request for it and pointed at either the platform or the CPA host. Use cases and repositories
 * are new objects on every call; only the static fields persist.
 */
package com.garletro.modelhouses.http;

import com.google.gson.GsonBuilder;
import com.garletro.modelhouses.activity.customerManager.AddBusinessChanceUseCase;
import com.garletro.modelhouses.activity.customerManager.AddContactUseCase;
import com.garletro.modelhouses.activity.customerManager.BusinessTypeListUseCase;
import com.garletro.modelhouses.activity.customerManager.CompAreaListUseCase;
import com.garletro.modelhouses.activity.customerManager.CompListUseCase;
import com.garletro.modelhouses.activity.customerManager.ContactListUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerChanceListUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerFollowUpUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerInfoUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerNewListUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerPrivateUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerProtectedUseCase;
import com.garletro.modelhouses.activity.customerManager.DoProtectUseCase;
import com.garletro.modelhouses.activity.customerManager.EditBusinessChanceUseCase;
import com.garletro.modelhouses.activity.customerManager.EditContactUseCase;
import com.garletro.modelhouses.activity.customerManager.EditCustomerBaseInfoUseCase;
import com.garletro.modelhouses.activity.customerManager.GetPauseUseCase;
import com.garletro.modelhouses.activity.customerManager.IntentListUseCase;
import com.garletro.modelhouses.activity.customerManager.JudgeProtectUseCase;
import com.garletro.modelhouses.activity.customerManager.SetPauseUseCase;
import com.garletro.modelhouses.activity.followUpRecord.FollowUpTypeUseCase;
import com.garletro.modelhouses.activity.followUpRecord.GetAllCanFollowUpCustomerUseCase;
import com.garletro.modelhouses.activity.followUpRecord.RemoveFollowUpReasonUseCase;
import com.garletro.modelhouses.activity.followUpRecord.SummitFollowUpRecordUseCase;
import com.garletro.modelhouses.activity.forgetpwd.ForgetPwdUseCase;
import com.garletro.modelhouses.activity.forgetpwd.GetVerifyCodeUseCase;
import com.garletro.modelhouses.activity.login.LoginUseCase;
import com.garletro.modelhouses.activity.modifyPhone.CheckVerifyCodeUseCase;
import com.garletro.modelhouses.activity.modifyPhone.GetCodeBoforeUpdateMobileUseCase;
import com.garletro.modelhouses.activity.modifyPhone.ModifyPhoneUseCase;
import com.garletro.modelhouses.activity.myWorkOrder.AuthUseCase;
import com.garletro.modelhouses.activity.myWorkOrder.ServiceProgressUseCase;
import com.garletro.modelhouses.activity.myWorkOrder.WorkOrderUseCase;
import com.garletro.modelhouses.activity.phonebook.PhoneBookContactUseCase;
import com.garletro.modelhouses.activity.search.DeleteSearchHistoryUseCase;
import com.garletro.modelhouses.activity.search.GetSearchHistoryUseCase;
import com.garletro.modelhouses.activity.search.SearchUseCase;
import com.garletro.modelhouses.activity.setting.LoginOutUseCase;
import com.garletro.modelhouses.activity.setting.ResetPwdUseCase;
import com.garletro.modelhouses.activity.updateProgress.BusiCustomerUseCase;
import com.garletro.modelhouses.activity.updateProgress.ContractListUseCase;
import com.garletro.modelhouses.activity.updateProgress.SubmitProgressUseCase;
import com.garletro.modelhouses.activity.updateProgress.UploadProgressPicUseCase;
import com.garletro.modelhouses.activity.updateProgress.WorkOrderIdAndOrderIdUseCase;
import com.garletro.modelhouses.activity.uploadInvoice.GetCompDataUseCase;
import com.garletro.modelhouses.activity.uploadInvoice.GetUploadAuthUseCase;
import com.garletro.modelhouses.activity.uploadInvoice.GetUploadInvoicePeriodUseCase;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceUseCase;
import com.garletro.modelhouses.activity.uploadicon.UploadUserIconUseCase;
import com.garletro.modelhouses.api.UploadProgressPicApi;
import com.garletro.modelhouses.api.UploadProgressPicRepository;
import com.garletro.modelhouses.api.UploadProgressPicRepositoryImpl;
import com.garletro.modelhouses.api.UserApi;
import com.garletro.modelhouses.api.UserRepository;
import com.garletro.modelhouses.api.UserRepositoryImpl;
import com.garletro.modelhouses.api.WorkBenchApi;
import com.garletro.modelhouses.api.WorkBenchRepository;
import com.garletro.modelhouses.api.WorkBenchRepositoryImpl;
import com.garletro.modelhouses.factory.ExGsonConverterFactory;
import com.garletro.modelhouses.update.VersionCheckUseCase;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * All members are static, so no state is held per instance.
 */
public class Injection {

    /**
     * Replaced on every provideUserApi call, so it holds the API for whichever host was chosen
     * last.
     */
    private static UserApi userApi;
    /**
     * Created on first use by provideWorkBenchApi and then reused by every workbench repository.
     */
    private static WorkBenchApi workBenchApi;
    /**
     * Built once by getOkHttpClient and shared by every Retrofit instance, so the timeouts and
     * interceptors apply to all three APIs alike.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Cached the same way as workBenchApi, on first use.
     */
    private static UploadProgressPicApi uploadProgressPicApi;

    //上传进度图片
    public static final String BASE_URL_UPLOAD_PROGRESS_PIC = server("http://app.crmapp.example/");
    //工作台
    public static final String BASE_URL_WORKBENCH = server("http://crm.crmapp.example/");

    /**
     * Like the public URLs, rewritten by server() during static initialisation; provideUserApi
     * picks between this and the CPA URL.
     */
    private static final String BASE_URL_PLATFORM = server("http://platform.api.crmapp.example/");
    private static final String BASE_URL_CPA = server("http://cpa.api.crmapp.example/");
    /**
     * Written by each provideUserApi call and read only there, so it always reflects the host of
     * the most recent user API.
     */
    private static String BASE_URL;

    //设置了crm.server时，把 scheme://host/路径 换成 <crm.server>host/路径
    public static String server(String url) {
        // Here it is only called from static field initialisers, so the property is read once per
        // URL at class load; setting it later has no effect.
        String server = System.getProperty("crm.server");
        return server == null ? url : server + url.substring(url.indexOf("://") + 3);
    }


    /**
     * A new Retrofit is built on every call; only the OkHttpClient underneath is shared. Gson goes
     * through ExGsonConverterFactory, and the RxJava adapter lets API methods return RxJava types
     * instead of Call.
     */
    private static Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(ExGsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Application interceptors run in the order added, so the JSON parameter interceptor sees the
     * request first, TokenInterceptor adds the token next, and the logging interceptors see the
     * final request.
     */
    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(50, TimeUnit.SECONDS) //连接超时时间
                    .readTimeout(50, TimeUnit.SECONDS) //读取超时时间
                    .addInterceptor(new JsonParamsInterceptor()) //添加json参数拦截器
                    .addInterceptor(new TokenInterceptor()) //添加token拦截器
                    .addInterceptor(getHttpLoggingInterceptor()) //添加日志拦截器
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        // Without the null check each Retrofit would get its own client with separate connection
        // pools.
        return okHttpClient;
    }

    /**
     * Logger.DEFAULT writes through OkHttp's platform logger.
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        //只记录请求行和状态，避免密码和token写入日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }


    /*登录接口*/
    public static LoginUseCase provideLoginUseCase() {
        // provideUserRepo() with no argument targets the platform host, as every user-side use
        // case does except the three invoice-related ones below.
        return new LoginUseCase(provideUserRepo());
    }

    //退出
    public static LoginOutUseCase provideLoginOutUseCase() {
        return new LoginOutUseCase(provideUserRepo());
    }

    //获取验证码接口
    public static GetVerifyCodeUseCase provideGetVerifyCodeUseCase() {
        return new GetVerifyCodeUseCase(provideUserRepo());
    }

    //忘记密码
    public static ForgetPwdUseCase provideForgetPwdUseCase() {
        return new ForgetPwdUseCase(provideUserRepo());
    }

    //修改手机号_修改手机号之前获取验证码
    public static GetCodeBoforeUpdateMobileUseCase provideCodeUseCase() {
        return new GetCodeBoforeUpdateMobileUseCase(provideUserRepo());
    }

    //修改手机号_校验老手机号验证码
    public static CheckVerifyCodeUseCase provideCheckVerifyCodeUseCase() {
        return new CheckVerifyCodeUseCase(provideUserRepo());
    }

    //修改手机号_绑定新手机号
    public static ModifyPhoneUseCase provideModifyPhoneUseCase() {
        return new ModifyPhoneUseCase(provideUserRepo());
    }

    //重置登录密码（修改密码）
    public static ResetPwdUseCase provideResetPwdUseCase() {
        return new ResetPwdUseCase(provideUserRepo());
    }

    //上传用户换头像
    public static UploadUserIconUseCase provideUploadUserIconUseCase() {
        return new UploadUserIconUseCase(provideUserRepo());
    }

    //获取上传打开工商执照，发票屏幕前的权限
    public static GetUploadAuthUseCase provideGetUploadAuthUseCase() {
        return new GetUploadAuthUseCase(provideUserRepo());
    }

    //获取cpa里面公司数据，发票屏幕使用
    public static GetCompDataUseCase provideGetCompDataUseCase() {
        // true selects the CPA host; GetUploadInvoicePeriodUseCase and UploadInvoiceUseCase below
        // are the only other providers that pass it.
        return new GetCompDataUseCase(provideUserRepo(true));
    }

    //获取上传发票的账期
    public static GetUploadInvoicePeriodUseCase provideGetUploadInvoicePeriodUseCase() {
        return new GetUploadInvoicePeriodUseCase(provideUserRepo(true));
    }

    //上传发票
    public static UploadInvoiceUseCase provideUploadInvoiceUseCase() {
        return new UploadInvoiceUseCase(provideUserRepo(true));
    }


    /*工作台*/
    public static AuthUseCase provideAuthUseCase() {
        // Every workbench provider below wraps the same cached WorkBenchApi in a new repository.
        return new AuthUseCase(provideWorkBenchRepo());
    }

    //新客户列表
    public static CustomerNewListUseCase provideCustomerNewListUseCase() {
        return new CustomerNewListUseCase(provideWorkBenchRepo());
    }

    //查询客户暂停状态
    public static GetPauseUseCase provideGetPauseUseCase() {
        return new GetPauseUseCase(provideWorkBenchRepo());
    }

    //设置暂停/恢复跟进
    public static SetPauseUseCase provideSetPauseUseCase() {
        return new SetPauseUseCase(provideWorkBenchRepo());
    }

    //客户跟进列表
    public static CustomerFollowUpUseCase provideCustomerFollowUpUseCase() {
        return new CustomerFollowUpUseCase(provideWorkBenchRepo());
    }

    //私海客户列表
    public static CustomerPrivateUseCase provideCustomerPrivateUseCase() {
        return new CustomerPrivateUseCase(provideWorkBenchRepo());
    }

    //保护客户列表
    public static CustomerProtectedUseCase provideCustomerProtectedUseCase() {
        return new CustomerProtectedUseCase(provideWorkBenchRepo());
    }

    //客户详情
    public static CustomerInfoUseCase provideCustomerInfoUseCase() {
        return new CustomerInfoUseCase(provideWorkBenchRepo());
    }

    //查询业务类型下拉框
    public static BusinessTypeListUseCase provideBusinessTypeListUseCase() {
        return new BusinessTypeListUseCase(provideWorkBenchRepo());
    }

    //查询跟进类型下拉框数据
    public static FollowUpTypeUseCase provideFollowUpTypeUseCase() {
        return new FollowUpTypeUseCase(provideWorkBenchRepo());
    }

    //查询移除跟进原因下拉框数据
    public static RemoveFollowUpReasonUseCase provideRemoveFollowUpReasonUseCase() {
        return new RemoveFollowUpReasonUseCase(provideWorkBenchRepo());
    }

    //商机列表
    public static CustomerChanceListUseCase provideCustomerChanceListUseCase() {
        return new CustomerChanceListUseCase(provideWorkBenchRepo());
    }

    //提交跟进记录
    public static SummitFollowUpRecordUseCase provideSummitFollowUpRecordUseCase() {
        return new SummitFollowUpRecordUseCase(provideWorkBenchRepo());
    }

    //公司列表
    public static CompListUseCase provideCompListUseCase() {
        return new CompListUseCase(provideWorkBenchRepo());
    }

    //会员联系人列表
    public static ContactListUseCase provideContactListUseCase() {
        return new ContactListUseCase(provideWorkBenchRepo());
    }

    //意向列表
    public static IntentListUseCase provideIntentListUseCase() {
        return new IntentListUseCase(provideWorkBenchRepo());
    }

    //修改商机
    public static EditBusinessChanceUseCase provideEditBusinessChanceUseCase() {
        return new EditBusinessChanceUseCase(provideWorkBenchRepo());
    }

    //添加商机
    public static AddBusinessChanceUseCase provideAddBusinessChanceUseCase() {
        return new AddBusinessChanceUseCase(provideWorkBenchRepo());
    }

    //公司区域查询接口
    public static CompAreaListUseCase provideCompAreaListUseCase() {
        return new CompAreaListUseCase(provideWorkBenchRepo());
    }

    //修改联系人
    public static EditContactUseCase provideEditContactUseCase() {
        return new EditContactUseCase(provideWorkBenchRepo());
    }

    //新增联系人
    public static AddContactUseCase provideAddContactUseCase() {
        return new AddContactUseCase(provideWorkBenchRepo());
    }

    //修改客户基础信息
    public static EditCustomerBaseInfoUseCase provideEditCustomerBaseInfoUseCase() {
        return new EditCustomerBaseInfoUseCase(provideWorkBenchRepo());
    }

    //获取能否保护客户
    public static JudgeProtectUseCase provideJudgeProtectUseCase() {
        return new JudgeProtectUseCase(provideWorkBenchRepo());
    }

    //保护客户用例
    public static DoProtectUseCase provideDoProtectUseCase() {
        return new DoProtectUseCase(provideWorkBenchRepo());
    }

    //我的工单列表
    public static WorkOrderUseCase provideMyWorkOrderUseCase() {
        return new WorkOrderUseCase(provideWorkBenchRepo());
    }

    //服务进度列表
    public static ServiceProgressUseCase provideServiceProgressUseCase() {
        return new ServiceProgressUseCase(provideWorkBenchRepo());
    }

    //查询服务阶段下拉框和商机下拉办数据接口
    public static BusiCustomerUseCase provideBusiCustomerUseCase() {
        return new BusiCustomerUseCase(provideWorkBenchRepo());
    }

    //获取指定状态下的所有可以跟进的公海客户
    public static GetAllCanFollowUpCustomerUseCase provideGetAllCanFollowUpCustomerUseCase() {
        return new GetAllCanFollowUpCustomerUseCase(provideWorkBenchRepo());
    }

    //合同下拉框
    public static ContractListUseCase provideContractListUseCase() {
        return new ContractListUseCase(provideWorkBenchRepo());
    }

    //上传进度图片
    public static UploadProgressPicUseCase provideUploadProgressPicUseCase() {
        // The only provider that goes to the progress-picture host.
        return new UploadProgressPicUseCase(provideUploadProgressPicRepo());
    }

    //根据合同号查询工单
    public static WorkOrderIdAndOrderIdUseCase provideWorkOrderIdAndOrderIdUseCase() {
        return new WorkOrderIdAndOrderIdUseCase(provideWorkBenchRepo());
    }

    //提交服务进度
    public static SubmitProgressUseCase provideSubmitProgressUseCase() {
        return new SubmitProgressUseCase(provideWorkBenchRepo());
    }

    //通讯录
    public static PhoneBookContactUseCase providePhoneBookContactUseCase() {
        // Although listed among the workbench providers, the phone book goes to the user
        // repository and therefore to the platform host.
        return new PhoneBookContactUseCase(provideUserRepo());
    }

    //版本升级
    public static VersionCheckUseCase provideVersionCheckUseCase() {
        // Version checks are sent to the workbench host.
        return new VersionCheckUseCase(provideWorkBenchRepo());
    }

    //获取搜索历史
    public static GetSearchHistoryUseCase provideGetSearchHistoryUseCase() {
        // Search history and search also use the platform host through the user repository.
        return new GetSearchHistoryUseCase(provideUserRepo());
    }

    //删除搜索历史
    public static DeleteSearchHistoryUseCase provideDeleteSearchHistoryUseCase() {
        return new DeleteSearchHistoryUseCase(provideUserRepo());
    }

    //搜索
    public static SearchUseCase provideSearchUseCase() {
        return new SearchUseCase(provideUserRepo());
    }


    /**
     * 用户操作数据Repo
     */
    private static UserRepository provideUserRepo() {
        return provideUserRepo(false); //默认直接调平台地址
    }

    private static UserRepository provideUserRepo(boolean isCpaUrl) {
        // Each call builds a new UserApi for the chosen host, so the repository never inherits a
        // host from an earlier call.
        return isCpaUrl ?
                new UserRepositoryImpl(provideUserApi(true)) :
                new UserRepositoryImpl(provideUserApi(false));
    }

    /**
     * 工作台操作数据Repo
     */
    private static WorkBenchRepository provideWorkBenchRepo() {
        // Only the repository object is new; the API behind it is the one cached in workBenchApi.
        return new WorkBenchRepositoryImpl(provideWorkBenchApi());
    }

    /**
     * 上传进度图片Repo
     */
    private static UploadProgressPicRepository provideUploadProgressPicRepo() {
        return new UploadProgressPicRepositoryImpl(provideUploadProgressPicApi());
    }


    /**
     * 用户Api
     */
    private static UserApi provideUserApi(boolean isCpaUrl) {
        // The host choice is stored in the shared BASE_URL before the Retrofit instance is built
        // from it.
        BASE_URL = isCpaUrl ? BASE_URL_CPA : BASE_URL_PLATFORM;
        if (userApi != null) {
            userApi = null;
        }
        // Always a fresh Retrofit and API; the only link to earlier calls is that the field gets
        // overwritten.
        userApi = getRetrofitInstance(BASE_URL).create(UserApi.class);
        return userApi;
    }

    /**
     * 工作台Api
     */
    private static WorkBenchApi provideWorkBenchApi() {
        // Lazily created on first use and then returned unchanged for the life of the process.
        if (workBenchApi == null) {
            workBenchApi = getRetrofitInstance(BASE_URL_WORKBENCH).create(WorkBenchApi.class);
        }
        return workBenchApi;
    }

    /**
     * 上传进度图片Api
     */
    private static UploadProgressPicApi provideUploadProgressPicApi() {
        if (uploadProgressPicApi == null) {
            // Base URL constant already passed through server(), so it honours crm.server like the
            // rest.
            uploadProgressPicApi = getRetrofitInstance(BASE_URL_UPLOAD_PROGRESS_PIC).create(UploadProgressPicApi.class);
        }
        return uploadProgressPicApi;
    }


}
