package net.velrotia.supplier.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;
import com.orm.SugarContext;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Locale;

import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.constanst.Const;
import net.velrotia.supplier.constanst.TencentImConstants;
import net.velrotia.supplier.model.VO.UpdateVO;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.PushUtil;

public class SupplierApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before the Application has been created.
     */
    public static SupplierApplication supplierApplication;
    public static DisplayImageOptions options = null;
    public static DisplayImageOptions chatOptions = null;
    public static DisplayImageOptions largeImageOptions = null;
    private Activity mCurrActivity;
    private UpdateVO versionInfo; // 版本信息

    public static SupplierApplication getInstance() {
        return supplierApplication;
    }

    public Activity getCurrentActivity() {
        return mCurrActivity;
    }

    /**
     * Records the activity later used by IMInfoManager to show the conflict dialog; stale if not
     * updated on each screen change.
     */
    public void enter(Activity activity) {
        this.mCurrActivity = activity;
    }

    /**
     * Returns 0 when no supplier is stored, as after a logout clears user info.
     */
    public long getSupplierID() {
        return PreferenceUtil.getInstance().get().getLong("supplierId", 0L);
    }

    public long getSupplierUserID() {
        return PreferenceUtil.getInstance().get().getLong("userId", 0L);
    }

    @Override
    public void onCreate() {
        // Preferences are set up here first because other code reads them through PreferenceUtil;
        // everything else waits for init().
        super.onCreate();
        supplierApplication = this;
        //SharedPreferences工具类初始化
        PreferenceUtil.init(this);
    }

    /**
     * Heavier SDK setup is kept out of onCreate and must be called explicitly; initImsdk needs
     * supplierApplication, so onCreate must run first.
     */
    public void init() {
        CrashReport.initCrashReport(getApplicationContext(), Const.BUGGLY_APP_ID, false);
        // Sets an empty VM policy, replacing whatever VM policy was in place before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Three loader threads below normal priority and about 1.5 MB of memory cache, keeping
        // only one size per image.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(1500000).denyCacheImageMultipleSizesInMemory().build();
        // Initialize ImageLoader with configuration.
        L.writeLogs(false);
        ImageLoader.getInstance().init(configuration);
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.img_default_large)
                .showImageOnLoading(R.drawable.img_default_large)
                .showImageOnFail(R.drawable.img_default_large)
                .showImageForEmptyUri(R.drawable.img_default_large)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        chatOptions =
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.img_default_avatar)
                        .showImageOnFail(
                                R.drawable.img_default_avatar)
                        .showImageForEmptyUri(
                                R.drawable.img_default_avatar)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        // ARGB_8888 keeps full colour for large images at twice the memory per pixel of the
        // RGB_565 options above.
        largeImageOptions =
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.img_default_large)
                        .showImageOnFail(
                                R.drawable.img_default_large)
                        .showImageForEmptyUri(
                                R.drawable.img_default_large)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        SugarContext.init(this);

        //腾讯IM sdk 初始化
        initImsdk();

        // Push registration failures are printed and skipped so the rest of start-up is not
        // aborted.
        try {
            registerPushAll();//根据手机品牌注册对应的推送
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册 推送
     */
    private void registerPushAll() {
        // Vendor push is registered only from the main process; Meizu is checked separately in
        // every process.
        if (MsfSdkUtils.isMainProcess(this)) {
            registerPush();
        }
        //魅族手机
        if (MzSystemUtils.isBrandMeizu(this)) {
            //初始化魅族推送 Flyme
            PushManager.register(this, Const.MEIZUPUSH_APPID, Const.MEIZUPUSH_APPKEY);
            Logger.i("判断是魅族手机----");
        }
    }

    /**
     * 根据手机厂商注册推送
     */
    public void registerPush() {
        String manufacturer = Build.MANUFACTURER;
        // Locale.ENGLISH keeps the lower-casing stable on devices whose default locale changes
        // letter case rules.
        if (manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
            Logger.i("判断是小米手机----");
            //小米推送
            MiPushClient.registerPush(this, Const.MIPUSH_APPID, Const.MIPUSH_APPKEY);
        } else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            // 华为手机不在此注册
        }
    }

    /**
     * 退出登录
     */
    public void logout(TIMCallBack emCallBack, String phone) {
        // 调用sdk登出方法
        TIMManager.getInstance().logout(emCallBack);
    }

    /**
     * 腾讯IM sdk 初始化
     */
    private static void initImsdk() {
        //初始化
        TIMSdkConfig config = new TIMSdkConfig(TencentImConstants.SDK_APPID);
        // Log printing is on but the level is OFF.
        config.enableLogPrint(true).setLogLevel(TIMLogLevel.OFF);
        TIMManager.getInstance().init(supplierApplication, config);

        //初始化推送
        PushUtil.getInstance().init(supplierApplication);
    }

    public UpdateVO getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(UpdateVO versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex before anything else can load classes from secondary dex files.
        MultiDex.install(this);
    }
}
