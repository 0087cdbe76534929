/*
 * Shows hot questions, one per row, with the title, an optional bounty, an optional vehicle name
 * and the details of the question's hot answer. Rows are reused through a ViewHolder kept in the
 * row tag. The whole bind runs inside a try block, so an exception thrown while reading a question
 * stops the bind and is only printed.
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

public class QuestionHotAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionListVO.Question> data;
    /**
     * Holds the question_new_list_blank string, which is read once in the constructor and put in
     * front of the title of each question that has a bounty.
     */
    private String blankStr;

    public QuestionHotAdapter(Context context, List<QuestionListVO.Question> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_list_hot, parent, false);
            holerView.questionTitleText = (TextView) convertView.findViewById(R.id.questionTitleText);
            holerView.offerImg = (ImageView) convertView.findViewById(R.id.offerImg);
            holerView.offerText = (TextView) convertView.findViewById(R.id.offerText);
            holerView.vehicleText = (TextView) convertView.findViewById(R.id.vehicleText);
            holerView.answerTimeText = (TextView) convertView.findViewById(R.id.answerTimeText);
            holerView.questionUserName = (TextView) convertView.findViewById(R.id.questionUserName);
            holerView.answerContentText = (TextView) convertView.findViewById(R.id.answerContentText);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }


        try {
            QuestionListVO.Question question = data.get(position);
            String title = question.getTitle();
            // A bounty of 0 hides the coin image and the amount with GONE, which frees their
            // space. Any other amount shows it and prefixes the title. For example, a bounty of 20
            // shows "20" and a title that begins with blankStr.
            if (question.getBountyCoin() == 0) {
                holerView.offerImg.setVisibility(View.GONE);
                holerView.offerText.setVisibility(View.GONE);
            } else {
                holerView.offerImg.setVisibility(View.VISIBLE);
                holerView.offerText.setVisibility(View.VISIBLE);
                holerView.offerText.setText(String.valueOf(question.getBountyCoin()));
                title = blankStr + title;
            }
            holerView.questionTitleText.setText(title);
            if (!TextUtils.isEmpty(question.getVehicleName())) {
                holerView.vehicleText.setVisibility(View.VISIBLE);
                // The vehicle name is parsed as HTML. A null or empty name hides the view with
                // GONE.
                holerView.vehicleText.setText(Html.fromHtml(question.getVehicleName()));
            } else {
                holerView.vehicleText.setVisibility(View.GONE);
            }
            // These three lines read getHotAnswer without a null check. A missing hot answer
            // throws here, the catch below handles it, and the row keeps the time, name and
            // content left over from the recycled row.
            holerView.answerTimeText.setText(question.getHotAnswer().getCreateDateMsg());
            holerView.questionUserName.setText(question.getHotAnswer().getUserName());
            holerView.answerContentText.setText(question.getHotAnswer().getAnswerContent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView questionTitleText;
        private ImageView offerImg;
        private TextView offerText;
        private TextView vehicleText;
        private TextView answerTimeText;
        private TextView questionUserName;
        private TextView answerContentText;
    }
}
