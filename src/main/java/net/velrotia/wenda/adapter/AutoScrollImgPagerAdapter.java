package net.velrotia.wenda.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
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
public class AutoScrollImgPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<QuestionBannerVO.HotInfo> hotInfoList;
    private boolean isInfiniteLoop;

    public AutoScrollImgPagerAdapter(Context context, List<QuestionBannerVO.HotInfo> hotInfoList) {
        this.context = context;
        this.hotInfoList = hotInfoList;
    }

    public void setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
    }

    /** The slide a page shows. */
    public int getPosition(int position) {
        return isInfiniteLoop ? position % hotInfoList.size() : position;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : hotInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionBannerVO.HotInfo hotInfo = hotInfoList.get(getPosition(position));
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_banner, container, false);
        ImageLoader.getInstance().displayImage(hotInfo.getImageUrl(), (ImageView) view.findViewById(R.id.bannerImg), ImageLoadUtil.options);
        ((TextView) view.findViewById(R.id.bannerTitleText)).setText(hotInfo.getTitle());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
