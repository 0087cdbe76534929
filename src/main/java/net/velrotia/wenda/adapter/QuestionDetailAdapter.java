/*
 * Binds one answer per list row, showing the author, vote counts, comment count, date and an
 * answer body that is parsed from JSON into a stack of product, text and image blocks. getView
 * reuses rows through the ViewHolder stored in the row's tag, so every bind first clears the body
 * container and resets the vote and adoption state. Vote taps go to the shared
 * QuestionLikeOnclick, which reads back the row position stored in each vote image's tag. Product
 * and image taps open screens looked up by name through reflection, and editSelectedId chooses
 * which answer shows the adopted mark.
 */
package net.velrotia.wenda.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;
import java.util.List;

import net.velrotia.wenda.AppContext;
import net.velrotia.wenda.OtherIndexActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadHeaderUtil;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.QuestionContentVO;
import net.velrotia.wenda.vo.QuestionDetailVO;
import net.velrotia.wenda.widget.QueestionHtmlImageGetter;

public class QuestionDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * One shared ImageLoader singleton fetches every avatar, product thumbnail and body image.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private List<QuestionDetailVO.Answer> data;
    private LayoutInflater layoutInflater;
    /**
     * A single Gson instance is reused to parse each answer's content on every bind.
     */
    private Gson gson;
    /**
     * One listener instance serves the up and down images of every row, and it tells rows apart by
     * the position tag set in getView.
     */
    private QuestionLikeOnclick questionLikeOnclick;
    /**
     * Holds the id of the answer that shows the adopted mark. Null means no row shows it.
     */
    private Integer selectedId;

    /**
     * The list is kept by reference, so any change to it shows only after the list redraws its
     * rows.
     */
    public QuestionDetailAdapter(Context context, List<QuestionDetailVO.Answer> data, QuestionLikeOnclick questionLikeOnclick) {
        this.data = data;
        this.context = context;
        this.questionLikeOnclick = questionLikeOnclick;
        gson = new Gson();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public QuestionDetailVO.Answer getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holerView;
        // A new row is inflated and its child views are looked up only once. A recycled row hands
        // back the same ViewHolder from its tag.
        if (convertView == null) {
            holerView = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_question_detail, parent, false);
            holerView.masterImg = (CircleImageView) convertView.findViewById(R.id.masterImg);
            holerView.masterNameText = (TextView) convertView.findViewById(R.id.masterNameText);
            holerView.masterLevelText = (TextView) convertView.findViewById(R.id.masterLevelText);
            holerView.questionUpSizeText = (TextView) convertView.findViewById(R.id.questionUpSizeText);
            holerView.questionDownSizeText = (TextView) convertView.findViewById(R.id.questionDownSizeText);
            holerView.questionLastAnswerDateText = (TextView) convertView.findViewById(R.id.questionLastAnswerDateText);
            holerView.contextLayout = (LinearLayout) convertView.findViewById(R.id.contextLayout);
            holerView.questionUpImg = (ImageView) convertView.findViewById(R.id.questionUpImg);
            holerView.questionDownImg = (ImageView) convertView.findViewById(R.id.questionDownImg);
            holerView.questionAnswerContentText = (TextView) convertView.findViewById(R.id.questionAnswerContentText);
            holerView.adoptImg = (ImageView) convertView.findViewById(R.id.adoptImg);
            holerView.userLayout = (LinearLayout) convertView.findViewById(R.id.userLayout);

            convertView.setTag(holerView);
        } else {
            holerView = (ViewHolder) convertView.getTag();
        }
        final QuestionDetailVO.Answer answer = data.get(position);
        // Avatar images use the header image options, while the body images use
        // ImageLoadUtil.options.
        imageLoader.displayImage(answer.getUser().getImage(), holerView.masterImg, ImageLoadHeaderUtil.options, null);
        // The comment count is shown with a fixed Chinese suffix meaning "comments".
        holerView.questionAnswerContentText.setText(answer.getCommentCount() + "条评论");
        holerView.masterNameText.setText(answer.getUser().getUserName());
        holerView.masterLevelText.setText(answer.getUser().getGroupName());
        holerView.questionUpSizeText.setText(String.valueOf(answer.getAgreeCount()));
        holerView.questionDownSizeText.setText(String.valueOf(answer.getAgainstCount()));
        holerView.questionLastAnswerDateText.setText(answer.getCreateDateMsg());
        // The answer body is a JSON list of product, text and image blocks
        List<QuestionContentVO> questionContentVOs = gson.fromJson(answer.getAnswerContent(), new TypeToken<List<QuestionContentVO>>() {
        }.getType());
        // Recycled rows still hold the blocks of the answer they showed before, so these must be
        // removed or the old blocks would stack under the new ones.
        holerView.contextLayout.removeAllViews();
        // When the content is null or empty, Gson returns null and the body stays empty. Malformed
        // JSON makes fromJson throw, and that exception is not caught here.
        if (questionContentVOs != null && questionContentVOs.size() != 0) {
            for (int i = 0; i < questionContentVOs.size(); i++) {
                final QuestionContentVO questionContentVO = questionContentVOs.get(i);
                // Blocks are added in list order. A block whose type is not product, text or img
                // is skipped.
                if ("product".equals(questionContentVO.getType())) {
                    View view = layoutInflater.inflate(R.layout.layout_question_product, null);
                    ImageView questionProductImg = (ImageView) view.findViewById(R.id.questionProductImg);
                    TextView questionProductNameText = (TextView) view.findViewById(R.id.questionProductNameText);
                    imageLoader.displayImage(questionContentVO.getThumbnailImageUrl(), questionProductImg, ImageLoadUtil.options);
                    questionProductNameText.setText(questionContentVO.getName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Product detail screen is resolved by name at runtime
                                Class managerClass = Class.forName("net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity");
                                Intent intent = new Intent(context, managerClass);
                                // The product id is passed as an Integer extra. Any exception
                                // thrown while the class is looked up or the intent is built or
                                // started is caught and printed, so the tap then does nothing.
                                intent.putExtra("productId", Integer.valueOf(questionContentVO.getId()));
                                intent.putExtra("isShowInsertGoods", false);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    holerView.contextLayout.addView(view);
                } else if ("text".equals(questionContentVO.getType())) {
                    View view = layoutInflater.inflate(R.layout.layout_question_detail_text, null);
                    TextView textView = (TextView) view.findViewById(R.id.questionAnswerText);
                    // The text block's content is parsed as HTML. Inline images are loaded through
                    // QueestionHtmlImageGetter into this same TextView.
                    textView.setText(Html.fromHtml(questionContentVO.getContent(), new QueestionHtmlImageGetter(context, textView), null));
                    holerView.contextLayout.addView(view);
                } else if ("img".equals(questionContentVO.getType())) {
                    View view = layoutInflater.inflate(R.layout.layout_question_detail_img, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.questionImg);
                    imageLoader.displayImage(questionContentVO.getUrl(), imageView, ImageLoadUtil.options);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Big image viewer is resolved by name at runtime
                                Class clazz = Class.forName("net.velrotia.supplier.application.UI");
                                // The static method is looked up with the signature (Activity,
                                // String, View) and called with a null receiver. It gets the
                                // current activity, the image URL and the tapped view, which can
                                // serve as the starting point of the animation.
                                Method method = clazz.getMethod("showBigImageWithAnim", Activity.class, String.class, View.class);
                                method.invoke(null, AppContext.getInstance().getCurrentActivity(), questionContentVO.getUrl(), v);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    holerView.contextLayout.addView(view);
                }
            }
        }
        // The vote image that is marked selected gets no listener, so the user cannot cast the
        // same vote twice. For example, voteValue 1 selects up and leaves only down tappable, and
        // voteValue 0 leaves both tappable.
        int voteValue = answer.getVoteValue();
        if (voteValue == 0) {
            holerView.questionUpImg.setSelected(false);
            holerView.questionDownImg.setSelected(false);
            holerView.questionUpImg.setOnClickListener(questionLikeOnclick);
            holerView.questionDownImg.setOnClickListener(questionLikeOnclick);
        } else if (voteValue == 1) {
            holerView.questionUpImg.setSelected(true);
            holerView.questionDownImg.setSelected(false);
            holerView.questionUpImg.setOnClickListener(null);
            holerView.questionDownImg.setOnClickListener(questionLikeOnclick);
        } else if (voteValue == -1) {
            holerView.questionUpImg.setSelected(false);
            holerView.questionDownImg.setSelected(true);
            holerView.questionUpImg.setOnClickListener(questionLikeOnclick);
            holerView.questionDownImg.setOnClickListener(null);

        }
        // QuestionLikeOnclick reads this tag back as the row position. Tapping up on row 3 calls
        // likeClick(image, 3, 1).
        holerView.questionUpImg.setTag(position);
        holerView.questionDownImg.setTag(position);
        // The answer id is unboxed with intValue, so the mark appears only on the row whose id
        // equals selectedId.
        if (selectedId != null && selectedId.intValue() == answer.getId().intValue()) {
            holerView.adoptImg.setVisibility(View.VISIBLE);
        } else {
            holerView.adoptImg.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so that it captures this row's answer. The user id
        // is passed as a String extra.
        holerView.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherIndexActivity.class);
                intent.putExtra("userId", String.valueOf(answer.getUser().getUserId()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Only stores the id. Rows that are already on screen change only after the list rebinds them,
     * for example after notifyDataSetChanged.
     */
    public void editSelectedId(Integer id) {
        this.selectedId = id;
    }

    private static class ViewHolder {
        private CircleImageView masterImg;
        private TextView masterNameText;
        private TextView masterLevelText;
        private TextView questionUpSizeText;
        private TextView questionDownSizeText;
        private TextView questionLastAnswerDateText;
        private TextView questionAnswerContentText;
        private LinearLayout contextLayout;
        private ImageView questionUpImg;
        private ImageView questionDownImg;
        private ImageView adoptImg;
        private LinearLayout userLayout;
    }

    /**
     * Turns the tapped view's id into a vote status: up gives 1, down gives -1 and any other id
     * gives 0. It then passes the status and the tag position to likeClick.
     */
    public static abstract class QuestionLikeOnclick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int status = 0;
            if (v.getId() == R.id.questionUpImg) {
                status = 1;
            } else if (v.getId() == R.id.questionDownImg) {
                status = -1;
            }

            // The cast needs a view whose tag holds an Integer position, as getView sets on both
            // vote images.
            likeClick((ImageView) v, (Integer) v.getTag(), status);
        }

        public abstract void likeClick(ImageView ims, int position, int status);
    }
}
