/*
 * Plays a short notification sound for incoming instant messages of certain business kinds.
 * playVoice reads the sender and, for custom messages, a voiceType string from the params object
 * of the JSON payload; only matching sender and voiceType pairs queue a raw sound resource. One
 * shared instance holds a queue of resource ids, a MediaPlayer and an isPlaying flag. executePlay
 * starts the next sound when none is marked as playing, and each completion callback releases the
 * player and calls executePlay again, so queued sounds play one after another.
 */
package net.velrotia.supplier.application;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMMessage;

import java.util.LinkedList;

import net.velrotia.chaim.model.CustomMessage;
import net.velrotia.chaim.model.Message;
import net.velrotia.chaim.model.MessageFactory;
import net.velrotia.supplier.R;
import net.velrotia.supplier.easemob.BusinessType;
import net.velrotia.supplier.util.BusinessTypeUtil;

/*
接收新消息语音播放
 */

public class VoiceNoticeManager {

    /**
     * Resource ids also serve as queue entries, so each notice kind maps to one id and duplicates
     * are detected by id.
     */
    private final static int RES_ENQUIRY = R.raw.new_enquiry_voice;
    private final static int RES_BULK = R.raw.new_bulk_voice;
    private final static int RES_ORDER = R.raw.new_order_voice;
    private final static int RES_MESSAGE = R.raw.new_message;
    private final static int RES_CONFIRM_QUOTATION = R.raw.new_confirm_quotation;
    private final static int RES_ENQUIRY_CLAIM_TIMEOUT = R.raw.enquiry_claim_timeout;

    private static final String NAME_MESSAGE_CHAT = "im";

    private static final Gson GSON = new Gson();

    /**
     * playVoice compares the sender against these enum names ignoring case, e.g. a sender of
     * "Enquiry" matches BusinessType.enquiry.name().
     */
    private static final String NAME_ENQUIRY = BusinessType.enquiry.name();
    private static final String NAME_BULK = BusinessType.bulkorder.name();
    private static final String NAME_ORDER = BusinessType.purchaseorder.name();
    private static final String NAME_QUOTATION = BusinessType.quotation.name();

    /**
     * Created eagerly; the queue, player and flag below are shared by every caller.
     */
    private static VoiceNoticeManager instance = new VoiceNoticeManager();

    public static VoiceNoticeManager getInstance() {
        return instance;
    }

    private VoiceNoticeManager() {
    }

    private MediaPlayer mediaPlayer;

    private LinkedList<Integer> voiceQueue = new LinkedList<>();

    private boolean isPlaying = false;

    public void playVoice(TIMMessage timMessage) {
        String from = timMessage.getSender();
        BusinessType type = BusinessTypeUtil.businessTypeMap.get(from);

        Message message = MessageFactory.getMessage(timMessage);

        try {
            // Stays empty for non-custom messages, which therefore queue nothing.
            String voiceType = "";
            if (message instanceof CustomMessage) {
                // A missing params or voiceType key, or malformed JSON, throws here and is caught
                // below, so that message neither queues nor plays anything.
                voiceType = new JsonParser().parse(((CustomMessage) message).getData()).getAsJsonObject().get("params").getAsJsonObject().get("voiceType")
                        .getAsString();
            }

            if (!TextUtils.isEmpty(voiceType)) {
                // A sound needs both the matching sender and voiceType, e.g. sender "enquiry" with
                // "newEnquiry" queues RES_ENQUIRY, while "newEnquiry" from the bulkorder sender
                // queues nothing.
                if (from.equalsIgnoreCase(NAME_BULK) && voiceType.equals("newBulk")) {
                    addVoiceToQueue(RES_BULK);
                } else if (from.equalsIgnoreCase(NAME_ENQUIRY) && voiceType.equals("newEnquiry")) {
                    addVoiceToQueue(RES_ENQUIRY);
                } else if (from.equalsIgnoreCase(NAME_ORDER) && voiceType.equals("newOrder")) {
                    addVoiceToQueue(RES_ORDER);
                } else if (from.equalsIgnoreCase(NAME_QUOTATION) && voiceType.equals("confirmQuotation")) {
                    addVoiceToQueue(RES_CONFIRM_QUOTATION);
                } else if (from.equalsIgnoreCase(NAME_ENQUIRY) && voiceType.equals("enquiryClaimTimeout")) {
                    addVoiceToQueue(RES_ENQUIRY_CLAIM_TIMEOUT);
                }
            }

            // Runs for every message that parses, so sounds already queued get started even when
            // this message added none.
            executePlay();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addVoiceToQueue(Integer resId) {
        // contains checks only waiting entries, not the sound now playing, so two new-order
        // messages arriving during an order sound leave one RES_ORDER queued.
        if (!voiceQueue.contains(resId)) voiceQueue.add(resId);
    }

    private void executePlay() {
        // Once a player exists, start only when the flag shows idle; on first use there is no
        // player yet, so a queued sound starts directly.
        if (mediaPlayer != null) {
            if (!isPlaying && voiceQueue.size() > 0) {
                playNext();
            }
        } else if (voiceQueue.size() > 0) {
            playNext();
        }
    }

    private void playNext() {
        // Set before starting so that calls arriving during playback only queue their sound.
        isPlaying = true;

        int resId = voiceQueue.removeFirst();
        // A new player per sound, using the app's current activity as its Context.
        mediaPlayer = MediaPlayer.create(SupplierApplication.getInstance().getCurrentActivity(), resId);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The field still points at the released player afterwards, which is why
                // executePlay tests isPlaying rather than null.
                mediaPlayer.release();
                isPlaying = false;
                executePlay();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isPlaying = false;
                // Returning false makes MediaPlayer also call the completion listener, which
                // releases the player and moves on to the next queued sound.
                return false;
            }
        });
    }

}
