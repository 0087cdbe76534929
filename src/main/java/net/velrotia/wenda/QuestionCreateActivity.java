/*
 * Collects a question draft from the form. The vehicle comes back from QuestionVehicleActivity,
 * pictures are copied into the cache from a content picker, and the bounty's permission text is
 * looked up in ranges loaded from the server at start. next() checks the title, packs every field
 * into a QuestionCreateUpdateVO and starts the topic step without closing this screen. The screen
 * closes itself when a broadcast with the registered action arrives; the receiver is added in
 * onCreate and removed in onDestroy.
 */
package net.velrotia.wenda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.bean.QuestionCreateUpdateVO;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionCoinBountyVO;

/**
 * Asking a question, step 1: title, detail, pictures, vehicle, bounty and anonymity; from a
 * product's Q&A ("goodsID", "productName") the question is about that product. Step 2 is
 * QuestionCreateTopicActivity, which gets the draft as "questionData".
 */
public class QuestionCreateActivity extends BaseActivity {

    private static final String TAG = QuestionCreateActivity.class.getSimpleName();
    /**
     * Request codes told apart in onActivityResult.
     */
    private static final int REQUEST_VEHICLE = 1;
    private static final int REQUEST_IMAGE = 2;

    private EditText titleEdit;
    private EditText contentEdit;
    private EditText coinEdit;
    private TextView coinMsgText;
    private TextView vehicleText;
    private CheckBox anonymousCheck;
    private LinearLayout imagesLayout;
    private int wendaId;
    private String vehicleCode;
    private String vehicleName;
    private String productId;
    private String productName;
    /**
     * Absolute paths of the cached copies of picked pictures, in pick order, handed to the draft
     * in next().
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Bounty ranges from the server; empty until loaded, so until then the bounty message is
     * empty.
     */
    private List<QuestionCoinBountyVO.CoinBounty> coinBountySet = new ArrayList<>();
    /**
     * Finishes on the broadcast; the intent's contents are not read.
     */
    private BroadcastReceiver createdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_create);
        initTitleBar("提问");
        wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        productId = getIntent().getStringExtra("goodsID");
        productName = getIntent().getStringExtra("productName");
        titleEdit = (EditText) findViewById(R.id.titleEdit);
        contentEdit = (EditText) findViewById(R.id.contentEdit);
        coinEdit = (EditText) findViewById(R.id.coinEdit);
        coinMsgText = (TextView) findViewById(R.id.coinMsgText);
        vehicleText = (TextView) findViewById(R.id.vehicleText);
        anonymousCheck = (CheckBox) findViewById(R.id.anonymousCheck);
        imagesLayout = (LinearLayout) findViewById(R.id.imagesLayout);
        TextView productText = (TextView) findViewById(R.id.productText);
        // The product line shows only when the screen was opened with "goodsID" set.
        if (productId != null) {
            productText.setVisibility(View.VISIBLE);
            productText.setText("配件：" + productName);
        }
        vehicleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(QuestionCreateActivity.this, QuestionVehicleActivity.class), REQUEST_VEHICLE);
            }
        });
        findViewById(R.id.addImageBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        // Every edit recomputes the bounty message from the current text.
        coinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                coinMsgText.setText(coinBountyMsg());
            }
        });
        ((Button) findViewById(R.id.nextBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Registered here and removed in onDestroy, so the two calls must stay paired;
        // unregistering a receiver that was never registered throws.
        registerReceiver(createdReceiver, new IntentFilter("velrotia.xmall.wenda.create.from.product"));
        // Runs once at start; a failed load leaves the range list empty.
        loadCoinBountySet();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(createdReceiver);
        super.onDestroy();
    }

    private int coin() {
        String text = coinEdit.getText().toString().trim();
        // Empty text counts as 0, e.g. "" gives 0 and "15" gives 15.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /** What the entered bounty allows, from the range that holds it. */
    private String coinBountyMsg() {
        int coin = coin();
        // The first range holding the coin wins, and a null bound is open: with ranges [0, 9] and
        // [10, null], coin 15 matches the second range and its permissions are returned.
        for (QuestionCoinBountyVO.CoinBounty bounty : coinBountySet) {
            if ((bounty.getCoinScopeStart() == null || coin >= bounty.getCoinScopeStart())
                    && (bounty.getCoinScopeEnd() == null || coin <= bounty.getCoinScopeEnd())) {
                return bounty.getPermissions();
            }
        }
        // No matching range, or no ranges loaded yet, gives empty text.
        return "";
    }

    private void next() {
        String title = titleEdit.getText().toString().trim();
        // Only the title is required; every other field may be left empty.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入问题标题", Toast.LENGTH_SHORT).show();
            return;
        }
        QuestionCreateUpdateVO questionData = new QuestionCreateUpdateVO();
        questionData.setCreateTitle(title);
        String content = contentEdit.getText().toString().trim();
        // An empty detail is sent as null rather than "".
        questionData.setCreateContext(TextUtils.isEmpty(content) ? null : content);
        questionData.setCreateVehicleCode(vehicleCode);
        questionData.setCreateVehicleName(vehicleName);
        // The bounty goes as text, "0" when the field is empty.
        questionData.setCreateCion(String.valueOf(coin()));
        // setCreateDate receives the permission text from coinBountyMsg.
        questionData.setCreateDate(coinBountyMsg());
        questionData.setIsAnonymous(anonymousCheck.isChecked());
        questionData.setImgs(imgs);
        // Product fields are set only when the screen was opened from a product.
        if (productId != null) {
            questionData.setIsFromDetail(true);
            questionData.setProductId(productId);
            questionData.setProductName(productName);
        }
        Intent intent = new Intent(this, QuestionCreateTopicActivity.class);
        intent.putExtra("questionData", questionData);
        // This screen stays open under the topic step.
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an intent are ignored.
        if (data == null) {
            return;
        }
        // The vehicle result is taken whatever the result code, as long as it carries an id; a
        // picture needs RESULT_OK and a uri.
        if (requestCode == REQUEST_VEHICLE && !TextUtils.isEmpty(data.getStringExtra("id"))) {
            vehicleCode = data.getStringExtra("id");
            vehicleName = data.getStringExtra("title");
            vehicleText.setText(vehicleName);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data.getData() != null) {
            addImage(data.getData());
        }
    }

    /** Copies the picked picture into the cache, to be uploaded with the question. */
    private void addImage(Uri uri) {
        // The current time in the name gives each copy its own file in the cache directory.
        File file = new File(getCacheDir(), "question_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // On any read or write failure the picture is neither listed nor shown.
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Listed only after the copy has finished, so the path names a fully written file.
        imgs.add(file.getAbsolutePath());
        ImageView imageView = new ImageView(this);
        // 60 dp square thumbnails, cropped to fill the square, added in pick order.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dip2px(60), dip2px(60)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageURI(Uri.fromFile(file));
        imagesLayout.addView(imageView);
    }

    private void loadCoinBountySet() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        RestRequest restRequest = new RestRequest.Builder<QuestionCoinBountyVO>()
                .url(ApiConstants.WENDA_QUESTION_COIN_BOUNTY_SET)
                .method(2)
                .params(map)
                .clazz(QuestionCoinBountyVO.class)
                .flag(TAG)
                .setContext(this)
                .build();
        restRequest.request(new SupplierRestCallback<QuestionCoinBountyVO>() {
            @Override
            public void onSuccess(QuestionCoinBountyVO result) {
                if (result.isSuccess()) {
                    // Replaces the list, then refreshes the message for any bounty typed before
                    // the load finished.
                    coinBountySet = result.getData().getCoinBountySet();
                    coinMsgText.setText(coinBountyMsg());
                } else {
                    Toast.makeText(QuestionCreateActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
