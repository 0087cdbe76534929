package net.velrotia.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.util.GlideCircleTransform;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.supplier.R;
import net.velrotia.supplier.constanst.Const;

/**
 * The rows of the chat list: the peer's avatar, name and online state, the last message, its time
 * and the unread count. A tap opens the chat; the delete button, tagged with the row's position,
 * goes to the listener given.
 */
public class ConversationChatListAdapter extends BaseAdapter {

    private final Context context;
    private List<Conversation> datas;
    private final View.OnClickListener deleteListener;

    /** resource: not read, the row layout is item_conversation. */
    public ConversationChatListAdapter(Context context, int resource, List<Conversation> datas,
                                       View.OnClickListener deleteListener) {
        this.context = context;
        this.datas = datas;
        this.deleteListener = deleteListener;
    }

    public List<Conversation> getDatas() {
        return datas;
    }

    /** Shows list, which the adapter keeps (no copy). */
    public void refreshData(List<Conversation> list) {
        datas = list;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
        }
        final Conversation conversation = getItem(position);
        Glide.with(context).load(conversation.getAvatarHead()).placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar).transform(new GlideCircleTransform(context))
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(conversation.getNickName());
        String status = conversation.getUserStatus();
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(
                status == null ? "" : "Offline".equals(status) ? "[离线]" : "[在线]");
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(conversation.getLastMessageSummary());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(conversation.getLastMessageTime() == 0 ? ""
                : TimeUtil.getTimeStr(conversation.getLastMessageTime()));
        TextView unread = (TextView) convertView.findViewById(R.id.tv_unread);
        unread.setText(String.valueOf(conversation.getUnreadNum()));
        unread.setVisibility(conversation.getUnreadNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        View delete = convertView.findViewById(R.id.tv_delete);
        delete.setTag(position);
        delete.setOnClickListener(deleteListener);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.navToChat(context, conversation.getIdentify(), Const.isBlockGarage);
            }
        });
        return convertView;
    }
}
