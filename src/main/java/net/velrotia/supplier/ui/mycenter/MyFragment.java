/*
 * The "my" tab fragment shows the user's name, supplier name, avatar, two QA amounts and links to
 * other screens. Amounts and avatar come from a MainVTwoVO, which is given through setMainData or
 * read from the local cache in setData when none has been given. The title fades out as the page
 * scrolls past the title bar's height. Tapping the avatar lets the user choose a photo from the
 * album or camera, or view it full size. A chosen image is shown at once, uploaded, and its
 * returned URL is sent to modifyIcon; only after that succeeds are mainData and the saved chat
 * avatar updated.
 */
package net.velrotia.supplier.ui.mycenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tencent.bugly.crashreport.inner.InnerAPI;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.util.GlideCircleTransform;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.model.VO.UploadImageVO;
import net.velrotia.supplier.ui.NewsListActivity;
import net.velrotia.supplier.ui.common.UploadImageFragment;
import net.velrotia.supplier.ui.finance.FinanceActivity;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.order.OrderActivity;
import net.velrotia.supplier.ui.promotion.PromotionActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderListActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.CommonScrollView;

public class MyFragment extends UploadImageFragment implements View.OnClickListener {

    /**
     * Tag string for this fragment.
     */
    public static final String FRAG_TAG = "my";

    TextView username;
    TextView sn;

    TextView tvShouldPayQa;
    TextView tvActualPayQa;
    TextView unraedNotice;
    TextView mTittle;
    CommonScrollView mScrollView;
    LinearLayout mHeaderLL;
    RelativeLayout mTittleBar;
    ImageView imageIcon;
    LinearLayout mScLayout;
    LinearLayout mSpLayout;
    LinearLayout mXhLayout;
    LinearLayout mCxLayout;
    /**
     * Can be set before the views exist; setData then fills the views from it, or reads it from
     * the cache if it is still null.
     */
    MainVTwoVO mainData;

    View rootView;

    /**
     * Called from outside with fresh main data; the views are updated only if they already exist,
     * otherwise onViewCreated does it later.
     */
    public void setMainData(MainVTwoVO data) {
        this.mainData = data;
        // tvActualPayQa being non-null is the sign that onCreateView has run, and tvShouldPayQa is
        // assigned right next to it.
        if (tvActualPayQa != null && mainData != null) {
            tvShouldPayQa.setText(String.valueOf(mainData.getShouldPayQaAmount()));
            tvActualPayQa.setText(String.valueOf(mainData.getActualPayQaAmount()));

            if (!TextUtils.isEmpty(mainData.getUserIcon())) {
                Glide.with(getContext())
                        .load(mainData.getUserIcon())
                        .transform(new GlideCircleTransform(getContext()))
                        .into(imageIcon);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up by hand with findViewById; no binding library fills these fields.
        rootView = inflater.inflate(R.layout.fragment_my_copy, container, false);
        rootView.findViewById(R.id.tv_my_zichan).setOnClickListener(this);
        rootView.findViewById(R.id.tv_my_et_bug_report).setOnClickListener(this);
        rootView.findViewById(R.id.tv_my_cs_phone).setOnClickListener(this);
        rootView.findViewById(R.id.btn_setting).setOnClickListener(this);
        rootView.findViewById(R.id.tv_my_xiuxiu_notice).setOnClickListener(this);

        imageIcon = (ImageView) rootView.findViewById(R.id.ac_userinfo_img_head);
        username = (TextView) rootView.findViewById(R.id.ac_userinfo_tx_name);
        sn = (TextView) rootView.findViewById(R.id.ac_userinfo_tx_sn);
        tvShouldPayQa = (TextView) rootView.findViewById(R.id.tv_should_pay_qa_amount);
        tvActualPayQa = (TextView) rootView.findViewById(R.id.tv_actual_pay_qa_amount);
        unraedNotice = (TextView) rootView.findViewById(R.id.tv_notices_unread);

        mTittle = (TextView) rootView.findViewById(R.id.my_tittle);
        mScrollView = (CommonScrollView) rootView.findViewById(R.id.my_scroll);
        mHeaderLL = (LinearLayout) rootView.findViewById(R.id.header_ll);
        mTittleBar = (RelativeLayout) rootView.findViewById(R.id.my_tittle_bar);

        mScLayout = (LinearLayout) rootView.findViewById(R.id.my_shangcheng_layout);
        mSpLayout = (LinearLayout) rootView.findViewById(R.id.my_shangpu_layout);
        mXhLayout = (LinearLayout) rootView.findViewById(R.id.my_xunhuo_layout);
        mCxLayout = (LinearLayout) rootView.findViewById(R.id.my_cuxiao_layout);

        mScLayout.setOnClickListener(this);
        mSpLayout.setOnClickListener(this);
        mXhLayout.setOnClickListener(this);
        mCxLayout.setOnClickListener(this);

        // The title starts fully opaque, to match a scroll offset of zero.
        mTittle.setAlpha(1f);
        setOnScrollListener();

        return rootView;
    }

    private void setOnScrollListener() {
        mScrollView.setOnScrollListener(new CommonScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                // The height is read on each scroll event, so the fade always uses the title bar's
                // current measured size.
                int titleBarHeight = mTittleBar.getHeight();
                if (scrollY <= titleBarHeight) {
                    // Fades the title in proportion to scroll; with a 100 px title bar and scrollY
                    // 25, scale is 0.25 and alpha is 0.75. From 100 px on, the title stays fully
                    // transparent.
                    float scale = (float) ((double) scrollY / titleBarHeight);
                    float alpha = 1 - scale;
                    mTittle.setAlpha(alpha);
                } else {
                    mTittle.setAlpha(0f);
                }
            }
        });
    }

    /**
     * On API 19 and above, makes the status_bar_view placeholder visible with a transparent
     * background, if the layout has one.
     */
    private void showStatusBarView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusbar = rootView.findViewById(R.id.status_bar_view);
            if (statusbar != null) {
                statusbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                statusbar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views found in onCreateView are all assigned by now, so setData can fill them.
        setData();
    }

    private void setData() {
        username.setText(PreferenceUtil.getInstance().getRealName());
        // The supplier name is read straight from the preferences under the key "supplierName",
        // defaulting to empty.
        sn.setText(PreferenceUtil.getInstance().get().getString("supplierName", ""));

        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> items = Arrays.asList("相册", "拍照", "查看");
                // The options are album, camera and view, in that order; the positions checked
                // below follow the order of this list.
                UI.showListDialog(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (position == 0) {
                            // The argument comes back as the tag in selectedFile, 0 for the album
                            // and 1 for the camera; selectedFile treats both tags the same way.
                            selectPicFromLocal(0);
                        } else if (position == 1) {
                            selectPicFromCamera(1);
                        } else {
                            // "查看" only opens once data has arrived via setMainData or the local
                            // cache.
                            if (mainData != null) {
                                UI.showBigImageWithAnim(getActivity(), mainData.getUserIcon(), imageIcon);
                            }
                        }
                    }
                });
            }
        });
        if (mainData == null) {
            // Falls back to the copy cached in the preferences, so the amounts and avatar can show
            // before fresh data arrives.
            mainData = PreferenceUtil.readObjects(getActivity(), MainVTwoVO.class);
        }
        if (mainData != null) {
            tvShouldPayQa.setText(String.valueOf(mainData.getShouldPayQaAmount()));
            tvActualPayQa.setText(String.valueOf(mainData.getActualPayQaAmount()));

            // With an empty icon URL the view keeps the image it already has, and no image request
            // is made.
            if (!TextUtils.isEmpty(mainData.getUserIcon())) {
                Glide.with(getContext())
                        .load(mainData.getUserIcon())
                        .placeholder(R.drawable.img_default_avatar)
                        .error(R.drawable.img_default_avatar)
                        .transform(new GlideCircleTransform(getContext()))
                        .into(imageIcon);
            }
        }
    }

    /**
     * Called with the path of the image the user picked; a path that does not exist only shows the
     * toast "failed to get file".
     */
    @Override
    protected void selectedFile(String filePath, int tag) {
        File file = new File(filePath);
        if (file.exists()) {
            // Shows the local file at once as a circular preview, before the upload starts.
            Glide.with(getContext())
                    .load(Uri.fromFile(file))
                    .placeholder(R.drawable.img_default_avatar)
                    .error(R.drawable.img_default_avatar)
                    .transform(new GlideCircleTransform(getContext()))
                    .into(imageIcon);
            uploadImage(file);
        } else {
            showToast("文件获取失败");
        }
    }

    /**
     * Uploads the file as a multipart field named "image"; on success the first returned URL is
     * handed to commit, otherwise the server's message is shown.
     */
    private void uploadImage(File imageFile) {
        Map<String, Object> map = new HashMap<>();
        map.put("image", imageFile);
        new RestRequestBuilder<UploadImageVO>()
                .clazz(UploadImageVO.class)
                .method(2)
                .url("https://www.supplier-app.example/api/common/upload/uploadImage.jhtml")
                .setContext(getActivity())
                .params((Map) map)
                .build()
                .uploadFile(new SupplierRestCallback<UploadImageVO>() {
                    @Override
                    public void onSuccess(UploadImageVO vo) {
                        if (vo.isSuccess()) {
                            // Only the first entry of the returned data list is used, so a single
                            // uploaded image is expected.
                            final String uploadIconUrl = vo.getData().get(0).getUrl();
                            commit(uploadIconUrl);
                        } else {
                            showToast(vo.getMsg());
                        }
                    }
                });

    }

    /**
     * Links the uploaded image URL to the current supplier user. The avatar view, mainData and the
     * saved "imAvatar" value change only once the server accepts it.
     */
    private void commit(final String uploadIconUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        map.put("userIcon", uploadIconUrl);
        request("https://www.supplier-app.example/api/supplier/user/modifyIcon.jhtml", map, 2, BaseVO.class,
                new SupplierRestCallback<BaseVO>() {
                    @Override
                    public void onSuccess(BaseVO result) {
                        if (result.isSuccess()) {
                            // Swaps the local preview for the server copy, so the view shows the
                            // stored image.
                            Glide.with(getActivity())
                                    .load(uploadIconUrl)
                                    .placeholder(R.drawable.img_default_avatar)
                                    .error(R.drawable.img_default_avatar)
                                    .transform(new GlideCircleTransform(getContext()))
                                    .into(imageIcon);

                            // Keeps mainData in step, so "view" then opens the new avatar; it is
                            // skipped if no data has been loaded.
                            if (mainData != null) {
                                mainData.setUserIcon(uploadIconUrl);
                            }

                            //保存会话头像
                            PreferenceUtils.setParam(InnerAPI.context, "imAvatar", uploadIconUrl);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches by view id to the screen each entry opens; some cases also record a named event
     * after starting their screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting:
                UI.startActivity(SettingActivity.class);
                break;
            case R.id.tv_my_zichan:
                UI.startActivity(FinanceActivity.class);
                break;
            case R.id.tv_my_et_bug_report:
                UI.startActivity(BugReportActivity.class);
                Umeng.onEvent(getActivity(), "my_feedback");
                break;
            case R.id.tv_my_cs_phone:
                UI.startActivity(XiuxiuKefuActivity.class);
                break;
            case R.id.tv_my_xiuxiu_notice:
                UI.startActivity(NewsListActivity.class);
                break;
            case R.id.my_shangpu_layout:
                UI.startActivity(SaleOrderListActivity.class);
                break;
            case R.id.my_shangcheng_layout:
                // This one is started with an explicit Intent rather than UI.startActivity,
                // because it needs the "date" extra set to "all".
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("date", "all");
                startActivity(intent);
                Umeng.onEvent(getActivity(), "main_order");
                break;
            case R.id.my_xunhuo_layout:
                UI.startActivity(InquireListActivity.class);
                Umeng.onEvent(getActivity(), "main_buttom_enquiry_btn");
                break;
            case R.id.my_cuxiao_layout:
                UI.startActivity(PromotionActivity.class);
                break;
            default:
                break;
        }
    }


}
