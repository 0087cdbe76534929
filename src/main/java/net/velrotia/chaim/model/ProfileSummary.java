/*
 * Common view of profile entries for lists: a row reads the avatar and texts from it and passes
 * taps to onClick.
 */
package net.velrotia.chaim.model;

import android.content.Context;

/**
 * What a list shows of a profile: avatar, name, description, and what a tap does.
 */
public interface ProfileSummary {

    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    String getDescription();

    void onClick(Context context);

    String getIdentify();
}
