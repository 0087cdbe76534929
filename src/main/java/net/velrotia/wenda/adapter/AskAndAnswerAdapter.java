/*
 * Binds a list of questions to ListView rows, inflating item_question_list_hot only for new rows
 * and caching the child views in a ViewHolder kept in the row's tag. For each question the row
 * shows a bounty badge only when the bounty coin count is non-zero, and a vehicle label only when
 * the vehicle name is non-empty. Depending on whether a last answer exists, it then shows either
 * the hot answer's time, author and text or the question's own time, asker and detail. The list is
 * held by reference, so edits to it show up after notifyDataSetChanged.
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

public class AskAndAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<QuestionListVO.Question> data;
    /**
     * Read once in the constructor and put in front of the title only for questions that carry a
     * bounty.
     */
    private String blankStr;

    public AskAndAnswerAdapter(Context context, List<QuestionListVO.Question> data) {
        this.data = data;
        this.context = context;
        blankStr=context.getString(R.string.question_new_list_blank);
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
        // The row id is just the position, so ids do not stay with a question if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holerView = null;

        // A null convertView means no recycled row is available. The layout is then inflated with
        // attachToRoot false, because the ListView attaches it itself, and the findViewById
        // lookups happen only here.
        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_list_hot, parent,
                    false);
            holerView.questionTitleText= (TextView) convertView.findViewById(R.id.questionTitleText);
            holerView.offerImg= (ImageView) convertView.findViewById(R.id.offerImg);
            holerView.offerText= (TextView) convertView.findViewById(R.id.offerText);
            holerView.vehicleText= (TextView) convertView.findViewById(R.id.vehicleText);
            holerView.answerTimeText= (TextView) convertView.findViewById(R.id.answerTimeText);
            holerView.questionUserName= (TextView) convertView.findViewById(R.id.questionUserName);
            holerView.answerContentText= (TextView) convertView.findViewById(R.id.answerContentText);
            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        // Any exception during binding is caught and printed, for example a question whose user is
        // null. The row is then still returned, but fields set before the failure show this
        // question and later fields keep what the recycled view last held.
        try {
            QuestionListVO.Question question=data.get(position);
            String title=question.getTitle();

            // Visibility is set in both branches because a recycled row may come from a question
            // in the other state. For example, a row that showed a bounty of 5 must hide the badge
            // when it is reused for a question with 0.
            if(question.getBountyCoin()==0){
                holerView.offerImg.setVisibility(View.GONE);
                holerView.offerText.setVisibility(View.GONE);
            }else{
                holerView.offerImg.setVisibility(View.VISIBLE);
                holerView.offerText.setVisibility(View.VISIBLE);
                holerView.offerText.setText(String.valueOf(question.getBountyCoin()));
                // For a bountied question titled "X", the shown title becomes blankStr followed by
                // "X".
                title=blankStr+title;
            }

            holerView.questionTitleText.setText(title);

            // The vehicle name is parsed with Html.fromHtml, so any markup in it is rendered
            // rather than shown literally.
            if(!TextUtils.isEmpty(question.getVehicleName())){
                holerView.vehicleText.setVisibility(View.VISIBLE);
                holerView.vehicleText.setText(Html.fromHtml(question.getVehicleName()));
            }else{
                holerView.vehicleText.setVisibility(View.GONE);
            }

            // The branch is chosen by whether getLastAnswer is non-null, but the time, name and
            // content in that branch are all read from getHotAnswer.
            if(question.getLastAnswer()!=null){
                holerView.answerTimeText.setText(question.getHotAnswer().getCreateDateMsg());
                holerView.questionUserName.setText("回答者："+question.getHotAnswer().getUserName());
                holerView.answerContentText.setText(question.getHotAnswer().getAnswerContent());
            }else{
                holerView.answerTimeText.setText(question.getCreateDateMsg());
                holerView.questionUserName.setText("提问者："+question.getUser().getUserName());
                holerView.answerContentText.setText(question.getDetail());
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the views found once per inflated row so that rebinding a recycled row needs no
     * lookups.
     */
    private static class ViewHolder {
        private TextView questionTitleText,offerText;
        private TextView answerTimeText,questionUserName,answerContentText,vehicleText;
        private ImageView offerImg;
    }
}
