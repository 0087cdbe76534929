package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK (not served): a user's public profile.
 */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName == null ? "" : nickName;
        this.faceUrl = faceUrl == null ? "" : faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * Always empty in this stub, unlike the SDK's remark for the user.
     */
    public String getRemark() {
        return "";
    }
}
