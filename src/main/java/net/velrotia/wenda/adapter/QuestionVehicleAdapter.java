/*
 * Lists related vehicles by name in a RecyclerView and opens VehicleDetailActivity when a row is
 * tapped. It reuses the topic row layout and its questionTopic TextView, so a change to that
 * layout affects both adapters. The holder's TextView is looked up once at creation, and binding
 * only sets the text and a click handler.
 */
package net.velrotia.wenda.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.velrotia.wenda.R;
import net.velrotia.wenda.VehicleDetailActivity;
import net.velrotia.wenda.vo.VehicleDetailVO;

public class QuestionVehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<VehicleDetailVO.RelatedVehicle> data;

    public QuestionVehicleAdapter(Context context, List<VehicleDetailVO.RelatedVehicle> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_question_topic, parent, false);
        VIHolder viewHolder = new VIHolder(view);
        // The holder constructor does not look up the view, so it is assigned here; without this
        // line, binding would hit a null TextView.
        viewHolder.questionTopic = (TextView) view.findViewById(R.id.questionTopic);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((VIHolder) holder).questionTopic.setText(data.get(position).getVehicleName());
        ((VIHolder) holder).questionTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VehicleDetailActivity.class);
                // The vehicle id goes out as a String extra under "vehicleId", read from the list
                // at click time for the position that was bound.
                intent.putExtra("vehicleId", String.valueOf(data.get(position).getVehicleId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class VIHolder extends RecyclerView.ViewHolder {

        private TextView questionTopic;

        public VIHolder(View itemView) {
            super(itemView);
        }
    }
}
