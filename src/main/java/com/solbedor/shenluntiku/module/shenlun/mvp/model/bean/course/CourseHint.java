/*
 * Carries the guide message, guide URL and join code for a hint dialog. Each kind of course
 * content decides whether the dialog applies by requiring a different set of these strings to be
 * non-empty.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import android.text.TextUtils;

import java.io.Serializable;

public class CourseHint implements Serializable {
    private String guideMessage;
    private String guideUrl;
    private String joinCode;

    public String getGuideMessage() {
        return guideMessage;
    }

    public void setGuideMessage(String guideMessage) {
        this.guideMessage = guideMessage;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public String getJoinCode() {
        return joinCode;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    // 点播
    public boolean dianBoHaveHint() {
        // Reuses the check below, so this kind needs the message and URL but no join code.
        return luBoHaveHint();
    }

    // 录播
    public boolean luBoHaveHint() {
        // TextUtils.isEmpty treats null and "" alike, so a field missing from the data and one
        // sent empty both make this false.
        return !TextUtils.isEmpty(guideMessage) && !TextUtils.isEmpty(guideUrl);
    }

    // 直播
    public boolean zhiBoHaveHint() {
        // Adds the join code to the two fields checked above; all three must be non-empty.
        return !TextUtils.isEmpty(guideMessage) && !TextUtils.isEmpty(guideUrl) && !TextUtils.isEmpty(joinCode);
    }
}
