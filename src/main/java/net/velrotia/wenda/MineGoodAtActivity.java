/*
 * Lists the topics a user is good at and, when the server marks the list as the viewer's own, lets
 * them add or remove topics. initData fetches the whole list for the stored wendaId and the userId
 * extra, and updateData replaces the shown rows; a delete goes through a confirmation dialog, then
 * deleteTopic, then a fresh initData. The add screen is opened for a result, and a reported
 * success also triggers a reload. One ProgressDialog is shown while any request runs.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.MineGoodAtAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.MineGoodAtVO;
import net.velrotia.wenda.widget.CustomDialog;
import net.velrotia.wenda.widget.DropDownListView;

/**
 * 擅长领域
 */
public class MineGoodAtActivity extends BaseActivity {
    private static final String TAG = MineGoodAtActivity.class.getSimpleName();
    private ProgressDialog dialog;
    private DropDownListView mineGoodAtList;
    private ImageButton addTopicBtn;
    private View emptyLayout;

    private int pageNo = 1;

    /**
     * Taken from preferences during setup; stays 0 if the preference is missing.
     */
    private int wendaId;

    private List<MineGoodAtVO.GoodTopic> goodAtList;
    private MineGoodAtAdapter mineGoodAtAdapter;

    /**
     * Read from the Intent extra userId and formatted into the list URL next to wendaId.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_good_at);
        initTitleBar("擅长领域");
        initUI();
        initData();
    }

    private void initUI() {
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(MineGoodAtActivity.this, "wendaId", 0);
        }

        userId = getIntent().getStringExtra("userId");

        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");

        mineGoodAtList = (DropDownListView) findViewById(R.id.mineGoodAtList);
        goodAtList = new ArrayList<>();
        // onDeleteOnclickListener is set by a field initializer, so it is already assigned when
        // initUI runs from onCreate.
        mineGoodAtAdapter = new MineGoodAtAdapter(this, goodAtList, onDeleteOnclickListener);
        mineGoodAtList.setAdapter(mineGoodAtAdapter);
        mineGoodAtList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom listener reloads the whole list, as updateData always reports no
                // further pages.
                initData();
            }
        });

        addTopicBtn = (ImageButton) findViewById(R.id.addTopicBtn);
        addTopicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineGoodAtActivity.this, MineGoodAtAddTopicActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        emptyLayout = findViewById(R.id.nodataLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 0 is handled and requestCode is ignored; the list is reloaded only when
        // the returned Intent carries answerIsSuccess set to true, so a missing Intent or extra
        // leaves it unchanged.
        switch (resultCode) {
            case 0:
                boolean isSuccess = data != null && data.getBooleanExtra("answerIsSuccess", false);
                if (isSuccess) initData();
                break;
        }
    }

    private void deleteTopic(Integer topicId) {
        // The template takes wendaId twice and then the topic id, in that order.
        String url = String.format(ApiConstants.WENDA_MINE_DELETE_GOOD_AT, wendaId, wendaId, topicId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url)
                .method(1)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                // The server message is shown whether or not the delete succeeded; on success the
                // list is fetched again so the removed row disappears.
                if (result.isSuccess()) {
                    initData();
                }
                Toast.makeText(MineGoodAtActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // Guarded dismiss, since the same dialog may already have been closed by another
                // request's finish.
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String url = String.format(ApiConstants.WENDA_MINE_GOOD_AT, wendaId, userId);
        RestRequest restRequest = new RestRequest.Builder<MineGoodAtVO>()
                .url(url)
                .method(1)
                .clazz(MineGoodAtVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<MineGoodAtVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(MineGoodAtVO result) {
                if (result.isSuccess()) {
                    updateData(result.getData());
                } else {
                    Toast.makeText(MineGoodAtActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    private void updateData(MineGoodAtVO.MineGoodAtData data) {
        // Each response replaces the list, so there is no paging; the loader is turned off with
        // setHasMore(false).
        goodAtList.clear();
        goodAtList.addAll(data.getTopics());
        mineGoodAtAdapter.setIsMine(data.isMine());
        mineGoodAtAdapter.notifyDataSetChanged();
        mineGoodAtList.setHasMore(false);

        mineGoodAtList.onBottomComplete();

        // 非个人页面时隐藏添加按钮
        if (data.isMine()) addTopicBtn.setVisibility(View.VISIBLE);
        else addTopicBtn.setVisibility(View.GONE);

        // The empty-state layout is shown exactly when the response held no topics.
        emptyLayout.setVisibility(goodAtList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for confirmation before removing; only the positive button calls deleteTopic, and both
     * buttons close the dialog.
     */
    private MineGoodAtAdapter.OnDeleteOnclickListener onDeleteOnclickListener = new MineGoodAtAdapter.OnDeleteOnclickListener() {

        @Override
        public void deleteClick(final Integer topicId) {
            CustomDialog.Builder builder = new CustomDialog.Builder(MineGoodAtActivity.this);
            builder.setBigMessage("确定要移除吗？");
            builder.setPositiveButton("确定移除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteTopic(topicId);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("暂不移除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };
}
