/*
 * Turns an incoming instant-messaging message into an Intent that opens the screen it refers to.
 * parseEMMessage reads the "params" JSON from the custom payload. When that JSON holds a non-empty
 * "actionConfig", parseActivityParams builds the target class and typed extras from it; otherwise
 * parseActivityByAction picks a screen from the sender string and the params. Both return an
 * ActivityExra whose class and extras are copied into the Intent, along with a flag that tells a
 * notice from an in-chat origin. Parse failures are caught, so the caller gets null, or
 * MainActivity for notices.
 */
package net.velrotia.supplier.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMMessage;

import java.io.Serializable;
import java.util.Iterator;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.supplier.bean.ActivityExra;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.ui.HtmlActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.baojiadan.BaojiadanDetailActivity;
import net.velrotia.supplier.ui.inquire.InquireOrderDetailActivity;
import net.velrotia.supplier.ui.order.OrderNormalDetailActivity;
import net.velrotia.supplier.ui.order.OrderRejectDetailActivity;
import net.velrotia.supplier.ui.order.OrderReturnDetailActivity;
import net.velrotia.supplier.ui.picai.PicaiListActivity;
import net.velrotia.wenda.QuestionDetailActivity;
import net.velrotia.wenda.bean.QuestionAnswerHXVO;
import net.velrotia.wenda.bean.QuestionHXVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns null when nothing can be resolved and isNotice is false; for notices the fallback is
     * MainActivity, so tapping a notice always opens something.
     */
    public static Intent parseEMMessage(Context context, TIMMessage message, boolean isNotice){
        Intent intent = null;

        if(message != null){
            String from = message.getSender();
            BusinessType type = BusinessTypeUtil.businessTypeMap.get(from);

            // Only a CustomMessage carries a JSON data string, and its object is the source of
            // "params".
            Message messageRe = MessageFactory.getMessage(message);
            JsonObject mapParams = null;
            if(messageRe instanceof CustomMessage){
                mapParams = new JsonParser().parse(((CustomMessage) messageRe).getData()).getAsJsonObject();
            }

            ActivityExra extra = null;
            String actionUrl = from;
            try {
                // toString on the JsonElement turns the params back into JSON text, so org.json
                // and Gson can read it again below.
                String params = mapParams.get("params").toString();

                if (actionUrl != null) {
                    // optString returns an empty string when the key is absent, which sends
                    // control to the action-based lookup.
                    String configStr = new JSONObject(params).optString("actionConfig");
                    if (!TextUtils.isEmpty(configStr)) {
                        extra = parseActivityParams(configStr);
                    } else {
                        extra = parseActivityByAction(actionUrl, params);
                    }
                }
            } catch (Exception e) {
                // Any exception here leaves extra null, so no target Intent is built.
                e.printStackTrace();
            }

            // An ActivityExra with no class, for example from an unknown action, is treated the
            // same as no result.
            if (extra != null && extra.getActivityClass() != null) {
                intent = new Intent(context, extra.getActivityClass());

                // The two separate flags let the target screen tell whether it was opened from a
                // notification or from a chat message.
                if (isNotice) {
                    intent.putExtra("_MESSAGE_FROM", true);
                } else {
                    intent.putExtra("_MESSAGE_CONTENT_FROM", true);
                }

                if (extra.getExra() != null && extra.getExra().size() > 0) {
                    Iterator<String> iterator = extra.getExra().keySet().iterator();

                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Each value is put as Serializable, so a null value from an unknown
                        // parameter type becomes a null extra.
                        intent.putExtra(key, (Serializable) extra.getExra().get(key));
                    }
                }
            }
        }

        if(intent == null && isNotice){
            intent = new Intent(context, MainActivity.class);
        }

        return intent;
    }

    /**
     * 根据action跳转activity
     * @param action
     * @param params
     * @return
     */
    public static ActivityExra parseActivityByAction(String action, String params) {

        // Always returns a non-null ActivityExra; unmatched actions or failed parses leave its
        // class null, which parseEMMessage treats as no target.
        ActivityExra ret = new ActivityExra();

        if(action != null){
            if(action.startsWith("http://")){
                ret.setActivityClass(HtmlActivity.class);
                ret.setExra(new MapBean("url",action));
            }else if(action.equals("answer")){
                QuestionAnswerHXVO questionAnswerHXVO = GSON.fromJson(params, QuestionAnswerHXVO.class);
                ret.setActivityClass(QuestionDetailActivity.class);
                // The question id arrives as a string and is passed on as an int; a non-numeric id
                // throws NumberFormatException, which parseEMMessage catches.
                ret.setExra(new MapBean("questionId", Integer.parseInt(questionAnswerHXVO.getQuestionId())));
            }
            else if(action.equals("question")){
                QuestionHXVO questionHXVO = GSON.fromJson(params, QuestionHXVO.class);
                ret.setActivityClass(QuestionDetailActivity.class);
                ret.setExra(new MapBean("questionId", Integer.parseInt(questionHXVO.getId())));
            }else if(action.equals("enquiry")){
                try {

                    JSONObject jsonObject = new JSONObject(params);
                    // getLong throws if enquiryId is missing; the error is logged and the class
                    // stays unset.
                    long enquiryId = jsonObject.getLong("enquiryId");

                    ret.setActivityClass(InquireOrderDetailActivity.class);
                    ret.setExra(new MapBean("enquiryId", enquiryId));
                }catch(JSONException e){
                    Log.e("jlf", "询货消息解析错误：" + e.getMessage());
                }
            }else if(action.equalsIgnoreCase("bulkOrder")){
                ret.setActivityClass(PicaiListActivity.class);
            }else if(action.equals("quotation")){
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // A missing quotationId leaves the result without a class.
                    long quotationId = jsonObject.getLong("quotationId");
                    ret.setActivityClass(BaojiadanDetailActivity.class);
                    ret.setExra(new MapBean("quotationId", quotationId));
                }catch (JSONException e){
                }

            }else if(action.equals("purchaseorder")){
                JSONObject jsonObject=null;
                try {
                    jsonObject = new JSONObject(params);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // The three id checks run in order, and each non-zero id overwrites the earlier
                // choice, so supplierOrderId beats rejectId, which beats returnId. For example,
                // returnId 5 with supplierOrderId 9 opens the normal order detail with orderId
                // "9". Each lookup has its own try, so a missing key only skips that check.
                try {
                    long returnId = jsonObject.getLong("returnId");
                    if (returnId != 0) {
                        ret.setActivityClass(OrderReturnDetailActivity.class);
                        // orderId is passed as a string for all three order screens.
                        ret.setExra(new MapBean("orderId", String.valueOf(returnId)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                   long rejectId=jsonObject.getLong("rejectId");
                    if (rejectId != 0) {
                        ret.setActivityClass(OrderRejectDetailActivity.class);
                        ret.setExra(new MapBean("orderId", String.valueOf(rejectId)));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                   long orderItemId=jsonObject.getLong("supplierOrderId");
                    if (orderItemId != 0) {
                        ret.setActivityClass(OrderNormalDetailActivity.class);

                        ret.setExra(new MapBean("orderId", String.valueOf(orderItemId)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        }
        return ret;
    }

    /**
     * 解析跳转参数
     *
     * @param configStr
     * @return
     */
    public static ActivityExra parseActivityParams(String configStr) {
        // Errors are only logged, so the caller may get an ActivityExra whose class is set but
        // whose extras are absent, when the class loads but the parameter list fails.
        ActivityExra ret = new ActivityExra();
        try {
            JSONObject config = new JSONObject(configStr);
            String clazz = config.getString("clazz");
            if (clazz == null) {
                Log.i("jlf", "无页面跳转事件");
            } else {
                // clazz must be a fully qualified class name that Class.forName can load;
                // otherwise the exception jumps to the log and no class is set.
                ret.setActivityClass(Class.forName(clazz));

                MapBean mapBean = new MapBean();
                // paramsAndroid is itself a JSON array in string form, and each entry is an object
                // with "key", "type" and "value".
                String paramsJson = config.getString("paramsAndroid");
                JSONArray jsonArray = new JSONArray(paramsJson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String paramsType = item.getString("type");
                    // For example, {"key":"orderId","type":"Long","value":12} puts 12L under
                    // "orderId".
                    Object paramsValue = paraseValue(item, paramsType);
                    String paramsKey = item.getString("key");
                    mapBean.put(paramsKey, paramsValue);
                }

                ret.setExra(mapBean);
            }
        } catch (Exception e) {
            Log.e("supplier", e.getMessage());
        }
        return ret;
    }

    // reads "value" as the type named by the simple class name; unknown types give null
    private static Object paraseValue(JSONObject jsonObj, String className) throws JSONException {
        Object value = null;
        // Type names are compared against simple class names, so "Integer" matches but "int" or
        // "java.lang.Integer" do not and give null.
        if (className.equals(Integer.class.getSimpleName())) {
            value = jsonObj.getInt("value");
        } else if (className.equals(Long.class.getSimpleName())) {
            value = jsonObj.getLong("value");
        } else if (className.equals(String.class.getSimpleName())) {
            value = jsonObj.getString("value");
        } else if (className.equals(Boolean.class.getSimpleName())) {
            value = jsonObj.getBoolean("value");
        } else if (className.equals(Double.class.getSimpleName())) {
            value = jsonObj.getDouble("value");
        }
        return value;
    }
}
