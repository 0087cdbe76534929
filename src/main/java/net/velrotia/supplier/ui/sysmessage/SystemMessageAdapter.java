/*
 * Draws each Message from the list it shares with SystemMessageActivity as a row showing time,
 * title and content. The title is the "title" field of a custom message's JSON data and the
 * content is its description, both with double quotes stripped. Each row's content layout gets the
 * caller's click listener and a Map tag holding the underlying TIMMessage under "message", which
 * the activity's listener reads back.
 */
package net.velrotia.supplier.ui.sysmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMMessage;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.supplier.R;

public class SystemMessageAdapter extends BaseAdapter {

    /**
     * Kept as the reference the caller passed in, so the caller's changes show after
     * notifyDataSetChanged.
     */
    private List<Message> listMessage;
    private Context context;
    private LayoutInflater inflater;
    private ItemContentClickListener listener;

    public SystemMessageAdapter(Context context, List<Message> listMessage, ItemContentClickListener listener) {
        this.listMessage = listMessage;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listMessage.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Message getItem(int position) {
        return listMessage.get(position);
    }

    private Gson gson = new Gson();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sys_msg, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder object is reused, but its views are looked up again on every call.
        holder.title = (TextView) convertView.findViewById(R.id.messageTitleText);
        holder.content = (TextView)convertView.findViewById(R.id.item_sys_msg_content);
        holder.contentLayout = (ViewGroup) convertView.findViewById(R.id.messageLayout);
        if (listener != null) {
            holder.contentLayout.setOnClickListener(listener);
        } else{
            holder.contentLayout.setClickable(false);
        }
        holder.time =(TextView) convertView.findViewById(R.id.item_sys_msg_time);
        holder.unRead = (ImageView) convertView.findViewById(R.id.unread_tip);

        final Message messageNew = getItem(position);
        final TIMMessage message = messageNew.getMessage();
        message.getSender();
        Message messageRe = MessageFactory.getMessage(message);
        holder.time.setText(TimeUtil.getTimeStr(message.timestamp()));
        JsonObject mapParams =null;
        // Cleared first so a recycled row does not keep the previous message's text when parsing
        // below fails.
        holder.title.setText("");
        holder.content.setText("");
        try {
            // For a message that is not a CustomMessage mapParams stays null; the title read below
            // then throws, is caught, and the row keeps the cleared title and content.
            if (messageRe instanceof CustomMessage) {
                mapParams = new JsonParser().parse(((CustomMessage) messageRe).getData()).getAsJsonObject();
                holder.content.setText(((CustomMessage) messageRe).getDesc().replaceAll("\"",""));
            }
            // toString of a JSON string keeps its quotes; for example a title of Order prints as
            // "Order", and the replace leaves Order. A missing title key also ends in the catch,
            // which keeps any content already set.
            String title = mapParams.get("title").toString().replaceAll("\"","");
            holder.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilt on every call so a recycled row's tag points at the message it now shows.
        Map<String, Object> contentTag = new HashMap<>();
        contentTag.put("message", message);
        holder.contentLayout.setTag(contentTag);


        return convertView;
    }

    /**
     * Adds no methods, so any implementation is a plain OnClickListener for the content layout.
     */
    public interface ItemContentClickListener extends View.OnClickListener {

    }

    public static class ViewHolder {
        public TextView time;
        public TextView title;
        public ViewGroup contentLayout;
        public TextView content;
        public ImageView unRead;
    }
}
