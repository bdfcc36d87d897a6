/*
 * MVP contract for the progress-update screen. Presenter lists the four requests the activity
 * makes: contract list, work-order and order ids by contract, photo upload and progress submit.
 * View lists one success callback for each of them, and the activity uses these callbacks to fill
 * its fields or to close.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.data.ContractBean;
import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

public interface UpdateProgressContract {
    /**
     * Only success callbacks are declared, and the activity's implementations read each response's
     * data into its fields.
     */
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        //合同列表获取成功
        void onGetContractListSuccess(WorkOrderResponse<List<ContractBean>> httpResponse);
        //根据合同id获取工单id和订单id
        void onGetWorkOrderIdAndOrderIdSuccess(WorkOrderResponse<WorkOrderBean> httpResponse);
        //上传进度图片
        void onUploadProgressPicSuccess(UploadProgressPicHttpResponse<List<ProgressPicBean>> response);
        //提交进度
        void onsubmitProgressSuccess(WorkOrderResponse<WorkOrderData> httpResponse);
    }

    /**
     * The activity passes the token with any "Bearer " prefix removed. imgUrl is a comma-joined
     * URL list, and the upload request carries one multipart part per selected photo.
     */
    interface Presenter extends MvpPresenter<View> {
        //获取合同列表
        void getContractList(String token,String customerRec);
        //根据合同id获取工单id和订单id
        void getWorkOrderIdAndOrderId(String token, String currContractId);
        //提交进度
        void submitProgress(String token, String workerOrderId, String orderId, String currContractId,
                            String content, String imgUrl, String type);
        //上传图片
        void uploadProgressPic(UploadInvoiceRequestValue requestValue);

    }
}
