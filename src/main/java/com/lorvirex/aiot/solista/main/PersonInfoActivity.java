/*
 * Shows the signed-in user's nickname and avatar and lets the user change either one. For the
 * avatar, a photo dialog opens the image picker (camera or album) with startActivityForResult.
 * onActivityResult takes the first picked image, compresses it with Luban into the app's files
 * directory and uploads it through the Tuya user API. The nickname row passes the shown text to
 * ModifyNameActivity, and onResume reads the user again so an edited name appears on return. The
 * waiting dialog opened before compression is closed on every path that ends the upload.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ImagePickerHelper;
import com.lorvirex.aiot.solista.widget.TakePhotoDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    /**
     * Request code for the camera route; the album route's code also lands in onActivityResult,
     * which treats both the same way.
     */
    private static final int REQUEST_CODE_TAKEPHOTO = 10001;
    /** 从相册选择 */
    private static final int REQUEST_CODE_ALBUM = 10002;
    public static final int IMAGE_PICKER = 1000;
    /**
     * Built on the first avatar tap and reused for every later tap.
     */
    private TakePhotoDialog dialog;
    /**
     * Folder where Luban writes the compressed image; it is filled in onCreate, before any upload
     * can start.
     */
    private String downPath = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        // The app's internal files directory, so compressed avatars are stored in app-private
        // storage.
        downPath = getFilesDir().getPath();
    }

    @OnClick({R.id.layout_head, R.id.layout_nickname})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                // Creating the dialog lazily means the two listener callbacks are bound once for
                // the life of the activity.
                if (dialog == null) {
                    dialog = new TakePhotoDialog(this, new TakePhotoDialog.OnSelectListener() {
                        @Override
                        public void clickSelectTakePhoto() {
                            takePhoto();
                        }

                        @Override
                        public void clickSelectLocal() {
                            openAlbum();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.layout_nickname:
                Intent intent = new Intent(this, ModifyNameActivity.class);
                // The nickname currently on screen goes in the "name" extra so the edit screen can
                // start from it.
                intent.putExtra("name", mTvName.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the picker and after
        // ModifyNameActivity, so changes made elsewhere are shown.
        initUser();
    }

    private void initUser() {
        mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());

        // An empty or null head picture URL falls back to the bundled default icon, which is drawn
        // without the circle crop used for remote pictures.
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())) {
            Glide.with(this).load(R.drawable.default_icon).into(mIvHead);
        } else {
            Glide.with(this)
                    .load(TuyaHomeSdk
                            .getUserInstance()
                            .getUser()
                            .getHeadPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvHead);

        }

    }

    /**
     * 从相册获取
     */
    private void openAlbum() {
        // 弹出图库
        ImagePickerHelper.setMultiMode(true);

        // With a limit of one, the returned list is read only at index 0 in onActivityResult.
        ImagePickerHelper.setImagePickerLimit(1);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 弹出相机
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Opens the same grid activity with the "TAKE" extra; its result comes back in the same
        // "extra_result_items" list that the album route uses.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that carries data is handled as a picked image, whatever the request or
        // result code; a cancelled pick with no data does nothing.
        if (data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The dialog is closed by the compression error callback or by the upload callbacks in
            // uploadHead.
            showWaitingDialog(R.string.uploading, true);
            // Only the first selected item is uploaded.
            uploadHead(images.get(0).path);
        }
    }

    private void uploadHead(String path) {

        File file = new File(path);
        // ignoreBy(100) leaves images of 100 KB or less uncompressed; larger images are shrunk and
        // written under downPath before the upload.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(downPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("Ana", "压缩成功");
                        // Uploads the compressed file handed to onSuccess, not the path that was
                        // originally picked.
                        TuyaHomeSdk.getUserInstance().uploadUserAvatar(file, new IBooleanCallback() {
                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                Log.i("Ana", "上传成功");
                                // Shows the local compressed file instead of fetching the server
                                // URL again; initUser may still have drawn the old picture from
                                // onResume while the upload was running.
                                Glide.with(PersonInfoActivity.this).load(file.getAbsoluteFile()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
                            }

                            @Override
                            public void onError(String errorCode, String error) {
                                dismissWaitingDialog();
                                showOneToast(CommonUtils.getErrorStr(errorCode, error));
                                Log.i("Ana", "上传失败" + errorCode + error);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Ana", "压缩失败" + e.getMessage());
                        dismissWaitingDialog();
                        showOneToast("压缩失败" + e.getMessage());
                    }
                })
                .launch();
    }

}
