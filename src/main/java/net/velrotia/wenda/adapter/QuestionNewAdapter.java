/*
 * Shows the newest questions, one per row, with the title, an optional bounty, an optional vehicle
 * name, the vote and answer counts, and a line with a time and a name. That line describes the
 * last answer when there is one, and otherwise describes the asker. Rows are reused through a
 * ViewHolder kept in the row tag.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.vo.QuestionListVO;

public class QuestionNewAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionListVO.Question> data;
    /**
     * Holds the question_new_list_blank string, which is read once and put in front of titles that
     * carry a bounty.
     */
    private String blankStr;

    public QuestionNewAdapter(Context context, List<QuestionListVO.Question> data) {
        this.data = data;
        this.context = context;
        blankStr = context.getString(R.string.question_new_list_blank);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_list_new, parent, false);
            holerView.questionTitleText = (TextView) convertView.findViewById(R.id.questionTitleText);
            holerView.offerImg = (ImageView) convertView.findViewById(R.id.offerImg);
            holerView.offerText = (TextView) convertView.findViewById(R.id.offerText);
            holerView.vehicleText = (TextView) convertView.findViewById(R.id.vehicleText);
            holerView.questionVote = (TextView) convertView.findViewById(R.id.questionVote);
            holerView.questionAnswer = (TextView) convertView.findViewById(R.id.questionAnswer);
            holerView.answerTimeText = (TextView) convertView.findViewById(R.id.answerTimeText);
            holerView.questionUserName = (TextView) convertView.findViewById(R.id.questionUserName);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }

        QuestionListVO.Question question = data.get(position);
        String title = question.getTitle();
        // A bounty of 0 hides the coin image and the amount with INVISIBLE, which keeps their
        // space in the layout. A non-zero bounty shows the amount and prefixes the title with
        // blankStr.
        if (question.getBountyCoin() == 0) {
            holerView.offerImg.setVisibility(View.INVISIBLE);
            holerView.offerText.setVisibility(View.INVISIBLE);
        } else {
            holerView.offerImg.setVisibility(View.VISIBLE);
            holerView.offerText.setVisibility(View.VISIBLE);
            holerView.offerText.setText(String.valueOf(question.getBountyCoin()));
            title = blankStr + title;
        }
        holerView.questionTitleText.setText(title);
        // A null or empty vehicle name hides the vehicle view with INVISIBLE. A non-empty name is
        // parsed as HTML.
        if (!TextUtils.isEmpty(question.getVehicleName())) {
            holerView.vehicleText.setVisibility(View.VISIBLE);
            holerView.vehicleText.setText(Html.fromHtml(question.getVehicleName()));
        } else {
            holerView.vehicleText.setVisibility(View.INVISIBLE);
        }
        holerView.questionVote.setText(String.valueOf(question.getAgreeAgainstCount()));
        holerView.questionAnswer.setText(String.valueOf(question.getAnswerCount()));
        // When a last answer exists, its time gets the suffix "回答" (answered) and its author's
        // name is shown.
        if (question.getLastAnswer() != null) {
            holerView.answerTimeText.setText(question.getLastAnswer().getCreateDateMsg() + "回答");
            holerView.questionUserName.setText(question.getLastAnswer().getUserName());
        } else {
            // Without a last answer, the line uses the question's own date with the suffix "提问"
            // (asked). An anonymous flag of 0 shows the asker's name, and a flag of 1 shows "匿名用户"
            // (anonymous user). For any other value, both texts keep the content left by the
            // recycled row.
            if (question.getAnonymous() == 0) {
                holerView.answerTimeText.setText(question.getCreateDateMsg() + "提问");
                holerView.questionUserName.setText(question.getUser().getUserName());
            } else if (question.getAnonymous() == 1) {
                holerView.answerTimeText.setText(question.getCreateDateMsg() + "提问");
                holerView.questionUserName.setText("匿名用户");
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView questionTitleText;
        private ImageView offerImg;
        private TextView offerText;
        private TextView vehicleText;
        private TextView questionVote;
        private TextView questionAnswer;
        private TextView answerTimeText;
        private TextView questionUserName;
    }
}
