/*
 * Wraps an IM custom element whose ext and data are JSON strings and draws it in a chat bubble. A
 * message either comes from the SDK, which decodes its first element, or is built from three
 * strings into a new TIMMessage. When drawn, the custMsgTag in the ext JSON picks the layout:
 * product shows a card from the data JSON that opens a detail screen on click, tremble shows a
 * fixed layout, and any other tag leaves the bubble empty before the send status is shown.
 */
package net.velrotia.chaim.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;

import net.velrotia.chaim.R;
import net.velrotia.chaim.adapter.ChatAdapter;
import net.velrotia.chaim.util.ImageLoadProductUtil;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 自定义消息
*/
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID
    }

    private String TAG = getClass().getSimpleName();

    private final int TYPE_TYPING = 14;

    private Type type;

    private String ext;//自定义的额外数据
    private String data;//自定义数据，业务自己处理
    private String desc;//自定义描述语

    /**
     * One process-wide loader, the same object every caller of ImageLoader.getInstance receives.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // The cast sits outside the try, so a first element that is not a custom element throws to
        // the caller; inside, ext and data are decoded as UTF-8, and any exception leaves the
        // remaining fields null.
        TIMCustomElem elem = (TIMCustomElem)message.getElement(0);
        try {
            ext = new String(elem.getExt(), "UTF-8");
            data = new String(elem.getData(), "UTF-8");
            desc = elem.getDesc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomMessage(String data, String desc, String ext) {
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // data and ext must be non-null because getBytes is called on them; the strings are also
        // stored in the fields, so showMessage needs no decoding.
        elem.setData(data.getBytes());
        elem.setDesc(desc);
        elem.setExt(ext.getBytes());
        message.addElement(elem);
        setData(data);
        setDesc(desc);
        setExt(ext);
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }


    /**
     * 解析数据
     * @param data
     */
    private void parse(byte[] data) {
        type = Type.INVALID;
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            int userAction = jsonObj.getInt("userAction");
            switch (userAction) {
                case TYPE_TYPING:
                    type = Type.TYPING;
                    this.data = jsonObj.getString("actionParam");
                    if (this.data.equals("EIMAMSG_InputStatus_End")){
                        type = Type.INVALID;
                    }
                    break;
                default:
                    break;
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        // When checkRevoke reports true, the method returns before any content or status is drawn.
        if (checkRevoke(viewHolder)) return;
        if(!TextUtils.isEmpty(getExt())){
            // Gson throws on malformed JSON and nothing here catches it; a missing tag gives null,
            // which matches neither branch below.
            CustomExtVO customExtVO = new Gson().fromJson(getExt(), CustomExtVO.class);
            if( TextUtils.equals(customExtVO.getCustMsgTag(), "product")){
                //商品详情
                View view = View.inflate(context, R.layout.item_message_custom,null);
                ImageView iv_product_img = (ImageView) view.findViewById(R.id.iv_product_img);
                TextView tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
                if (!TextUtils.isEmpty(getData())) {
                    final CustomVO customVO =new Gson().fromJson(getData(), CustomVO.class);
                    // A missing prName is shown as empty. For example, name "a" with
                    // prName " b " displays as "a b".
                    tv_product_name.setText(customVO.getName() + " " + (customVO.getPrName() == null ? "" : customVO.getPrName().trim()));
                    // Loads prIMG into the card's image through the shared ImageLoader with the
                    // product display options.
                    imageLoader.displayImage(customVO.getPrIMG(), iv_product_img, ImageLoadProductUtil.options, null);
                    getBubbleView(viewHolder).addView(view);
                    getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (!TextUtils.isEmpty(customVO.getProductid())) {
                                    // The detail screen is looked up by name at click time; if the
                                    // class is absent or productid is not a decimal int, the
                                    // exception is printed and nothing opens. For example,
                                    // productid 9938101 is sent as the int 9938101, while
                                    // 9999999999 overflows int and fails.
                                    Class clazz = Class.forName("net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity");
                                    Intent intent = new Intent(context, clazz);
                                    intent.putExtra("productId", Integer.parseInt(customVO.getProductid()));
                                    intent.putExtra("isShowInsertGoods", false);
                                    context.startActivity(intent);
                                }
                            } catch (ClassNotFoundException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }else if(TextUtils.equals(customExtVO.getCustMsgTag(), "tremble")){
                //抖动
                View view = View.inflate(context, R.layout.item_message_custom_chuo,null);
                getBubbleView(viewHolder).addView(view);
            }
        }

        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Returns null rather than a preview text for every custom message.
        return null;
    }

    @Override
    public void save(Context context) {
        // 自定义消息默认都不存
        return;
    }
}
