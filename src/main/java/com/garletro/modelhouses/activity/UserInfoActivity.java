/*
 * Shows the logged-in user's mobile number and avatar, read from the JSON stored under the "LOGIN"
 * preference key, and lets the user replace the avatar or open the phone-number screen. Tapping
 * the avatar row opens a dialog whose listener starts either the camera, which writes to a path
 * prepared in onCreate, or the image picker. onActivityResult turns the chosen image into a file
 * Uri and hands it, with the user id, to the presenter for upload. On success onUploadIconSuccess
 * writes the new URL back into the same preference entry and redraws, so that entry is the state
 * this screen shares with others.
 */
package com.garletro.modelhouses.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.uploadicon.UploadUserIconContract;
import com.garletro.modelhouses.activity.uploadicon.UploadUserIconPresenter;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.DialogIconSelect;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoActivity extends BaseActivity<UploadUserIconContract.View, UploadUserIconContract.Presenter>
        implements UploadUserIconContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_related_per_type)
    TextView txtRelatedPerType;
    @Bind(R.id.imag_face_icon)
    ImageView imagFaceIcon;
    @Bind(R.id.imag_right)
    ImageView imagRight;
    @Bind(R.id.rl_user_icon)
    RelativeLayout rlUserIcon;
    @Bind(R.id.txt_user_tel)
    TextView txtUserTel;
    @Bind(R.id.imag_right2)
    ImageView imagRight2;
    @Bind(R.id.rl_user_tel)
    RelativeLayout rlUserTel;

    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult; they
     * only need to differ from each other.
     */
    private static final int ALBUM_REQUST = 0xC0;
    private static final int TAKEPHOTO_REQUEST = 0xC4;
    /**
     * Parsed from preferences on every refreshView; its user id goes with each upload, and it is
     * passed to ModifyPhoneActivity and saved back after an upload.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_user_profile);
        // Runs once per activity creation, so every photo taken while this instance lives is
        // written to the same file name.
        createImagFilePath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is re-read on every resume rather than once in onCreate, so changes saved to
        // the "LOGIN" entry while another screen was in front appear on return.
        refreshView();
    }

    private void refreshView() {
        mUserInfo = new Gson().fromJson(SpUtils.getInstance().getStringValue("LOGIN",""), UserInfo.class);
        txtUserTel.setText(mUserInfo.getMobile());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.imag_default_icon_small);
        options.placeholder(R.mipmap.imag_default_icon_small);
        // A non-empty URL is loaded remotely; otherwise the bundled default icon is shown, and
        // that same icon also serves as placeholder while loading and as the error image.
        if (!mUserInfo.getImageUrl().isEmpty()){
            Glide.with(this).load(mUserInfo.getImageUrl()).apply(options).into(imagFaceIcon);
        }else{
            Glide.with(this).load(R.mipmap.imag_default_icon_small).apply(options).into(imagFaceIcon);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userinfo;
    }

    @Override
    @NonNull
    public UploadUserIconPresenter createPresenter() {
        // The presenter gets its upload use case from Injection and reports success back through
        // onUploadIconSuccess.
        return new UploadUserIconPresenter(Injection.provideUploadUserIconUseCase());
    }


    @OnClick({R.id.rl_user_icon, R.id.rl_user_tel, R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_icon:
                showIconSelectDialog();
                break;
            case R.id.rl_user_tel:
                Intent sendit = new Intent(this, ModifyPhoneActivity.class);
                // Passing UserInfo as an extra compiles only because it is Serializable or
                // Parcelable.
                sendit.putExtra("userInfo",mUserInfo);
                startActivity(sendit);
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * Callbacks for the avatar dialog: photograph starts the camera, album starts the picker, and
     * cancel takes no action here.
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

    private void showIconSelectDialog() {
        DialogIconSelect dialogIconSelect = new DialogIconSelect(this, clickListenerInferfacePhoto);
        dialogIconSelect.show();
        // Tapping outside the dialog dismisses it without calling any listener method.
        dialogIconSelect.setCanceledOnTouchOutside(true);
    }

    /**
     * Set by createImagFilePath; callCamera and the TAKEPHOTO_REQUEST branch both read it, so they
     * always refer to the same file.
     */
    private String tempPath = "";

    /**
     * 生成拍照图片的保存路径
     */
    private void createImagFilePath() {
        //获取外部存储路径文件
        tempPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + generateFileName("invoice.jpeg");

    }

    /***
     * 使用系统当前日期加以调整作为照片的名称
     */
    public static String generateFileName(String fileName) {

        // The name has one-second resolution, so two calls within the same second return the same
        // name.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String timeStamp = formatter.format(curDate);

        // For "invoice.jpeg" at 14:30:05 the result is "JPEG_" plus the eight-digit date, then
        // "_143005_invoice.jpeg".
        String imageFileName = "JPEG_" + timeStamp + "_" + fileName;

        return imageFileName;
    }

    private void callCamera() {
        // If either check returns false the method returns without starting the camera.
        if (!checkCameraPerm() || !checkSDcard())
            return;
        // 使用intent调用系统提供的相机功能，使用MediaStore.ACTION_IMAGE_CAPTURE直接生成拍照的文件
        Intent takePictIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to tempPath, so the result intent's
        // data is never read for photos.
        takePictIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempPath)));
        startActivityForResult(takePictIntent, TAKEPHOTO_REQUEST);
    }

    private void callAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Restricts the picker to images in the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_REQUST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case ALBUM_REQUST:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // Only the DATA column is requested, to turn the picked content Uri into a
                        // file path; the first row is the picked image.
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        // Converting the path back to a file Uri gives the presenter the same kind
                        // of Uri in both branches.
                        getPresenter().uploadIcon(Uri.fromFile(new File(picturePath)), mUserInfo.getUserId());
                    }
                    break;
                case TAKEPHOTO_REQUEST:
                    // The intent data is not checked here because the image was written to
                    // tempPath, not returned in the intent.
                    getPresenter().uploadIcon(Uri.fromFile(new File(tempPath)), mUserInfo.getUserId());
                    break;
            }
        }

    }

    @Override
    public Context getActivityContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }

    @Override
    public void onUploadIconSuccess(String url) {
        // The cached object is updated first and then persisted, because refreshView re-reads from
        // preferences and would otherwise show the old URL.
        mUserInfo.setImageUrl(url);
        SpUtils.getInstance().saveStringToSp("LOGIN",new Gson().toJson(mUserInfo));
        refreshView();
    }
}
