/*
 * Checks a server for a newer build of the app, asks the user whether to install it, then
 * downloads the APK to external storage with a progress dialog and opens the system installer.
 * Control runs from checkUpdate through the REST callback into the handler, which picks a forced
 * or optional dialog; a button press then tries a matching APK already on disk, checks the storage
 * permission in checkPermiss, and downloads in downLoadApk and getFileFromServer before
 * installApk. Each outcome reaches the caller as an IUpdate callback through the handler. The
 * no-argument Handler binds to the constructing thread's Looper, so the manager must be created on
 * a thread that has one.
 */
package net.velrotia.supplier.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.velrotia.http.logger.Logger;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.UpdateVO;
import net.velrotia.supplier.ui.SplashActivity;
import net.velrotia.supplier.view.XcrProgressDialog;

public class UpdateManager {
    /**
     * The hosting activity; it builds the dialogs, starts the install and browser intents, and is
     * finished when a forced update's permission is refused.
     */
    private Activity context;
    /**
     * The one update prompt, shared so showUpdateDialog can show it again, and so
     * isUpdateDialogShow and updateDialogDismiss can act on it.
     */
    private Dialog noticeDialog;

    private UpdateVO updateInfo = null;
    /**
     * Listener for results; every call to it is guarded against null, so passing null silently
     * drops all results.
     */
    private IUpdate update;
    /**
     * This build's version code, read once in the constructor and compared against the server's
     * version number in checkUpdate.
     */
    private int appVersion;
    /**
     * Download progress dialog, created on first download and reused by later ones.
     */
    private XcrProgressDialog pd;
    /**
     * Fixed file name in the external storage root, written by getFileFromServer and checked by
     * checkLocalDownloadApk, so each download overwrites the previous one.
     */
    private String save_file_name = "velrotia_update.apk";


    /**
     * Message codes for the handler; each code maps to one branch of handleMessage.
     */
    private static final int msg_what_update = 1;
    private static final int msg_what_check_update_error = 2;
    private static final int msg_what_check_no_update = 3;
    private static final int msg_what_down_error = 4;
    private static final int msg_what_cancel_update = 5;
    private static final int msg_what_exit = 6;

    private static final String TAG = UpdateManager.class.getSimpleName();

    /**
     * Turns message codes into IUpdate callbacks and dialogs. dispatchMessage calls this directly
     * on the caller's thread, while sendMessage queues it on the constructing thread's Looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Keeps the server reply in updateInfo, tells the listener, then chooses the
                // dialog: only the exact text "true" in the forced flag gives the non-dismissable
                // forced dialog.
                case msg_what_update: {
                    updateInfo = (UpdateVO) msg.obj;
                    if (update != null) {
                        update.foundNewVersion(updateInfo);
                    }
                    String forceUpdate = updateInfo.getData().getForcedUpdate();
                    if (forceUpdate != null && "true".equals(forceUpdate)) {
                        showForceUpdateDialog(updateInfo);
                    } else {
                        showUpdateDialog(updateInfo);
                    }
                }
                break;
                case msg_what_check_update_error: {
                    String errMsg = (String) msg.obj;
                    if (update != null) {
                        update.updateError(errMsg);
                    }
                }
                break;
                case msg_what_check_no_update: {
                    if (update != null) {
                        update.noUpdate();
                    }

                }
                break;
                case msg_what_down_error: {
                    String errMsg = (String) msg.obj;
                    if (update != null) {
                        update.updateError(errMsg);
                    }
                }
                break;
                case msg_what_cancel_update: {

                    if (update != null) {
                        update.updateCancel();
                    }

                }
                break;

                case msg_what_exit: {

                    if (update != null) {
                        update.exitApp();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };


    public UpdateManager(Activity context, IUpdate update) {
        this.context = context;
        this.update = update;

        appVersion = VersionUtil.getVersionCode(context);
    }

    /**
     * Asks the version endpoint for the latest build of a fixed package name; the reply is parsed
     * into UpdateVO by the REST layer.
     */
    public void checkUpdate() {

        String packageName = "com.njccp.supplier";
        String url = "https://www.supplier-updates.example/api/app/version/getLastedByPackName.jhtml?packName=" + packageName;


        RestRequest rest = new RestRequest.Builder().clazz(UpdateVO.class).method(1).url(url).flag(TAG).setContext(context).build();
        rest.request(new SupplierRestCallback<UpdateVO>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UpdateVO o) {
                // The message is filled in below and handled at once by dispatchMessage, on
                // whatever thread runs this callback.
                Message message = handler.obtainMessage();
                if (o != null && o.isSuccess()) {
                    // With no version number in the reply, the latest version counts as 1; for
                    // example, an app at version 3 with a reply of "5" gives an update, while a
                    // reply without a number only gives one if the app's version is below 1.
                    int lastVersionNum = 1;
                    if (o.getData().getVersionNum() != null ){
                        lastVersionNum = Integer.parseInt(o.getData().getVersionNum());
                    }
                    if (lastVersionNum > appVersion) {
                        message.obj = o;
                        message.what = msg_what_update;
                    } else {
                        message.what = msg_what_check_no_update;
                    }
                } else {
                    // A reply that is missing or not successful counts as no update rather than an
                    // error.
                    message.what = msg_what_check_no_update;
                }
                handler.dispatchMessage(message);
            }

            @Override
            public void onFailure(String e) {
                // Network failures skip the handler and go straight to the listener.
                if (update != null) {
                    update.netWorkError();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });

    }

    /**
     * 检查本地是否存在服务器上最新的安装包
     * @param updateInfo
     */
    private boolean checkLocalDownloadApk(UpdateVO updateInfo){
        File file = new File(Environment.getExternalStorageDirectory(),save_file_name);
        if (file.exists()) {
            PackageInfo packageInfo = ApkUtils.getPackageInfo(context, file.getAbsolutePath());
            if (packageInfo != null){
                if (packageInfo.versionName.equals(updateInfo.getData().getVersionName())){
                    ApkUtils.installApk(context, file);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Has no negative button and is not cancelable, so the user can only choose to update. This
     * dialog is stored in noticeDialog as well.
     */
    private void showForceUpdateDialog(final UpdateVO updateInfo) {
        String versionName = "v" + updateInfo.getData().getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("软件版本更新");
        builder.setMessage("当前版本（" + versionName + "）必须更新，否则无法正常使用！请点击更新。" + "\n\n" + updateInfo.getData().getRemark());
        builder.setCancelable(false);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (checkLocalDownloadApk(updateInfo)){
                    return;
                }
                final String url = updateInfo.getData().getDownUrl();
                if (url != null) {
                    // Permission and download run on a new thread. Looper.prepare gives that
                    // thread a message queue, and Looper.loop then blocks it processing that
                    // queue.
                    new Thread() {
                        public void run() {
                            Looper.prepare();
                            Logger.i(url);
                            String reqUrl = url;
                            checkPermiss(reqUrl, true);
                            Looper.loop();
                        }
                    }.start();
                } else {
                    // A reply with no download URL is reported as a check error through the
                    // handler.
                    Message message = handler.obtainMessage();
                    message.obj = "信息不足，无法下载";
                    message.what = msg_what_check_update_error;
                    handler.dispatchMessage(message);
                }
                dialog.dismiss();
            }
        });

        noticeDialog = builder.create();
        noticeDialog.show();
    }

    private void showUpdateDialog(final UpdateVO updateInfo) {
        // An existing notice dialog is shown again as built, so its text stays that of the first
        // reply.
        if (noticeDialog != null) {
            noticeDialog.show();
        } else {
            String versionCode = "V" + updateInfo.getData().getVersionName();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle("软件版本更新");
            builder.setCancelable(false);
            builder.setMessage("有最新的软件包" + versionCode + "，亲快下载吧~" + "\n\n" + updateInfo.getData().getRemark());
            builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    if (checkLocalDownloadApk(updateInfo)){
                        return;
                    }
                    final String url = updateInfo.getData().getDownUrl();
                    if (url != null) {
                        new Thread() {
                            public void run() {
                                Looper.prepare();
                                String reqUrl = url;
                                // Before asking for permission, a HEAD-style probe checks that the
                                // server reports a non-empty file; on failure the dialog stays up
                                // and an error is sent.
                                boolean isExists = checkUploadFileIsExists(reqUrl);
                                if (isExists) {
                                    dialog.dismiss();
                                    checkPermiss(reqUrl, false);
                                } else {
                                    Message message = handler.obtainMessage();
                                    message.obj = "更新文件不存在，请稍后再试！";
                                    message.what = msg_what_check_update_error;
                                    handler.dispatchMessage(message);
                                }
                                Looper.loop();
                            }
                        }.start();
                    } else {
                        Message message = handler.obtainMessage();
                        message.obj = "信息不足，无法下载";
                        message.what = msg_what_check_update_error;
                        handler.dispatchMessage(message);
                    }
                    dialog.dismiss();
                }
            });

            // Declining dismisses the dialog and reports updateCancel to the listener.
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Message message = handler.obtainMessage();
                    message.what = msg_what_cancel_update;
                    handler.dispatchMessage(message);
                }
            });
            noticeDialog = builder.create();
            noticeDialog.show();

        }
    }


    /**
     * From Android M on, writing the APK needs WRITE_EXTERNAL_STORAGE at run time; with it
     * granted, or on older versions, the download starts at once.
     */
    private void checkPermiss(final String url, final boolean forceUpdate) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Only SplashActivity can request the permission here. Its callback downloads on
                // agree, and on refusal finishes the activity for a forced update or otherwise
                // reports a cancel and closes the prompt.
                if (context instanceof SplashActivity) {
                    ((SplashActivity) context).requestAccessSDPermission(new SplashActivity.IPermissionCallback() {
                        @Override
                        public void agree() {
                            downLoadApk(url);
                        }

                        @Override
                        public void refrse() {
                            if (forceUpdate) {
                                context.finish();
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = msg_what_cancel_update;
                                handler.dispatchMessage(message);
                                if (noticeDialog != null) {
                                    noticeDialog.dismiss();
                                }
                            }
                        }
                    });
                } else {
                    // Any other activity hands the URL to an ACTION_VIEW intent so another app can
                    // download it, and the prompt is closed.
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                    updateDialogDismiss();
                }
            } else {
                downLoadApk(url);
            }
        } else {
            downLoadApk(url);
        }
    }

    /**
     * Shows the progress dialog, then fetches and installs on a worker thread. If setting up the
     * dialog or thread throws, the URL is opened through ACTION_VIEW instead.
     */
    protected void downLoadApk(final String url) {
        Logger.i("downLoadApk--" + url);
        try {
            if (pd == null) {
                pd = new XcrProgressDialog(context);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setMessage("正在下载更新");
                pd.setCancelable(false);
            }
            pd.show();

            new Thread() {
                public void run() {
                    // obtainMessage leaves what at 0. On a successful download and install nothing
                    // sets it, so the check below sends no message; only error paths set code 4
                    // with a text.
                    Message msg = handler.obtainMessage();
                    boolean isCon = true;
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        msg.what = msg_what_down_error;
                        msg.obj = "没有内存卡，无法更新！";
                        isCon = false;
                    }
                    if (isCon) {
                        try {
                            File file = getFileFromServer(url, pd);
                            if (file != null) {
                                installApk(file);
                            } else {
                                msg.what = msg_what_down_error;
                                msg.obj = "找不到更新文件，请稍后再试！";
                            }
                        } catch (Exception e) {
                            msg.what = msg_what_down_error;
                            msg.obj = "下载更新出错，请稍后再试！";
                            e.printStackTrace();
                        }
                    }
                    // The progress dialog belongs to the UI thread, so it is dismissed through
                    // runOnUiThread whatever the outcome.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                        }
                    });
                    if (msg.what > 0) {
                        handler.sendMessage(msg);
                    }
                }

            }.start();
        } catch (Exception e1) {
            Log.e("supplier", e1.getMessage());
            Toast.makeText(context, "下载出错，正在跳转至浏览器下载...", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }

    }

    /**
     * Returns true only when the server reports a content length above zero. getContentLength
     * opens the connection, with a 5-second connect timeout. An unknown length (-1) or any
     * IOException gives false.
     */
    public boolean checkUploadFileIsExists(final String path) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);

            int contentLength = conn.getContentLength();
            return (contentLength > 0);
        } catch (IOException e) {
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }

        return false;
    }

    /**
     * Streams the file into the shared save path and returns it, or returns null when the reported
     * length is below 1, including an unknown length. Exceptions are passed to downLoadApk.
     */
    public File getFileFromServer(String path, XcrProgressDialog pd) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(8 * 1000);
        // 获取到文件的大小
        if (conn.getContentLength() < 1) {
            return null;
        }
        // The bar's maximum is the byte count; for a 5,000,000-byte file, 2,500,000 bytes read
        // shows half.
        pd.setMax(conn.getContentLength());
        InputStream is = conn.getInputStream();
        File file = new File(Environment.getExternalStorageDirectory(), save_file_name);
        FileOutputStream fos = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        // Reads in 10 KiB chunks, and updates progress at most about every 100 ms to limit UI
        // calls from this worker thread; the call after the loop makes the bar show the full
        // total.
        byte[] buffer = new byte[1024 * 10];
        int len;
        int total = 0;
        long temp = System.currentTimeMillis();
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            if ((System.currentTimeMillis() - temp) > 100) {
                pd.setProgress(total);
                temp = System.currentTimeMillis();
            }
        }
        pd.setProgress(total);

        fos.close();
        bis.close();
        is.close();
        return file;
    }

    /**
     * Opens the package installer for the APK with its MIME type; NEW_TASK is added to the intent.
     * ApkUtils.installUri supplies the URI and is also passed the intent.
     */
    protected void installApk(File file) {
        if (file != null && file.exists()) {
            Intent setupIntent = new Intent(Intent.ACTION_VIEW);
            setupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setupIntent.setDataAndType(ApkUtils.installUri(context, file, setupIntent), "application/vnd.android.package-archive");
            context.startActivity(setupIntent);
        }
    }


    public boolean isUpdateDialogShow() {
        // False when no prompt has been created yet.
        return noticeDialog != null ? noticeDialog.isShowing() : false;
    }


    public void updateDialogDismiss()
    {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }


    /**
     * Callbacks through which the manager reports the result of a check or download to its owner.
     */
    public interface IUpdate {
        public void updateFinish();

        public void updateCancel();


        void foundNewVersion(UpdateVO updateVO);

        void netWorkError();

        void noUpdate();

        void updateError(String errMsg);

        void exitApp();
    }

}
