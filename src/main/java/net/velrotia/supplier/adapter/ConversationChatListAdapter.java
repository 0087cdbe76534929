/*
 * Shows chat conversations through the CommonAdapter base, filling each recycled row in convert.
 * The list given to the constructor or to refreshData is the same list that deleteItem removes
 * from, so a caller holding getDatas sees the same changes. Delete taps go to the outer listener,
 * which reads the row position from the button's tag. A tap on the rest of the row opens the chat
 * with the peer's identify and the shared Const.isBlockGarage flag.
 */
package net.velrotia.supplier.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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
public class ConversationChatListAdapter extends CommonAdapter<Conversation> {

    /**
     * One listener serves every row; it tells rows apart only by the position tag that convert
     * sets.
     */
    private final View.OnClickListener deleteListener;

    /** resource: not read, the row layout is item_conversation. */
    public ConversationChatListAdapter(Context context, int resource, List<Conversation> datas,
                                       View.OnClickListener deleteListener) {
        super(context, datas, R.layout.item_conversation);
        this.deleteListener = deleteListener;
    }

    public List<Conversation> getDatas() {
        return mDatas;
    }

    /** Shows list, which the adapter keeps (no copy). */
    public void refreshData(List<Conversation> list) {
        loadDataList(list);
    }

    public void deleteItem(int position) {
        // The position is a list index, as read from the delete button's tag; an index out of
        // range throws from the list.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final Conversation conversation) {
        // The avatar is cropped to a circle, and the default avatar shows while it loads and when
        // loading fails.
        Glide.with(mContext).load(conversation.getAvatarHead()).placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar).transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_avatar));
        // A null status leaves the label empty; exactly "Offline" gives the offline label, and any
        // other value gives the online one.
        String status = conversation.getUserStatus();
        // A zero last-message time shows no time. The unread count is written even when it is
        // zero, but its view is then set GONE.
        holder.setText(R.id.tv_name, conversation.getNickName())
                .setText(R.id.tv_status, status == null ? "" : "Offline".equals(status) ? "[离线]" : "[在线]")
                .setText(R.id.tv_message, conversation.getLastMessageSummary())
                .setText(R.id.tv_time, conversation.getLastMessageTime() == 0 ? ""
                        : TimeUtil.getTimeStr(conversation.getLastMessageTime()))
                .setText(R.id.tv_unread, String.valueOf(conversation.getUnreadNum()))
                .setVisible(R.id.tv_unread, conversation.getUnreadNum() > 0);
        // The tag is set again on every bind; otherwise a recycled row's button would keep the
        // position of the item it showed before.
        holder.getView(R.id.tv_delete).setTag(holder.getPosition());
        holder.getView(R.id.tv_delete).setOnClickListener(deleteListener);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.navToChat(mContext, conversation.getIdentify(), Const.isBlockGarage);
            }
        });
    }
}
