/*
 * Keeps the tags in mTags and rebuilds the whole field from them with show, which draws each tag
 * as a gray chip plus a space and then appends the typed text. Every edit reaches onEdited through
 * a TextWatcher. mWatching is off while show writes the field, so the rebuild does not feed back
 * into onEdited. onEdited compares the text with prefix(), the plain-text form of the chips, to
 * tell typing apart from a deletion into the tags.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText holding tags as marked chips, each followed by a space, before the text being typed.
 * setText(text) adds text as a tag; a typed entry becomes a tag when Enter is typed (or a space,
 * unless spaces are allowed in tags); deleting into the chips removes the last tag. The listener
 * hears every text change and every change of the tags; the list it gets may be cut short to drop
 * the newest tags.
 */
public class TagsEditText extends EditText {

    private static final String SEPARATOR = " ";
    private static final String NEW_LINE = "\n";

    private final List<Tag> mTags = new ArrayList<>();
    private TagsEditListener mListener;
    private boolean mTagsWithSpacesEnabled;
    private boolean mWatching = true;

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mWatching) {
                    onEdited(s.toString());
                }
            }
        });
    }

    public void setTagsListener(TagsEditListener listener) {
        mListener = listener;
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        mTagsWithSpacesEnabled = enabled;
    }

    public List<Tag> getTags() {
        // Returns the live list, not a copy. Changes made through it appear at the next call to
        // show.
        return mTags;
    }

    /**
     * Replaces all tags without calling onTagsChanged, and any typed text is dropped. The listener
     * hears only the new text, through show.
     */
    public void setTags(String... tags) {
        mTags.clear();
        for (String tag : tags) {
            mTags.add(new Tag(tag));
        }
        show("");
    }

    /** Adds text as a new tag (the typed text is dropped); empty text only clears the typed text. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // EditText's constructor calls setText before this class's field initializers run. mTags
        // is still null at that point, so the text is passed straight through.
        if (mTags == null) {
            super.setText(text, type);
        } else {
            if (!TextUtils.isEmpty(text)) {
                mTags.add(new Tag(text.toString()));
                tagsChanged();
            }
            // The field is rebuilt even when the text is empty, which clears whatever was typed.
            show("");
        }
    }

    private void onEdited(String text) {
        String prefix = prefix();
        // If the text no longer starts with every chip and its space, the user deleted into the
        // chips. With tags [a, b] the prefix is "a b "; one backspace leaves "a b", so b is
        // removed and the field becomes "a ".
        if (!text.startsWith(prefix)) {
            mTags.remove(mTags.size() - 1);
            tagsChanged();
            show("");
            return;
        }
        // Only the part after the chips counts as typed text.
        String typed = text.substring(prefix.length());
        boolean finished = typed.endsWith(NEW_LINE) || (!mTagsWithSpacesEnabled && typed.endsWith(SEPARATOR));
        // A lone Enter or space does not make a tag. With typed text " ", the trim is empty, so
        // the text stays as typed and only the listener hears it.
        if (finished && typed.trim().length() > 0) {
            // trim drops the ending Enter or space, so typed "car " becomes the tag "car".
            mTags.add(new Tag(typed.trim()));
            tagsChanged();
            show("");
        } else if (mListener != null) {
            mListener.onTextChanged(text);
        }
    }

    private void tagsChanged() {
        if (mListener == null) {
            return;
        }
        List<String> sources = new ArrayList<>();
        for (Tag tag : mTags) {
            sources.add(tag.getSource());
        }
        mListener.onTagsChanged(sources);
        // If the listener removed entries from the list it got, that many of the newest tags are
        // dropped here. Adding entries to that list changes nothing.
        while (mTags.size() > sources.size()) {
            mTags.remove(mTags.size() - 1);
        }
    }

    private String prefix() {
        StringBuilder builder = new StringBuilder();
        for (Tag tag : mTags) {
            // Must match show's layout exactly, a chip and then one space. Otherwise every edit
            // would look like a deletion into the chips.
            builder.append(tag.getSource()).append(SEPARATOR);
        }
        return builder.toString();
    }

    /** Shows the tags as chips followed by the typed text, then tells the listener. */
    private void show(String typed) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Tag tag : mTags) {
            int start = text.length();
            text.append(tag.getSource());
            text.setSpan(new BackgroundColorSpan(Color.LTGRAY), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(SEPARATOR);
        }
        text.append(typed);
        // Keeps super.setText's change callback from reaching onEdited and starting another
        // rebuild.
        mWatching = false;
        // Calls super to skip this class's setText, which would add the whole text as a tag.
        super.setText(text, BufferType.EDITABLE);
        // Puts the cursor after all the text, so typing continues after the chips.
        setSelection(length());
        mWatching = true;
        if (mListener != null) {
            mListener.onTextChanged(text.toString());
        }
    }

    public static class Tag {
        private final String source;

        Tag(String source) {
            this.source = source;
        }

        public boolean isSpan() {
            return true;
        }

        public String getSource() {
            return source;
        }
    }

    public interface TagsEditListener {
        void onTagsChanged(List<String> tags);

        void onEditingFinished();

        void onTextChanged(String text);
    }
}
