package net.velrotia.supplier.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.DialogCallBack;

public class NormalShowDialog extends Dialog {


    private ViewHolder viewHolder;
    private Context mContext;

    public NormalShowDialog(Context context, SpannableStringBuilder showData, final DialogCallBack dialogCallBack) {
        super(context, R.style.VinResultDialogStyle);
        init(context, showData, dialogCallBack, "", "", "", false, null);
    }

    public NormalShowDialog(Context context, SpannableStringBuilder showData, String showTitle, final DialogCallBack dialogCallBack) {
        super(context, R.style.VinResultDialogStyle);
        init(context, showData, dialogCallBack, showTitle, "", "", false, null);
    }

    public NormalShowDialog(Context context, SpannableStringBuilder showData, String showTitle, String pbtnStr, String cbtnStr, boolean canDel, final DialogCallBack dialogCallBack, final DialogCallBack dialogCancel) {
        super(context, R.style.VinResultDialogStyle);
        init(context, showData, dialogCallBack, showTitle, pbtnStr, cbtnStr, canDel, dialogCancel);
    }




    private void init(Context context, SpannableStringBuilder showData, final DialogCallBack dialogCallBack, String showTitle, String pbtnStr, String cbtnStr, boolean canDel, final DialogCallBack dialogCancel) {
        mContext = context;
        // The content is shown with a link movement method below, so clickable spans in the
        // builder respond to taps.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_collect_in_submit_dialog, null);
        viewHolder = new ViewHolder(view);
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss the dialog before calling back, so a callback that opens
                // another dialog does not stack on this one.
                NormalShowDialog.this.dismiss();
                // The cancel callback is optional; the two shorter constructors pass null, so
                // cancel then only closes the dialog.
                if(dialogCancel!=null){
                    dialogCancel.onitemclick(0,0);
                }
            }
        });

        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NormalShowDialog.this.dismiss();
                // The confirm callback is called without a null check, so every constructor must
                // be given a non-null callback.
                dialogCallBack.onitemclick(0, 0);
            }
        });
        viewHolder.tvContent.setText(showData);
        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvTitle.setText(showTitle);
        // The two shorter constructors pass empty strings, so both buttons then show no text
        // unless the layout draws it.
        viewHolder.tvConfire.setText(pbtnStr);
        viewHolder.tvConfire.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.tvCancel.setText(cbtnStr);

        setContentView(view);
    }

    @Override
    public void show() {

        super.show();
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
