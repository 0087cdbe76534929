/*
 * Bridges the IM SDK's read-receipt callback to java.util.Observable: init turns on storage and
 * read receipts on a user config and registers this instance as the receipt listener, and each
 * receipt received is then pushed to the observers.
 */
package net.velrotia.chaim.event;

import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * 消息回执监听
 */
public class MessageReceiptEvent extends Observable implements TIMMessageReceiptListener {

    private static volatile MessageReceiptEvent instance;

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        //收到消息回执
        Iterator<TIMMessageReceipt> it = list.iterator();
        while (it.hasNext()) {
            TIMMessageReceipt receipt = it.next();
            // notifyObservers clears the changed flag after each call, so it is set again for
            // every receipt; a list of three receipts gives three notifications.
            setChanged();
            notifyObservers(receipt);
        }
    }

    /**
     * 初始化回调函数
     */
    public TIMUserConfig init(TIMUserConfig userConfig) {
        //設置用戶配置
        TIMUserConfigMsgExt ext = new TIMUserConfigMsgExt(userConfig);
        //启用已读回执
        return ext.enableStorage(true).enableReadReceipt(true)
                .setMessageReceiptListener(this);//设置消息回执回调
    }

    public static MessageReceiptEvent getInstance(){
        if (instance == null){
            synchronized (MessageReceiptEvent.class){
                if (instance == null){
                    instance = new MessageReceiptEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Drops only the static reference; the next getInstance builds a fresh object, which has none
     * of the old observers.
     */
    public void clear(){
        instance = null;
    }
}
