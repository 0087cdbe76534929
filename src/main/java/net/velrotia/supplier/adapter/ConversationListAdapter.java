/*
 * Shows business notice conversations with its own holder pattern instead of CommonAdapter. The
 * first bind of a row inflates item_conversation, finds its views once and keeps them in the tag,
 * and later binds reuse them. Each conversation's name is looked up in
 * BusinessTypeUtil.businessTypeMap: a known type supplies the icon and the title, and an unknown
 * one falls back to the default avatar and the nick name. The status and delete views are hidden.
 */
package net.velrotia.supplier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.chaim.model.Conversation;
import net.velrotia.chaim.util.TimeUtil;
import net.velrotia.supplier.R;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.util.BusinessTypeUtil;

/**
 * The rows of the notice list: the business sender's icon and title, the last notice, its time and
 * the unread count (unreadLabel).
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private List<Conversation> datas;

    /** resource: not read, the row layout is item_conversation. */
    public ConversationListAdapter(Context context, int resource, List<Conversation> datas) {
        this.context = context;
        this.datas = datas;
    }

    /** Shows list, which the adapter keeps (no copy). */
    public void refreshData(List<Conversation> list) {
        datas = list;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.message = (TextView) convertView.findViewById(R.id.tv_message);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.unreadLabel = (TextView) convertView.findViewById(R.id.tv_unread);
            // These views are hidden only when the row is inflated, and they stay hidden for every
            // later bind of that row.
            convertView.findViewById(R.id.tv_status).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            // The else branch reads this tag back; without it, a recycled row would have no
            // holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conversation = getItem(position);
        // The lookup is keyed by the conversation's name, not its nick name. For example, a name
        // that is missing from the map shows the nick name and the default avatar.
        BusinessType type = BusinessTypeUtil.businessTypeMap.get(conversation.getName());
        holder.avatar.setImageResource(type == null ? R.drawable.img_default_avatar : type.getImageRes());
        holder.name.setText(type == null ? conversation.getNickName() : type.getTitle());
        holder.message.setText(conversation.getLastMessageSummary());
        // A zero time means there is no last message, so the time is left empty.
        holder.time.setText(conversation.getLastMessageTime() == 0 ? ""
                : TimeUtil.getTimeStr(conversation.getLastMessageTime()));
        long unread = conversation.getUnreadNum();
        holder.unreadLabel.setText(String.valueOf(unread));
        // INVISIBLE rather than GONE, so the badge keeps its space whether the row is read or
        // unread.
        holder.unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * It is static, so holders carry no reference to an adapter; only unreadLabel is reachable
     * from outside the package.
     */
    public static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        TextView time;
        public TextView unreadLabel;
    }
}
