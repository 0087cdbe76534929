/*
 * Lists followed vehicles, showing each vehicle's name next to either its logo or a text badge.
 * The badge holds a short name on a coloured background and is used when no logo URL is present.
 * The choice is made per row from whether getLogo is empty, and both views' visibility is set
 * every time so a recycled row never keeps the other mode's view. Child views are cached in a
 * ViewHolder held as the row's tag.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.vo.MineVehicleFollowVO;

public class MineVehicleFollowAdapter extends BaseAdapter {
    private Context context;
    private List<MineVehicleFollowVO.MineVehicleData> data;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public MineVehicleFollowAdapter(Context context, List<MineVehicleFollowVO.MineVehicleData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MineVehicleFollowVO.MineVehicleData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holerView=null;
        if(convertView==null){
            holerView=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_mine_vehicle_follow,parent,false);
            holerView.topicImg= (ImageView) convertView.findViewById(R.id.topicImg);
            holerView.topicTitleText= (TextView) convertView.findViewById(R.id.topicTitleText);
            holerView.vehicleNameText= (TextView) convertView.findViewById(R.id.vehicleNameText);
            convertView.setTag(holerView);
        }else{
            holerView= (ViewHolder) convertView.getTag();
        }
        MineVehicleFollowVO.MineVehicleData mineVehicleData=data.get(position);
        holerView.topicTitleText.setText(mineVehicleData.getVehicleName());

        // TextUtils.isEmpty treats both null and "" as empty, so a vehicle with a null logo also
        // gets the text badge.
        if(!TextUtils.isEmpty(mineVehicleData.getLogo())){
            holerView.topicImg.setVisibility(View.VISIBLE);
            holerView.vehicleNameText.setVisibility(View.GONE);
            // The logo loads asynchronously, so the image view can briefly show what Universal
            // Image Loader's options specify until the download ends.
            imageLoader.displayImage(mineVehicleData.getLogo(), holerView.topicImg, ImageLoadUtil.options, null);
        }else{
            holerView.topicImg.setVisibility(View.GONE);
            holerView.vehicleNameText.setVisibility(View.VISIBLE);
            holerView.vehicleNameText.setText(mineVehicleData.getShowName());
            // getColor must return a colour resource id, not an ARGB value, because it is resolved
            // through getResources().getColor. An id that matches no resource throws
            // Resources.NotFoundException.
            holerView.vehicleNameText.setBackgroundColor(context.getResources().getColor(mineVehicleData.getColor()));
        }

        return convertView;
    }

    private static class ViewHolder {
        private ImageView topicImg;
        private TextView topicTitleText,vehicleNameText;
    }
}
