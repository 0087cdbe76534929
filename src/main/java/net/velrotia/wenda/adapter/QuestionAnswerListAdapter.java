/*
 * Binds the comments on an answer to list rows, each with the commenter's round avatar, name, date
 * and text. A "reply to" part naming a target user appears only when the comment has one. Tapping
 * the avatar, the commenter's name or the reply target opens OtherIndexActivity with that user's
 * id as a String extra named "userId". Click listeners are set again on every bind, so a recycled
 * row always opens the user of the comment it currently shows.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.velrotia.wenda.OtherIndexActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadHeaderUtil;
import net.velrotia.wenda.vo.QuestionAnswersVO;

public class QuestionAnswerListAdapter extends BaseAdapter {
    private Context context;
    private List<QuestionAnswersVO.AnswerComment> data;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Created once in the constructor and reused for every row inflation.
     */
    private LayoutInflater layoutInflater;

    public QuestionAnswerListAdapter(Context context, List<QuestionAnswersVO.AnswerComment> data) {
        this.data = data;
        this.context = context;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public QuestionAnswersVO.AnswerComment getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holerView = null;

        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_question_answer_list, parent,
                    false);
            holerView.masterImg= (CircleImageView) convertView.findViewById(R.id.masterImg);

            holerView.replyFromText= (TextView) convertView.findViewById(R.id.replyFromText);
            holerView.replyText= (TextView) convertView.findViewById(R.id.replyText);
            holerView.replyToText= (TextView) convertView.findViewById(R.id.replyToText);
            holerView.replyDateText= (TextView) convertView.findViewById(R.id.replyDateText);
            holerView.replyContentText= (TextView) convertView.findViewById(R.id.replyContentText);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous click listeners below can capture it; each listener
        // keeps the comment from the bind that created it.
        final QuestionAnswersVO.AnswerComment answerComment=data.get(position);

        // A non-null toUser marks the comment as a reply. Otherwise both the label and the target
        // name are hidden, which matters for recycled rows that showed a reply before.
        if(answerComment.getToUser()!=null){
            holerView.replyText.setVisibility(View.VISIBLE);
            holerView.replyToText.setVisibility(View.VISIBLE);
            holerView.replyToText.setText(answerComment.getToUser().getUserName());
            // When replyToText is later hidden for a non-reply comment, it keeps this listener,
            // but a GONE view receives no taps.
            holerView.replyToText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,OtherIndexActivity.class);
                    // The numeric id is turned into a String, so the receiving activity must read
                    // "userId" as a String extra.
                    intent.putExtra("userId",String.valueOf(answerComment.getToUser().getUserId()));
                    // If context is not an Activity, starting an activity without
                    // FLAG_ACTIVITY_NEW_TASK can throw on Android, so the adapter needs an
                    // Activity context.
                    context.startActivity(intent);
                }
            });
        }else{
            holerView.replyText.setVisibility(View.GONE);
            holerView.replyToText.setVisibility(View.GONE);
        }

        // getUser is used here and in the listeners without a null check, so every comment needs
        // an author.
        holerView.replyFromText.setText(answerComment.getUser().getUserName());
        holerView.replyDateText.setText(answerComment.getModifyDateMsg());
        holerView.replyContentText.setText(answerComment.getContent());


        // The avatar uses ImageLoadHeaderUtil.options, a different option set from the one used
        // for topic pictures.
        imageLoader.displayImage(answerComment.getUser().getImage(), holerView.masterImg, ImageLoadHeaderUtil.options, null);

        // The avatar and the commenter's name lead to the same place: the profile of the comment's
        // author.
        holerView.masterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,OtherIndexActivity.class);
                intent.putExtra("userId",String.valueOf(answerComment.getUser().getUserId()));
                context.startActivity(intent);
            }
        });
        holerView.replyFromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,OtherIndexActivity.class);
                intent.putExtra("userId",String.valueOf(answerComment.getUser().getUserId()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        private CircleImageView masterImg;
        private TextView replyFromText,replyText,replyToText,replyDateText,replyContentText;
    }
}
