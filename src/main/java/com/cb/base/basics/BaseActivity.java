/*
 * Serves as the abstract base for screens: onCreate forces the app locale, marks the window
 * secure, inflates the subclass layout, then calls initViewBinding, initToolBar,
 * setImmersionStatusBar, initView and initData in that order before optionally registering with
 * EventBus. Subclasses supply getLayoutResId, initView and initData, and may override the empty
 * hooks and permission callbacks. Toolbar and status views are public fields filled by
 * initToolBar, and they stay null when the layout has no toolbar. Permission results are routed
 * through EasyPermissions back to this class, and onDestroy undoes the EventBus registration using
 * the same flag.
 */
package com.cb.base.basics;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cb.base.R;
import com.cb.base.framework.BaseActivity2;
import com.cb.base.framework.BaseUIPresenter;
import com.facebook.appevents.k_2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import locale.LocaleHelper;
import locale.LocaleUtils;

import mvp.BaseView;

import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<P extends BaseUIPresenter<V>, V extends BaseView> extends BaseActivity2<P, V> implements EasyPermissions.PermissionCallbacks {

    /**
     * Bundle key under which saved fragment state is stored; both onCreate and onSaveInstanceState
     * remove it, so the saved bundle does not carry fragment state under this key.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    public RelativeLayout toolbar;
    public RelativeLayout toolBarBackLayout;
    public ImageView toolBarBackImage;
    // 页面标题
    public TextView toolBarTitle;

    public TextView toolbarRightText;

    // 金币数
    public TextView toolbarImageRightText;

    // 右侧图标
    public ImageView toolBarRightImage;

    public LinearLayout statusLayout;
    public ImageView statusImg;
    public TextView statusTv;

    /**
     * Read by both registerEventBus and unRegisterEventBus. It must be true before onCreate
     * reaches registerEventBus, and setting it in initView or initData is early enough. It must
     * then stay unchanged until onDestroy, or the register and unregister calls will not pair up.
     */
    public boolean isNeedEventBus = false;
    // 相机权限
    public String[] camera = {Manifest.permission.CAMERA};

    /**
     * Request codes for subclasses to pass with their permission requests; they come back as
     * requestCode in the EasyPermissions callbacks.
     */
    public final int PERMISSION_CAMERA_AUDIO_CODE = 1001;
    public final int PERMISSION_STORAGE_CAMERA_CODE = 1002;
    public final int PERMISSION_AUDIO_STORAGE_CODE = 1003;

    @Nullable
    @Override
    public P createPresenter() {
        return null;
    }

    /**
     * On API 33 and up the storage permissions are replaced by READ_MEDIA_AUDIO, so the array has
     * two entries there and three on older versions.
     */
    public String[] getAudioPermission() {
        String[] audio;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            audio = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            audio = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return audio;
    }

    /**
     * Same split as getAudioPermission: API 33 and up asks for the media video and image
     * permissions, and older versions ask for write storage.
     */
    public String[] getCameraPermission() {
        String[] cameraStr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            cameraStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return cameraStr;
    }

    // 是否有相机权限
    public boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, camera);
    }

    public void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar stop here, leaving every toolbar and status field null, so
        // subclasses must null-check them. Layouts with a toolbar are expected to also contain the
        // back layout, whose click finishes the activity.
        if (toolbar == null) return;
        toolBarBackLayout = findViewById(R.id.toolbarBackLayout);
        toolBarBackImage = findViewById(R.id.toolbarBackImage);
        toolBarTitle = findViewById(R.id.toolBarTitle);
        toolbarRightText = findViewById(R.id.toolBarRightText);
        toolbarImageRightText = findViewById(R.id.tvCoinCount);
        toolBarRightImage = findViewById(R.id.toolBarRightImage);

        // 状态
        statusLayout = findViewById(R.id.status_layout);
        statusImg = findViewById(R.id.status_img);
        statusTv = findViewById(R.id.status_tv);

        toolBarBackLayout.setOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("BaseActivity", "initActivity====");
        // 应用语言设置
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The app locale is applied only when it differs from the one already in the resource
        // configuration.
        if (!LocaleUtils.getConfigLocale(configuration).equals(LocaleHelper.getAppLocale(k_2.t))) {
            LocaleUtils.applyLocale(resources, LocaleHelper.getAppLocale(k_2.t));
        }
        // FLAG_SECURE makes the platform treat the window content as secure, which keeps it out of
        // screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (savedInstanceState != null) {
            // 移除保存的Fragment的状态
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        int layoutId = getLayoutResId();
        // A layout id of 0 skips setContentView, so the content child read next is whatever was
        // set elsewhere, or null.
        if (layoutId != 0)
            setContentView(layoutId);
        // Takes the first child of the window's content frame, which is the root of the inflated
        // layout, and hands it to initViewBinding before any other setup.
        View view = ((FrameLayout) (this.getWindow().getDecorView().getRootView().findViewById(android.R.id.content))).getChildAt(0);
        initViewBinding(view);
        initToolBar();
        setImmersionStatusBar();
        initView(savedInstanceState);
        initData();
        // 注册EventBus
        registerEventBus();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除EventBus注册
        unRegisterEventBus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the result into granted and denied lists and then calls
        // onPermissionsGranted and onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // 移除保存的Fragment的状态
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    /**
     * 绑定layout布局
     *
     * @return xml layout 资源文件Id
     */
    public abstract int getLayoutResId();

    public void initViewBinding(View view) {
    }

    /**
     * Runs after the toolbar and status bar are set up, and receives the same bundle as onCreate.
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after initView and before EventBus registration.
     */
    public abstract void initData();

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String s) {
        return false;
    }

    public void onAllPermissionsGranted(int requestCode) {

    }

    public void registerEventBus() {
        // greenrobot EventBus throws when the registered class has no @Subscribe methods, so only
        // enable the flag in subclasses that declare them.
        if (isNeedEventBus) org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        if (isNeedEventBus) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public void setImmersionStatusBar() {
        // fitsSystemWindows keeps content below the status bar, and keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                //默认状态栏字体颜色为黑色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is passed through k_2.d before the superclass attaches it, so the
        // resources this activity sees come from the returned context.
        super.attachBaseContext(k_2.d(newBase));
    }



}
