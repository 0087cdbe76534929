/*
 * Shows a list of hot search entries under a single header row in a RecyclerView. Adapter position
 * 0 is always the header, so every item position is one greater than its index in the data list.
 * Tapping an entry's text saves its name to HistoryDataCache and then passes the entry, a shared
 * Gson instance and the adapter's sourceType to BannerSearchSkipUtil.bannerSkip.
 */
package net.velrotia.supplier.ui.merchandise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.bean.BannerNVO;
import net.velrotia.supplier.util.BannerSearchSkipUtil;

public class SearchHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One Gson instance is shared by every adapter and every click, so each tap does not build a
     * new one.
     */
    private static final Gson gson = new Gson();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Item rows read from this list at position minus one, so the header does not need an entry in
     * it.
     */
    private List<BannerNVO> data;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Passed unchanged to BannerSearchSkipUtil.bannerSkip on every item click.
     */
    private String sourceType;

    public SearchHotAdapter(Context context,List<BannerNVO> data,String sourceType){
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // The viewType values come from getItemViewType, so only TYPE_HEADER and TYPE_ITEM reach
        // this method.
        if (viewType == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_search_hot, viewGroup, false);
            holder =new VIHolder(view);
            ((VIHolder)holder).hotText = (TextView) view.findViewById(R.id.hotText);
            return holder;
        }else if(viewType == TYPE_HEADER){
            View view = mInflater.inflate(R.layout.layout_search_hot_header, viewGroup, false);
            holder =new SearchHotAdapter.VHHeader(view);
            return holder;
        }
        // getItemViewType never returns another value, so this is only reached if a new view type
        // is added without a layout for it.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof VIHolder){
            // Shifts past the header; for example, adapter position 3 reads data index 2.
            final BannerNVO bannerNVO = data.get(position-1);
            ((VIHolder) viewHolder).hotText.setText(bannerNVO.getName());
            ((VIHolder) viewHolder).hotText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is saved to the search history before the jump, so it is recorded
                    // even if the next screen fails to open.
                    HistoryDataCache.getInstance().saveKey(bannerNVO.getName());
                    BannerSearchSkipUtil.bannerSkip(context, bannerNVO, gson,sourceType);
                }
            });
        }else if(viewHolder instanceof VHHeader){

        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows the header with no items.
        return data.size()+1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain adapter positions, so they are not stable across changes to the data list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }



    class VHHeader extends RecyclerView.ViewHolder {
        public VHHeader(View itemView) {
            super(itemView);

        }
    }
    class VIHolder extends RecyclerView.ViewHolder{
        private TextView hotText;
        public VIHolder(View itemView) {
            super(itemView);
        }
    }
}
