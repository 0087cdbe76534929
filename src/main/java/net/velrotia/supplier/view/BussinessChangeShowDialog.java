package net.velrotia.supplier.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.DialogCallBack;
import net.velrotia.supplier.model.VO.BussinessChangeShowVO;

//业务改造后提示框
public class BussinessChangeShowDialog extends Dialog {

    private ViewHolder viewHolder;
    private Context mContext;

    DecimalFormat df = new DecimalFormat("#0.00");

    public BussinessChangeShowDialog(Context context, BussinessChangeShowVO result, final DialogCallBack dialogCallBack) {
        // Every collaborator taps goes to this callback; there is no close button, so the callback
        // is the only way out of the dialog.
        super(context, R.style.VinResultDialogStyle);
        init(context, result, dialogCallBack, "", "", "", false, null);
    }

    private void init(Context context, BussinessChangeShowVO showData, final DialogCallBack dialogCallBack, String showTitle, String pBtnStr, String cBtnStr, boolean isCanDel, final DialogCallBack dialogCancel) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bussiness_change_show_dialog, null);
        viewHolder = new ViewHolder(view);
        // Throws if the result or its data is null, since the text is read before anything is
        // checked.
        viewHolder.tvPhone.setText(showData.getData().getServicePhone());
        viewHolder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 marks a tap on the service phone; the callback tells the two links
                // apart only by this number.
                dialogCallBack.onitemclick(0, 0);
            }
        });
        // setFlags replaces every paint flag, which turns anti-aliasing off; the next line turns
        // it back on.
        viewHolder.tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvPhone.getPaint().setAntiAlias(true);//抗锯齿

        viewHolder.tvGotoKuaizhun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 1 marks a tap on the link below the phone, so callers can separate it
                // from the phone tap.
                dialogCallBack.onitemclick(1, 1);
            }
        });
        viewHolder.tvGotoKuaizhun.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvGotoKuaizhun.getPaint().setAntiAlias(true);//抗锯齿

        // Back press and outside taps are both blocked, so the dialog stays open until a link's
        // callback closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_goto_kuaizhun)
        TextView tvGotoKuaizhun;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_phone)
        TextView tvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
