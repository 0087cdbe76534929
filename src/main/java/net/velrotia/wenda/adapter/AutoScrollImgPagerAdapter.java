/*
 * Supplies banner pages to LoopPagerAdapter: the base holds the slide list and asks page() for a
 * view per slide. This class inflates the banner layout, starts loading the slide's picture
 * through the shared image loader and sets its title.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.QuestionBannerVO;

/**
 * Pages of the Q&A banner; with an infinite loop the pages repeat the slides without end.
 */
public class AutoScrollImgPagerAdapter extends LoopPagerAdapter<QuestionBannerVO.HotInfo> {

    private final Context context;

    public AutoScrollImgPagerAdapter(Context context, List<QuestionBannerVO.HotInfo> hotInfoList) {
        super(hotInfoList);
        this.context = context;
    }

    @Override
    protected View page(ViewGroup container, QuestionBannerVO.HotInfo hotInfo) {
        // attachToRoot false leaves adding the view to the container to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_banner, container, false);
        // Loads asynchronously with the shared display options from ImageLoadUtil.options.
        ImageLoader.getInstance().displayImage(hotInfo.getImageUrl(), (ImageView) view.findViewById(R.id.bannerImg), ImageLoadUtil.options);
        ((TextView) view.findViewById(R.id.bannerTitleText)).setText(hotInfo.getTitle());
        return view;
    }
}
