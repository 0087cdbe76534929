/*
 * Adapts an SDK user profile to ProfileSummary, adding a local selection flag and deriving the
 * name to display.
 */
package net.velrotia.chaim.model;

import android.content.Context;

import com.tencent.imsdk.TIMUserProfile;

import net.velrotia.chaim.R;

/*
* 好友资料
 */
public class FriendProfile implements ProfileSummary {

    private TIMUserProfile profile;

    /**
     * Changed only through setIsSelected; the wrapped profile is not touched.
     */
    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    @Override
    public int getAvatarRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getName() {
        // Picks the remark, then the nickname, then the identifier, skipping empty strings: remark
        // "" and nickname "nick" give "nick". Remark and nickname must be non-null, because equals
        // is called on them.
        if(!profile.getRemark().equals("")){
            return profile.getRemark();
        }else if(!profile.getNickName().equals("")){
            return profile.getNickName();
        }
        return profile.getIdentifier();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


    @Override
    public String getIdentify(){
        return profile.getIdentifier();
    }

    public String getRemark(){
        return profile.getRemark();
    }

    public String getGroupName(){
        return "";
    }
}
