/*
 * Lets the user take or pick one image from external storage, optionally crop it and receive the
 * cropped file's path. onCreate reads the target directory, file name and crop flag from the
 * arguments and measures the screen. onViewCreated then finds the views, binds clicks and starts a
 * background ScanTask behind a progress dialog. showPhotoGrid fills the grid from scanDir's file
 * names, and the title text opens a popup listing directories. A camera result (request 1) is sent
 * to the system crop activity, whose result (request 2) reports the saveDir/saveName file to the
 * CropResultListener.
 */
package com.bramerel.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.DrawableIds;
import com.bramerel.LayoutIds;
import com.bramerel.ViewIds;
import com.bramerel.adapter.DirectoryAdapter;
import com.bramerel.adapter.PhotoGridAdapter;
import com.bramerel.entity.PhotoDirectory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * 照片选择界面：拍照、按目录浏览图片、单选图片并裁剪
 */

public class PhotoSelectFragment extends Fragment implements View.OnClickListener {
    /**
     * 图片裁剪完成回调事件
     */
    private CropResultListener resultListener;
    private CancelListener callback;
    String pickedPath;
    /**
     * 照片目录列表
     */
    List<PhotoDirectory> directories = new ArrayList<PhotoDirectory>();
    /**
     * 图片列表
     */
    List<String> photoNames = new ArrayList<String>();
    /**
     * 图片保存目录路径
     */
    private String photoDirPath;
    HashSet<String> selectedPaths = new HashSet<>();
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 控件区域
     */
    private TextView cancelButton;
    private ListView dirListView;
    private GridView photoGrid;
    private RelativeLayout headerLayout;

    DirectoryAdapter dirAdapter;
    PhotoGridAdapter photoAdapter;
    PopupWindow dirPopup;
    private View dirPopupView;
    int currentDirIndex;
    /**
     * 图片保存目录
     */
    private File photoDir;
    /**
     * 进度条
     */
    ProgressDialog loadingDialog;
    int scanState = 0;
    /**
     * 需要扫描的文件文件夹路径
     */
    File scanDir = new File("");

    /**
     * 是否剪切图片
     */
    private boolean cutImage = false;
    /**
     * 保存路径
     */
    private String saveDir;
    /**
     * 保存名字
     */
    private String saveName;

    /**
     * Read on a request-1 result as both the crop input and the media-scan target, so it must be
     * set before that result arrives.
     */
    Uri cameraUri;
    Handler handler = new LoadHandler(this);
    TextView dirNameText;
    ImageView dirArrowIcon;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment. Arguments
     * are passed through newInstance.
     */
    public PhotoSelectFragment() {

    }

    /**
     * When args is null no arguments are set, so onCreate leaves saveDir and saveName null and
     * cutImage false.
     */
    public static PhotoSelectFragment newInstance(Bundle args) {
        PhotoSelectFragment fragment = new PhotoSelectFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static String formatTime(long milliseconds) {
        // Builds a new formatter on each call and formats in the default time zone as a 14-digit
        // stamp running from year to second.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date(milliseconds));
    }

    /**
     * 剪切图片
     */
    final void cropImage(Uri uri, Uri output) {
        // Request code 2 is matched in onActivityResult; if no activity handles the crop action,
        // the exception is printed and a message is shown.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");// 设置裁剪
            // When cutImage is false the crop is free-form. Only the true case fixes a 1:1 aspect
            // ratio and a 120×120 output.
            if (cutImage) {
                intent.putExtra("aspectX", 1);// aspectX aspectY 是宽高的比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 120);// outputX outputY 是裁剪图片宽高
                intent.putExtra("outputY", 120);
                intent.putExtra("scale", true);
            }
            // The crop writes to the output Uri and returns no bitmap data, so onActivityResult
            // reads the result from the saveDir/saveName file, not from the Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), "无法裁剪图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // getView() is non-null only after onCreateView returns, which is why this runs from
        // onViewCreated.
        headerLayout = (RelativeLayout) getView().findViewById(ViewIds.selected_photo_header_layout);
        photoGrid = (GridView) getView().findViewById(ViewIds.gird_photo_list);
        dirNameText = (TextView) getView().findViewById(ViewIds.selected_photo_name_text);
        cancelButton = (TextView) getView().findViewById(ViewIds.quxiao_btn);
        dirArrowIcon = (ImageView) getView().findViewById(ViewIds.selected_photo_icon);
        // Starts with the down arrow. showDirPopup switches it to the up arrow.
        dirArrowIcon.setBackgroundResource(DrawableIds.navigationbar_arrow_down);
    }

    /**
     * 绑定控件的事件处理函数
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        dirNameText.setOnClickListener(this);
    }

    /**
     * 启动后台线程扫描手机的图片
     */
    private void scanPhotos() {
        // Without mounted external storage, no dialog is shown and no scan thread starts.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            // sd卡存在
            loadingDialog = ProgressDialog.show(getActivity(), null, "正在加载...");
            // The scan runs on a new plain thread, so this method returns at once while the dialog
            // stays up.
            new Thread(new ScanTask(PhotoSelectFragment.this)).start();
        } else {
            Toast.makeText(getActivity(), "暂无外部存储", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成路径和名字
     *
     * @return 输出文件的Uri
     */
    final Uri createOutputUri() {
        String path = saveDir;
        File file = new File(path);
        // Creates saveDir and any missing parents first so the output file can be created inside
        // it.
        if (!file.exists()) {
            file.mkdirs();
        }
        File output = new File(file, saveName);
        // A file of the same name is deleted and recreated, so each crop writes into a fresh empty
        // file. An IOException is only printed, and the Uri is still returned.
        if (output.exists()) {
            output.delete();
        }

        try {
            output.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return Uri.fromFile(output);
    }

    /**
     * 展示其他目录
     */
    @SuppressLint("InflateParams")
    private void showDirPopup() {
        // The popup, its list and its adapter are built once and then reused. Height is screen
        // height minus 48dp minus the visible frame's top: a 1920 px screen at density 3 with a
        // top of 72 gives 1920 − 144 − 72 = 1704 px.
        if (dirPopup == null) {
            dirPopupView = LayoutInflater.from(getActivity()).inflate(LayoutIds.image_select_dirlist, null);
            dirListView = (ListView) dirPopupView.findViewById(ViewIds.photo_file_list);
            Rect rect = new Rect();
            getView().getWindowVisibleDisplayFrame(rect);// 获取窗口可见区域
            dirPopup = new PopupWindow(dirPopupView, getView().getWidth(), screenHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()) - rect.top);
            // The adapter keeps the list object current at first show. Reassigning directories
            // afterwards reaches it only through setDirectories.
            dirAdapter = new DirectoryAdapter(getActivity(), directories);
            dirListView.setAdapter(dirAdapter); // 设置目录适配器
        }
        dirPopup.setFocusable(true);
        dirPopup.setOutsideTouchable(true);
        // A background drawable is set because PopupWindow needs one for outside touches and Back
        // to dismiss it on older Android versions.
        dirPopup.setBackgroundDrawable(new ColorDrawable(0)); // 设置空背景
        dirArrowIcon.setBackgroundResource(DrawableIds.navigationbar_arrow_up);
        // Anchored directly under headerLayout with no offset.
        dirPopup.showAsDropDown(headerLayout, 0, 0);
        // Both listeners are set anew on every call, replacing the earlier ones.
        dirPopup.setOnDismissListener(new PopupDismissListener(PhotoSelectFragment.this));
        dirListView.setOnItemClickListener(new DirectoryItemClickListener(PhotoSelectFragment.this));
    }

    /**
     * 展示照片列表
     */
    public void showPhotoGrid() {
        cancelButton.setText("取消");
        // photoDir mirrors saveDir and is created here, so the directory exists even before any
        // crop has run.
        this.photoDirPath = saveDir;
        this.photoDir = new File(this.photoDirPath);
        if (!this.photoDir.exists()) {
            this.photoDir.mkdirs();
        }
        // A null scanDir stops here with a toast and leaves any earlier grid adapter in place.
        if (scanDir == null) {
            Toast.makeText(getActivity(), "未扫描到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // If scanDir does not exist, photoNames keeps its previous list. Otherwise it becomes a
        // fixed-size view of the names in File.list order, which is unspecified.
        if (scanDir.exists()) {
            photoNames = Arrays.asList(scanDir.list());
        }
        // Builds a new adapter on each call with the application context, instead of calling
        // updateData on the old one.
        photoAdapter = new PhotoGridAdapter(getActivity().getApplicationContext(), photoNames, scanDir.getAbsolutePath());

        photoGrid.setAdapter(photoAdapter);
        // Set right after setAdapter. The click listeners read it only at tap time.
        photoAdapter.setListener(new PhotoAdapterCallback(PhotoSelectFragment.this));
    }

    // 设置回调事件
    public void setResultListener(CropResultListener listener) {
        resultListener = listener;
    }

    // 设置回调事件
    public void setCallback(CancelListener cb) {
        callback = cb;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    // createOutputUri runs first and empties saveDir/saveName for the crop. The
                    // media-scan broadcast for the camera photo follows.
                    cropImage(cameraUri, createOutputUri());  // 调到裁剪界面
                    // 刷新系统相册，插入媒体库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(cameraUri);
                    getActivity().sendBroadcast(intent);
                    break;
                case 2:
                    // Needs both a result Intent and a listener. The path is rebuilt from saveDir
                    // and saveName, the same file createOutputUri prepared.
                    if (data != null && resultListener != null) {
                        File file = new File(new File(saveDir), saveName);
                        resultListener.onCropResult(file.getAbsolutePath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID. Only the cancel button and the directory title text register this
        // fragment in bindListeners.
        int i = view.getId();
        if (i == ViewIds.quxiao_btn) { // 退出
            if (callback != null) {
                callback.onCancel();
            }
        } else if (i == ViewIds.selected_photo_name_text) {
            showDirPopup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's selection list is static, so without this clear the picks from an earlier
        // fragment instance would carry over.
        PhotoGridAdapter.selectedPhotos.clear(); // 清空表示已经选择的照片
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen height later sets the directory popup's height in showDirPopup.
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing path or name becomes an empty string, and a missing cut flag reads as
            // false.
            saveDir = bundle.getString("path") == null ? "" : bundle.getString("path");
            saveName = bundle.getString("name") == null ? "" : bundle.getString("name");
            cutImage = bundle.getBoolean("cut");// 是否允许剪切图片
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(LayoutIds.photo_select_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must be found before listeners bind to them and before the scan,
        // whose results are shown in these views.
        initViews();
        bindListeners();
        scanPhotos();
    }
}
