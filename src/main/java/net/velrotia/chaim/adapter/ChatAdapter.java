/*
 * Binds each Message of a chat into a recycled item_message row. The ViewHolder caches the row's
 * views, the Message draws its own bubble and status into them, and the adapter adds the sender's
 * avatar. Avatar URLs come from the preference cache MyChatActivity writes and are read again for
 * every row. Refreshing the list after a profile is stored therefore shows the new picture.
 */
package net.velrotia.chaim.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.velrotia.chaim.R;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.util.GlideCircleTransform;
import net.velrotia.chaim.util.PreferenceUtils;

/**
 * The rows of a chat: the peer's messages on the left, the user's on the right, each with the
 * avatar cached for its sender ("nickname,avatar" under the IM name in the chaim preferences).
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * Layout inflated for every new row.
     */
    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.leftPanel = convertView.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = convertView.findViewById(R.id.rightPanel);
            viewHolder.leftMessage = (RelativeLayout) convertView.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) convertView.findViewById(R.id.rightMessage);
            viewHolder.leftAvatar = (ImageView) convertView.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = (ImageView) convertView.findViewById(R.id.rightAvatar);
            viewHolder.sending = (ProgressBar) convertView.findViewById(R.id.sending);
            viewHolder.error = (ImageView) convertView.findViewById(R.id.sendError);
            viewHolder.systemMessage = (TextView) convertView.findViewById(R.id.systemMessage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Message message = getItem(position);
        // The message clears and refills the bubble itself, because a recycled row still holds the
        // previous message's views.
        message.showMessage(viewHolder, getContext());
        // The user's own messages take the right avatar and the peer's the left, the same side
        // getBubbleView shows.
        showAvatar(message.getMessage().isSelf() ? viewHolder.rightAvatar : viewHolder.leftAvatar,
                message.getMessage().getSender());
        return convertView;
    }

    /**
     * The URL is the text after the first comma of the cached value: "Nick,pic.png" gives
     * "pic.png". No cache, no comma, or the stored text "null" gives the default picture.
     */
    private void showAvatar(ImageView view, String identify) {
        String cached = (String) PreferenceUtils.getParam(getContext(), identify, "");
        String url = cached.contains(",") ? cached.substring(cached.indexOf(',') + 1) : "";
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            view.setImageResource(R.drawable.img_default_avatar);
        } else {
            // The default picture also stays shown while Glide loads, and the loaded picture is
            // cut to a circle.
            Glide.with(getContext()).load(url).placeholder(R.drawable.img_default_avatar)
                    .transform(new GlideCircleTransform(getContext())).into(view);
        }
    }

    /**
     * Row views shared with the Message subclasses, which set their visibility and content.
     */
    public static class ViewHolder {
        public View leftPanel;
        public View rightPanel;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
        public ProgressBar sending;
        public ImageView error;
        public TextView systemMessage;
    }
}
