/*
 * Screen where a user with the "bus_support_attache" permission submits a progress report with
 * optional photos. Outside the work-order-info flow, picking a customer fetches that customer's
 * contracts. Picking a contract then fetches the work-order and order ids. In that flow the ids
 * come straight from the launching intent instead. Each time the photo selection changes, the
 * whole selection is uploaded as multipart parts, and the URLs returned are joined into imageUrl.
 * Submit sends the token, the ids, the trimmed text and imageUrl through the presenter. Presenter
 * callbacks write results back into the shared fields and close the screen on success.
 */
package com.garletro.modelhouses.activity.updateProgress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.BaseRecyclerAdapter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.SelectCustomerActivity;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.adapter.ItemUploadProgressPicAdapter;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.data.ContractBean;
import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.DialogIconSelect;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProgressActivity extends BaseActivity<UpdateProgressContract.View, UpdateProgressContract.Presenter>
        implements UpdateProgressContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_customer_name_up)
    TextView txtCustomerName;
    @Bind(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @Bind(R.id.edit_progress_content)
    EditText editProgressContent;
    @Bind(R.id.recycler_view_image_grid_upload)
    RecyclerView imageGridUpload;
    @Bind(R.id.btn_upload_progress)
    Button btnUploadProgress;
    @Bind(R.id.txt_contract)
    TextView txtContract;
    @Bind(R.id.rl_contract)
    RelativeLayout rlContract;
    @Bind(R.id.view_no_has_auth)
    View view_no_has_auth;

    /**
     * Request codes for the customer picker and the camera. The gallery uses 188, passed to
     * forResult in selectImage.
     */
    private static final int SELECT_CUSTOMER = 101;
    private static final int TAKEPHOTO_REQUEST = 196;

    /**
     * These three ids come from the intent in the work-order-info flow. Otherwise the customer and
     * contract pickers fill them, and picking a new customer clears them.
     */
    private String currContractId;
    private String workOrderId;
    private String orderId;
    /**
     * When true, the customer and contract rows are hidden and submit skips its customer and
     * contract checks.
     */
    private boolean isFromWorkOrderInfo;

    /**
     * Permission names parsed from the JSON saved under "Auths". hasAuth treats null or empty as
     * having no permission.
     */
    private ArrayList<String> auths;

    /**
     * Empty until onGetContractListSuccess replaces it, so the picker shows no rows if it is
     * opened first.
     */
    private ArrayList<ContractBean> contractBeans = new ArrayList<>();
    /**
     * The photos currently selected. Their order is the order of the grid and of the URLs in
     * imageUrl.
     */
    List<LocalMedia> selectionMedia;

    /**
     * Set by a gallery or camera result so the shared tail of onActivityResult re-uploads the
     * selection.
     */
    private boolean isAddPic;

    private ItemUploadProgressPicAdapter adapter;

    /**
     * The multipart parts of the last upload. It is reused, cleared and refilled for every upload.
     */
    List<MultipartBody.Part> list = new ArrayList<>();

    /**
     * Comma-joined URLs from the last successful photo upload; stays "" if none. Submit is refused
     * while a later upload is still pending.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(getString(R.string.str_update_procerss));

        String authJson = SpUtils.getInstance().getStringValue("Auths", "");
        // The raw ArrayList.class gives a list of JSON strings, so hasAuth's contains check
        // compares plain Strings.
        auths = new Gson().fromJson(authJson, ArrayList.class);

        isFromWorkOrderInfo = getIntent().getBooleanExtra("isFromWorkOrderInfo", false);

        workOrderId = getIntent().getStringExtra("workOrderId");
        orderId = getIntent().getStringExtra("orderId");
        currContractId = getIntent().getStringExtra("contractId");

        if (isFromWorkOrderInfo) {
            rlCustomerName.setVisibility(View.GONE);
            rlContract.setVisibility(View.GONE);
        }

        // view_no_has_auth is shown only when the permission is missing, and its click handler
        // does nothing but show a toast.
        if (hasAuth(auths)) {
            view_no_has_auth.setVisibility(View.GONE);
        } else {
            view_no_has_auth.setVisibility(View.VISIBLE);
            showToast("您暂无办理专员权限操作该模块");
        }

        // Sets the first capture target path; callCamera makes a new one for every shot.
        createImagFilePath();

        //图片选择列表初始化
        initImageGridView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_progress;
    }


    @Override
    @NonNull
    public UpdateProgressPresenter createPresenter() {
        // One use case per presenter request: contract list, work-order and order ids, submit, and
        // photo upload.
        return new UpdateProgressPresenter(Injection.provideContractListUseCase(),
                Injection.provideWorkOrderIdAndOrderIdUseCase(),
                Injection.provideSubmitProgressUseCase(),
                Injection.provideUploadProgressPicUseCase());
    }

    /**
     * Sets up a three-column photo grid. Tapping any item opens the gallery, and a long press
     * deletes the pressed photo.
     */
    private void initImageGridView() {

        selectionMedia = new ArrayList<>();

        adapter = new ItemUploadProgressPicAdapter();

        adapter.setActivity(this);

        adapter.setAdapterItemListener(new AdapterItemListener<LocalMedia>() {
            @Override
            public void onItemClickListener(LocalMedia data, int position, int id, View view) {
                selectImage();
            }
        });

        adapter.setAdapterItemLongListener(new BaseRecyclerAdapter.AdapterItemLongListener() {

            @Override
            public void onItemLongClickListener(Object data) {
                // The pressed item is matched by equals against selectionMedia, and its index is
                // the position that the deletion uses for both the list and imageUrl.
                if (data != null) {
                    for (int i = 0; i < selectionMedia.size(); i++) {
                        if (selectionMedia.get(i).equals(data)) {
                            delectPhotoDialog(i);
                        }
                    }
                }
            }
        });

        imageGridUpload.setLayoutManager(new GridLayoutManager(this, 3));
        imageGridUpload.setItemAnimator(new DefaultItemAnimator());
        imageGridUpload.setAdapter(adapter);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Every click bound by the view binder lands here. Except for back, the grid and the
     * permission overlay, each action checks the permission first.
     */
    @OnClick({R.id.rl_customer_name, R.id.view_no_has_auth, R.id.rl_contract, R.id.recycler_view_image_grid_upload, R.id.btn_upload_progress,
            R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            //选择客户
            case R.id.rl_customer_name:
                if (!hasAuth(auths)) {
                    showToast("您暂无办理专员权限操作该模块");
                    break;
                }
                Intent intent = new Intent(UpdateProgressActivity.this, SelectCustomerActivity.class);
                startActivityForResult(intent, SELECT_CUSTOMER);
                break;
            case R.id.view_no_has_auth:
                if (!hasAuth(auths)) {
                    showToast("您暂无销售专员权限操作该模块");
                }

                break;
            //查看合同
            case R.id.rl_contract:
                if (!hasAuth(auths)) {
                    showToast("您暂无办理专员权限操作该模块");
                    break;
                }
                // Contracts are fetched only after a customer is picked, so an empty customer name
                // means there is nothing to choose from yet.
                if (txtCustomerName.getText().toString().isEmpty()) {
                    showToast("请先选择客户");
                    break;
                }
                showContractList(contractBeans);
                break;
            case R.id.recycler_view_image_grid_upload:
                showAddPicDialog();
                break;
            //提交进度
            case R.id.btn_upload_progress:
                if (!hasAuth(auths)) {
                    showToast("您暂无办理专员权限操作该模块");
                    break;
                }
                // In the work-order-info flow the ids came from the intent, so no customer or
                // contract needs to be picked.
                if (!isFromWorkOrderInfo && txtCustomerName.getText().toString().isEmpty()) {
                    showToast("请先选择客户");
                    break;
                }
                if (!isFromWorkOrderInfo && txtContract.getText().toString().isEmpty()) {
                    showToast("请先选择合同");
                    break;
                }
                if (editProgressContent.getText().toString().isEmpty()) {
                    showToast("请输入进度内容");
                    break;
                }
                // imageUrl is "" when no upload has succeeded. The ids may be null if the contract
                // lookup has not returned yet. The last argument is always "0" here.
                getPresenter().submitProgress(operateToken(), workOrderId, orderId, currContractId, editProgressContent.getText().toString().trim(), imageUrl, "0");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, including the photo list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CUSTOMER:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("data");
                        // The picker returns the customer as a Serializable under "customer"
                        // inside the "data" bundle.
                        BusiCustomerBean customerBean = (BusiCustomerBean) bundle.getSerializable("customer");
                        txtCustomerName.setText(customerBean.getContact_name());
                        txtContract.setText("");
                        // Clears the ids so that a contract of the previous customer cannot be
                        // submitted with the new one. Fresh ids come only from a new contract
                        // pick.
                        currContractId = workOrderId = orderId = null;
                        String customerRec = customerBean.getCustomer_rec();
                        //选择客户之后，根据客户id获取合同列表
                        getPresenter().getContractList(operateToken(), customerRec);
                    }
                    break;
                // Result of selectImage's forResult(188). The gallery opened with the current
                // selection preloaded, so its result replaces the whole list rather than adding to
                // it.
                case 188:
                    //图片选择
                    isAddPic = true;
                    selectionMedia = PictureSelector.obtainMultipleResult(data);
                    break;
                case TAKEPHOTO_REQUEST:

                    //相机
                    isAddPic = true;
                    LocalMedia localMedia_takePhoto = new LocalMedia();
                    localMedia_takePhoto.setPath(progressPicTempPath);
                    // The camera writes to progressPicTempPath, which callCamera makes anew for
                    // every shot, so earlier shots are kept.
                    selectionMedia.add(localMedia_takePhoto);
                    break;
            }

            // isAddPic is reset here, so only a photo result uploads the photo list.
            if (isAddPic) {
                isAddPic = false;
                adapter.setDatas(selectionMedia);
                adapter.notifyDataSetChanged();
                // Every upload sends the full current selection, not just the new photos. For
                // example, two gallery images plus one camera shot send three parts, which keeps
                // the returned URLs lined up with selectionMedia.
                list.clear();
                for (int i = 0; i < selectionMedia.size(); i++) {
                    File file = new File(selectionMedia.get(i).getPath());
                    // Each photo becomes one part under the form field "file", named after its
                    // file.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    list.add(body);
                }
                UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
                requestValue.setImgs(list);
                getPresenter().uploadProgressPic(requestValue);

            }
        }
    }

    @Override
    public void onGetContractListSuccess(WorkOrderResponse<List<ContractBean>> httpResponse) {
        // Replaces the list shown by the contract picker; the cast assumes the response holds an
        // ArrayList, and no data gives an empty list.
        contractBeans = httpResponse.getData() == null ? new ArrayList<ContractBean>() : (ArrayList<ContractBean>) httpResponse.getData();
    }

    @Override
    public void onGetWorkOrderIdAndOrderIdSuccess(WorkOrderResponse<WorkOrderBean> httpResponse) {
        // Runs after a contract is picked and overwrites the ids that picking a customer cleared.
        // It reads getData() without a null check.
        workOrderId = httpResponse.getData().getWork_orde_id();
        orderId = httpResponse.getData().getOrder_id();
    }

    @Override
    public void onUploadProgressPicSuccess(UploadProgressPicHttpResponse<List<ProgressPicBean>> response) {
        // URLs "a" and "b" build "a,b,", and the trailing comma is cut, giving "a,b". A null or
        // empty file list leaves imageUrl as it was.
        if (response.getFile() != null && !response.getFile().isEmpty()) {
            String imageUrlStr = "";
            for (ProgressPicBean pPicBean : response.getFile()) {
                imageUrlStr += pPicBean.getUrl() + ",";
                imageUrl = imageUrlStr.substring(0, imageUrlStr.length() - 1);
            }
        }
    }

    @Override
    public void onsubmitProgressSuccess(WorkOrderResponse<WorkOrderData> httpResponse) {
        // Posts the server's message on the event bus and then closes the screen.
        EventBusUtils.getInstance().post(httpResponse.getMessage());
        finish();
    }


    /**
     * Builds a picker whose name list is parallel to contractBeans, so the selected index picks
     * out both the name and the contract.
     */
    private void showContractList(final List<ContractBean> contractBeans) {
        final List<String> cNameList = new ArrayList<>();
        for (ContractBean bean : contractBeans) {
            cNameList.add(bean.getContract_name());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (contractBeans.isEmpty()) {
                    return; // 该客户暂无合同
                }
                // options1 indexes both lists. The chosen contract's id then drives the lookup of
                // the work-order and order ids.
                currContractId = contractBeans.get(options1).getContract_id();
                txtContract.setText(cNameList.get(options1));
                //选中合同后  根据合同id获取工单id和订单id
                getPresenter().getWorkOrderIdAndOrderId(operateToken(), currContractId);
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA"))
                .setContentTextSize(17)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(cNameList);
        pvOptions.show();
    }

    //去掉保存的token前面的“Bearer ”前缀，并把处理后的token存回去
    private String operateToken() {
        // For example, a stored "Bearer abc" is saved back and returned as "abc". A missing token
        // returns "" and writes nothing.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        return newToken;
    }

    private void showAddPicDialog() {
        // The dialog's camera and album choices go to clickListenerInferfacePhoto.
        DialogIconSelect dialogIconSelect = new DialogIconSelect(this, clickListenerInferfacePhoto);
        dialogIconSelect.show();
        dialogIconSelect.setCanceledOnTouchOutside(true);
    }

    /**
     * doCancel does nothing, so closing the dialog is left to the dialog itself.
     */
    DialogIconSelect.ClickListenerInferface clickListenerInferfacePhoto = new DialogIconSelect.ClickListenerInferface() {

        @Override
        public void doPhotograph() {
            callCamera();
        }

        @Override
        public void doAlbum() {
            callAlbum();
        }

        @Override
        public void doCancel() {

        }
    };

    /**
     * Path of the file the camera is told to write. The TAKEPHOTO_REQUEST result reads it back, so
     * it must not change between callCamera and that result.
     */
    private String progressPicTempPath = "";

    private void createImagFilePath() {
        // Builds a file in the public DCIM directory with a timestamped name from
        // generateFileName.
        progressPicTempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator
                + generateFileName("progressPic.jpeg");
    }

    /**
     * Millisecond resolution: e.g. 14:05:09.123 on a given day gives
     * "JPEG_yyyyMMdd_140509123_progressPic.jpeg", so each capture gets its own name.
     */
    public static String generateFileName(String name) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + name;
        return imageFileName;
    }

    private void callCamera() {
        // The camera starts only when checkCameraPerm returns true. Otherwise the tap does nothing
        // here.
        if (checkCameraPerm()) {
            createImagFilePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The full image goes to this file, so onActivityResult reads progressPicTempPath and
            // ignores the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(progressPicTempPath)));
            startActivityForResult(intent, TAKEPHOTO_REQUEST);
        }
    }

    private void callAlbum() {
        selectImage();
    }

    public void selectImage() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectionMedia)// 传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 视频最大秒数 int
                .videoMinSecond(10)// 视频最小秒数 int
                .forResult(188);
    }

    /**
     * Removes the photo and its URL from imageUrl, whose URLs follow the order of selectionMedia.
     */
    private void delectPhotoDialog(int postion) {
        selectionMedia.remove(postion);
        // For example, with "a,b,c" and position 1 the result is "a,c". With imageUrl "", the
        // split gives [""], and removing index 0 leaves "". A position past the URL count removes
        // only the photo.
        List<String> urls = new ArrayList<>(Arrays.asList(imageUrl.split(",")));
        if (postion < urls.size()) urls.remove(postion);
        imageUrl = TextUtils.join(",", urls);
        adapter.setDatas(selectionMedia);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only for a non-null list that holds the exact string "bus_support_attache".
     */
    private boolean hasAuth(ArrayList<String> authList) {
        if (authList != null && !authList.isEmpty()) {
            if (authList.contains("bus_support_attache")) {
                return true;
            }
        }
        return false;
    }

}
