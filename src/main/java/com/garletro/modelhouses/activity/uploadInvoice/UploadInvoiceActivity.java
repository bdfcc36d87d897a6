/*
 * Lets a user holding the "ticket_attache" role gather invoice images and send them for a chosen
 * company and accounting period. Loading is a chain of presenter callbacks. onCreate asks for
 * companies, the company callback picks one and asks for its periods, and the period callback asks
 * whether the user may upload. Images come from the camera, the system album or a multi-select
 * gallery, and all of them land in onActivityResult. There, selectionMedia is the source of truth,
 * and the multipart list and the path list are rebuilt from it in the same order. The upload
 * button bundles the current company, the period text and those two lists into one request.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.squareup.otto.Subscribe;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.ItemImageAdapter;
import com.garletro.modelhouses.data.CompData;
import com.garletro.modelhouses.data.CompInfo;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.InvoicePeriodBean;
import com.garletro.modelhouses.data.UploadInvoiceHttpResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.DialogIconSelect;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>上传单据界面</p>
 */
public class UploadInvoiceActivity extends
        BaseActivity<UploadInvoiceContract.View, UploadInvoiceContract.Presenter>
        implements UploadInvoiceContract.View {
    /**
     * These fields are package-private because the generated binder writes them directly; they
     * stay null until the base class has inflated the layout and bound it.
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.lay_curr_comp_upload_invoice)
    LinearLayout layCurrComp;
    @Bind(R.id.txt_curr_comp_upload)
    TextView txtCurrComp;
    @Bind(R.id.imag_drop_upload)
    ImageView imagDropUpload;
    @Bind(R.id.txt_curr_time_upload)
    TextView txtPeriod;
    @Bind(R.id.imag_drop_time_upload)
    ImageView imagDropTimeUpload;
    @Bind(R.id.lay_select_time)
    LinearLayout laySelectTime;
    @Bind(R.id.include_upload_invoice)
    RelativeLayout layUploadInvoice;
    @Bind(R.id.txt_add_invoice)
    TextView txtAddInvoice;
    @Bind(R.id.lay_tips_add)
    LinearLayout layTipsAdd;
    @Bind(R.id.recycler_view_image_grid)
    RecyclerView gridUploadInvoice;
    @Bind(R.id.btn_upload_now)
    Button btnUploadNow;

    /**
     * These codes only tell onActivityResult which source a result came from, so each must differ
     * from the others.
     */
    private static final int TAKEPHOTO_REQUEST = 196;
    private static final int ALBUM_REQUST = 192;
    private static final int CHOOSE_PICTURE_REQUEST = 198;
    private ItemImageAdapter adapter;
    /**
     * This is created in initImageGridView and replaced wholesale by gallery results, so other
     * code must read the field each time rather than keep a reference to it.
     */
    List<LocalMedia> selectionMedia;
    /**
     * Each part here corresponds to one entry of selectionMedia at the same index.
     */
    List<MultipartBody.Part> list = new ArrayList<MultipartBody.Part>();
    List<String> imageFilePaths=new ArrayList<>();
    /**
     * This stays false until the upload-permission callback, the last step of the load chain, so
     * an upload tap made earlier gets the no-permission toast.
     */
    private boolean hasAuth;
    /**
     * This stays null until the company list arrives or the user picks a company.
     */
    private CompInfo currComp;
    private ArrayList<CompInfo> compList = new ArrayList<>();
    private ArrayList<String> dateList = new ArrayList<>();
    private String bookId;
    /**
     * This is the role list read from stored JSON at startup, and it is checked once in onCreate.
     */
    private ArrayList<String> auths;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_invoice;
    }

    @NonNull
    @Override
    public UploadInvoiceContract.Presenter createPresenter() {
        // The four use cases back the four presenter requests declared in the contract.
        return new UploadInvoicePresenter(Injection.provideGetUploadAuthUseCase(),
                Injection.provideGetCompDataUseCase(),
                Injection.provideGetUploadInvoicePeriodUseCase(),
                Injection.provideUploadInvoiceUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list.clear();
        txtTitle.setText(getString(R.string.str_upload_invoice));
        String authJson = SpUtils.getInstance().getStringValue("Auths","");
        // The raw ArrayList type means the JSON array's string entries come back as plain strings,
        // which is what the role check compares against; when no roles are stored, the check
        // treats a null or empty list as lacking the role.
        auths = new Gson().fromJson(authJson, ArrayList.class);
        // Without the role no company is loaded, but the grid is still set up because the
        // buttons remain bound; an upload tap then meets the no-permission toast.
        if (!hasAuth(auths)) {
            showToast("您暂无票据专员权限操作该模块");
            initImageGridView();
            return;
        } else {
            // Passing true starts the load chain that ends with the permission check.
            getPresenter().getCompanyList(true);

            initImageGridView();
        }
    }


    @OnClick({R.id.lay_curr_comp_upload_invoice, R.id.lay_select_time,
            R.id.txt_add_invoice, R.id.btn_upload_now,R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_curr_comp_upload_invoice:
                // Before the company list has loaded, this tap does nothing.
                if (compList != null && compList.size() > 0) {
                    showCompList(compList);
                }
                break;
            case R.id.lay_select_time:
                // The period picker opens only once a period list has arrived for the current
                // company.
                if (dateList != null && dateList.size() > 0) {
                    showTaxPeriodList(dateList);
                }
                break;
            case R.id.txt_add_invoice:
                showInvoiceSelectDialog();
                break;
            case R.id.btn_upload_now:
                // The grid is hidden until the first successful pick and again after an upload
                // succeeds, so either condition means nothing is ready to send.
                if (gridUploadInvoice.getVisibility() == View.GONE || adapter.getDatas().isEmpty()) {
                        showToast(getString(R.string.str_invoice_is_null));
                } else {
                    if (hasAuth) {
                        // When hasAuth is true, currComp has been set: the permission request is
                        // only sent after a period load, and every period load is triggered after
                        // currComp is assigned.
                        bookId = currComp.getAccountBookId();
                        UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
                        // The period sent is whatever text the label shows, either the server's
                        // current period or the user's pick.
                        requestValue.setAccountDate(txtPeriod.getText().toString().trim());
                        requestValue.setCompId(currComp.getId());
                        requestValue.setAccountBookId(bookId);
                        requestValue.setUserId(SpUtils.getInstance().getStringValue("USERID",""));
                        // The request receives the live lists, not copies.
                        requestValue.setImgs(list);
                        requestValue.setImgFilePaths(imageFilePaths);
                        getPresenter().uploadInvoice(requestValue);
                    } else {
                        showToast(getString(R.string.str_has_no_auth_upload));
                    }
                }
                break;
            case R.id.lay_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The names are added in the same order as the companies, so the picker's first index maps
     * straight back into compList.
     */
    private void showCompList(List<CompInfo> compInfoList) {
        final List<String> compNameList = new ArrayList<String>();
        for (CompInfo compInfo : compInfoList) {
            compNameList.add(compInfo.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        currComp = compList.get(options1);
                        txtCurrComp.setText(currComp.getName());
                        // Saving the id lets the next company load select this company again.
                        SpUtils.getInstance().saveStringToSp("CUSTOMERID", currComp.getId());
                        // Reloading periods for the new company also reruns the permission check,
                        // because that check follows every period load.
                        getPresenter().getUploadInvoicePeriod(currComp.getId());
                    }
                })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(compNameList);
        pvOptions.show();
    }


    /**
     * Unlike the picker, this only changes the shown company; it neither saves the id nor reloads
     * periods, and an out-of-range index throws from the list lookup.
     */
    private void switchComp(int selectedOption) {
        currComp = compList.get(selectedOption);
        txtCurrComp.setText(currComp.getName());
    }

    /**
     * This is an Otto bus handler that treats any posted Integer as an index into compList.
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
        switchComp(selectedOption);
    }

    private void showTaxPeriodList(final List<String> periodList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only the label changes; the upload step reads this text back as the
                        // account date.
                        txtPeriod.setText(periodList.get(options1));
                    }
                })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(periodList);
        pvOptions.show();
    }

    private void showInvoiceSelectDialog() {
        // The dialog's camera and album choices lead to callCamera and selectImage; cancel does
        // nothing.
        DialogIconSelect dialogIconSelect = new DialogIconSelect(this, clickListenerInferfacePhoto);
        dialogIconSelect.show();
        dialogIconSelect.setCanceledOnTouchOutside(true);
    }

    DialogIconSelect.ClickListenerInferface clickListenerInferfacePhoto = new DialogIconSelect.ClickListenerInferface() {
        @Override
        public void doPhotograph() {
            callCamera();
        }

        @Override
        public void doAlbum() {
            selectImage();
        }

        @Override
        public void doCancel() {
        }
    };


    /**
     * This holds the target file of the most recent camera launch; the camera result branch reads
     * it back because the camera writes to this path.
     */
    private String invoiceTempPath = "";

    private void createImagFilePath() {
        // Builds a path under the public DCIM folder, such as
        // DCIM/JPEG_20240101_120000_000_invoice.jpeg using the yyyyMMdd_HHmmss_SSS stamp.
        invoiceTempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + File.separator
                + generateFileName("invoice.jpeg");
    }

    @SuppressLint("SimpleDateFormat")
    public static String generateFileName(String fileName) {
        String timeStamp = new SimpleDateFormat(
                "yyyyMMdd_HHmmss_SSS").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + fileName;
        return imageFileName;
    }

    private void callCamera() {
        // Nothing happens unless both the camera and storage checks pass.
        if (checkCameraPerm() && checkSDcard()) {
            // A new path for every shot, so earlier shots are not overwritten.
            createImagFilePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 下面这句指定调用相机拍照后的照片存储的路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(invoiceTempPath)));
            startActivityForResult(intent, TAKEPHOTO_REQUEST);
        }
    }

    private void callAlbum() {

        // This picks one image from the shared media store; its result is handled by the
        // ALBUM_REQUST branch.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, ALBUM_REQUST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the grid and parts unchanged.
        if (resultCode == RESULT_OK) {
            // Any successful result switches the empty-state tip off and shows the grid, whichever
            // source it came from.
            layTipsAdd.setVisibility(View.GONE);
            gridUploadInvoice.setVisibility(View.VISIBLE);
            switch (requestCode) {

                case ALBUM_REQUST:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // The picked content Uri is resolved to a file path through the media
                        // store DATA column, because the upload step builds File objects from
                        // plain paths.
                        Cursor cursor = getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();

                        LocalMedia localMedia_album = new LocalMedia();
                        localMedia_album.setPath(picturePath);
                        // Single picks from the album and the camera are appended to the current
                        // selection.
                        selectionMedia.add(localMedia_album);
                    }
                    break;
                case TAKEPHOTO_REQUEST:
                    LocalMedia localMedia_takePhoto = new LocalMedia();
                    localMedia_takePhoto.setPath(invoiceTempPath);
                    selectionMedia.add(localMedia_takePhoto);
                    break;
                case CHOOSE_PICTURE_REQUEST:
                    // A gallery result replaces the whole selection. Because selectImage passes
                    // the current selection in as preselected, earlier picks come back as part of
                    // this result.
                    selectionMedia = PictureSelector.obtainMultipleResult(data);
                    break;
                default:
                    break;
            }
            adapter.setDatas(selectionMedia);
            adapter.notifyDataSetChanged();
            // Both lists are rebuilt from scratch so they stay aligned with selectionMedia. For
            // example, three selected images give three parts and three paths in the same order.
            list.clear();
            imageFilePaths.clear();
            for (int i = 0; i < selectionMedia.size(); i++) {
                File file = new File(selectionMedia.get(i).getPath());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the form field name "file" together with the file's own name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                list.add(body);
                imageFilePaths.add(file.getPath());
            }
        }

    }

    @Override
    public void onGetUploadAuthSuccess(HttpResponse response) {
        // The result is unboxed as a boolean, so a null or non-Boolean result throws here.
        hasAuth = (boolean) response.getResult();
    }

    @Override
    public void onGetCompListSuccess(HttpResponse<CompData> response) {
        // The result list is cast to ArrayList, so the payload's list must actually be one.
        compList = (ArrayList<CompInfo>) response.getResult().getList();
        if (compList == null || compList.isEmpty()) {
            return;
        } else {

            // A company id saved by an earlier pick is restored here when it still exists in the
            // new list.
            String curCompId = SpUtils.getInstance().getStringValue("CUSTOMERID", "");
            if (curCompId.isEmpty()) {
                currComp = compList.get(0);
                txtCurrComp.setText(currComp.getName());
            } else {
                // A saved id that matches no company in this list also gets the first one.
                currComp = compList.get(0);
                txtCurrComp.setText(currComp.getName());
                for (CompInfo compInfo : compList) {
                    if (curCompId.equals(compInfo.getId())) {
                        currComp = compInfo;
                        txtCurrComp.setText(currComp.getName());
                    }
                }
            }
            // currComp is the saved company or the first one here, never null.
            getPresenter().getUploadInvoicePeriod(currComp.getId());
        }
    }


    @Override
    public void onGetUploadInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> response) {
        // The current period goes into the label, and the full list feeds the period picker.
        txtPeriod.setText(response.getResult().getCurrentPeriod());
        dateList = (ArrayList<String>) response.getResult().getDateList();
        // The permission check comes last in the load chain, so hasAuth reflects the user stored
        // under USERID.
        getPresenter().getUploadAuth(SpUtils.getInstance().getStringValue("USERID", ""));
    }

    @Override
    public void onUploadInvoiceSuccess(UploadInvoiceHttpResponse response) {
        // Hiding the grid makes the next upload tap show the empty-invoice toast until new images
        // are picked; the next successful pick rebuilds the parts from the emptied selection.
        gridUploadInvoice.setVisibility(View.GONE);
        selectionMedia.clear();
        layTipsAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化图片网格布局
     */
    private void initImageGridView() {
        // A fresh selection list and adapter are made here; onActivityResult and the long-press
        // handler both rely on them existing, which is why onCreate runs this on both of its
        // paths.
        selectionMedia = new ArrayList<>();
        adapter = new ItemImageAdapter();
        adapter.setActivity(this);
        AdapterItemListener<LocalMedia> listener = new AdapterItemListener<LocalMedia>() {
            @Override
            public void onItemClickListener(LocalMedia data, int position, int id, View view) {
                // Tapping any grid item opens the source dialog again instead of previewing the
                // image.
                showInvoiceSelectDialog();
            }
        };
        adapter.setAdapterItemListener(listener);
        BaseRecyclerAdapter.AdapterItemLongListener adapterItemLongListener = new BaseRecyclerAdapter.AdapterItemLongListener() {
            @Override
            public void onItemLongClickListener(Object data) {
                if (data != null) {
                    // The long-pressed item is located by equality in selectionMedia, and its
                    // index is used to remove the matching entries from all three lists.
                    for (int i = 0; i < selectionMedia.size(); i++) {
                        if (selectionMedia.get(i).equals(data)) {
                            delectPhotoDialog(i);
                        }
                    }
                }
            }
        };
        adapter.setAdapterItemLongListener(adapterItemLongListener);
        // The grid shows three images per row.
        gridUploadInvoice.setLayoutManager(new GridLayoutManager(this, 3));
        gridUploadInvoice.setItemAnimator(new DefaultItemAnimator());
        gridUploadInvoice.setAdapter(adapter);
    }

    // 自定义相册
    public void selectImage() {
        // 进入相册
        PictureSelector.create(UploadInvoiceActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE
                // or
                // PictureConfig.SINGLE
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
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectionMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(10)
                .forResult(CHOOSE_PICTURE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * Despite the dialog in its name, this removes the image at once with no confirmation, then
     * hands the adapter the shortened list and redraws all of it.
     */
    private void delectPhotoDialog(int postion) {
        // list and imageFilePaths are index-aligned with selectionMedia, so the same index goes.
        selectionMedia.remove(postion);
        list.remove(postion);
        imageFilePaths.remove(postion);
        adapter.setDatas(selectionMedia);
        adapter.notifyDataSetChanged();
    }

    /**
     * The stored role list gates startup, while the hasAuth field holds the server's answer and
     * gates the upload itself; both are needed.
     */
    private boolean hasAuth(ArrayList<String> authList) {
        return authList != null && !authList.isEmpty() && authList.contains("ticket_attache");
    }

    @Override
    protected void onDestroy() {
        // Nothing extra is released; the base class handles teardown.
        super.onDestroy();
    }
}
