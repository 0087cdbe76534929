/*
 * Lists the users who can be invited to answer, each with an avatar, a name and group line, and an
 * HTML summary of their topics. The isInitedAnswer flag decides whether the row shows an invite
 * button or an "already invited" text. Rows are reused through a ViewHolder kept in the row tag,
 * and one InviteOnClickListener receives the taps and reads the user id from the button's tag.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadHeaderUtil;
import net.velrotia.wenda.vo.QuestionInviteVO;

public class QuestionInviteListAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionInviteVO.InviteUser> data;
    private InviteOnClickListener inviteOnClickListener;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public QuestionInviteListAdapter(Context context, List<QuestionInviteVO.InviteUser> data, InviteOnClickListener inviteOnClickListener) {
        this.data = data;
        this.context = context;
        this.inviteOnClickListener = inviteOnClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public QuestionInviteVO.InviteUser getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holerView;
        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_invitel, parent, false);
            holerView.myHeadImg = (CircleImageView) convertView.findViewById(R.id.myHeadImg);
            holerView.deleteInviteBtn = (Button) convertView.findViewById(R.id.deleteInviteBtn);
            holerView.addInviteBtn = (Button) convertView.findViewById(R.id.addInviteBtn);
            holerView.topicTitleText = (TextView) convertView.findViewById(R.id.topicTitleText);
            holerView.topicDescribeText = (TextView) convertView.findViewById(R.id.topicDescribeText);
            holerView.hasInviteText = (TextView) convertView.findViewById(R.id.hasInviteText);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }

        QuestionInviteVO.InviteUser inviteUser = data.get(position);
        // A flag of 0 shows the invite button and tags it with this user's id. A flag of 1 shows
        // the already invited text. For any other value, the row keeps the visibility left by the
        // recycled row.
        if (inviteUser.getIsInitedAnswer().intValue() == 0) {
            holerView.addInviteBtn.setVisibility(View.VISIBLE);
            holerView.hasInviteText.setVisibility(View.GONE);
            holerView.addInviteBtn.setTag(inviteUser.getUserId());
            // Each add button gets the same listener, and the user id in the tag tells the users
            // apart.
            holerView.addInviteBtn.setOnClickListener(inviteOnClickListener);
        } else if (inviteUser.getIsInitedAnswer().intValue() == 1) {
            holerView.addInviteBtn.setVisibility(View.GONE);
            holerView.hasInviteText.setVisibility(View.VISIBLE);
        }
        // The name and the group name are joined with two spaces.
        holerView.topicTitleText.setText(inviteUser.getUserName() + "  " + inviteUser.getGroupName());
        // The summary of the topics the user is good at is parsed as HTML.
        holerView.topicDescribeText.setText(Html.fromHtml(inviteUser.getGoodAtTopicsMsg()));
        imageLoader.displayImage(inviteUser.getImage(), holerView.myHeadImg, ImageLoadHeaderUtil.options, null);
        return convertView;
    }

    private static class ViewHolder {
        private Button addInviteBtn;
        private CircleImageView myHeadImg;
        private TextView topicTitleText;
        private TextView topicDescribeText;
        private Button deleteInviteBtn;
        private TextView hasInviteText;
    }

    /**
     * Sends the tap to delClick or addClick according to the tapped view's id. A view with any
     * other id does nothing.
     */
    public static abstract class InviteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.deleteInviteBtn) {
                // Both branches cast the tag to String, so the view's tag must hold the user id as
                // a String.
                delClick((String) v.getTag());
            } else if (v.getId() == R.id.addInviteBtn) {
                addClick((String) v.getTag());
            }
        }

        public abstract void delClick(String userId);

        public abstract void addClick(String userId);
    }
}
