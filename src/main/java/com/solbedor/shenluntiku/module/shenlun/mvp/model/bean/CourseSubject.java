/*
 * A Serializable holder for one course detail entry, with its own ids, title, cover, type, status
 * and timing, plus two nested parts: ext for description, video, room and jump data, and attExt
 * for test attempt data. Both nested parts are non-static inner classes, so each needs an
 * enclosing CourseSubject to be created, and serializing one also writes its outer instance. All
 * accessors pass values straight through. The nested objects stay null until set, so getExt() and
 * getAttExt() can return null.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;

public class CourseSubject implements Serializable {
    private int    userCourseDetailId; // 课次明细id
    private int    courseDataId;
    private String title; // 小标题
    private String cover; // 封面
    /**
     * This type is separate from ExtendTest.type, and changing one does not change the other.
     */
    private int    type; // 类型
    private int    courseDataStatus; // 课次明细的状态
    /**
     * completeStatus is a String while courseDataStatus is an int, and both are stored as given
     * with no mapping between them.
     */
    private String completeStatus; // 课次明细的完成状态
    private ExtendCot ext; // 课次明细的扩展字段
    private ExtendTest attExt;

    private int    courseDataType;
    /**
     * showTime is a String and resourceTime a long, and neither is computed from the other, so
     * both must be set for them to agree.
     */
    private String showTime;
    /**
     * Stored as a long, so it holds values beyond int's range, and it reads 0 until set.
     */
    private long   resourceTime; // 时间戳
    private int    fromType;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public long getResourceTime() {
        return resourceTime;
    }

    public void setResourceTime(long resourceTime) {
        this.resourceTime = resourceTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getCourseDataType() {
        return courseDataType;
    }

    public void setCourseDataType(int courseDataType) {
        this.courseDataType = courseDataType;
    }

    public ExtendCot getExt() {
        return ext;
    }

    public void setExt(ExtendCot ext) {
        this.ext = ext;
    }

    public int getUserCourseDetailId() {
        return userCourseDetailId;
    }

    public void setUserCourseDetailId(int userCourseDetailId) {
        this.userCourseDetailId = userCourseDetailId;
    }

    public int getCourseDataId() {
        return courseDataId;
    }

    public void setCourseDataId(int courseDataId) {
        this.courseDataId = courseDataId;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public String getCompleteStatus() {
        return completeStatus;
    }
    
    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }
    
    public int getCourseDataStatus() {
        return courseDataStatus;
    }
    
    public void setCourseDataStatus(int courseDataStatus) {
        this.courseDataStatus = courseDataStatus;
    }
    
    public ExtendTest getAttExt() {
        return attExt;
    }
    
    public void setAttExt(ExtendTest attExt) {
        this.attExt = attExt;
    }

    /**
     * The description, avatar, video, room, session, token, sign, jump address and resource id
     * fields are stored independently, and setting one leaves the others untouched.
     */
    public class ExtendCot implements Serializable {
        private String desc; // 描述

        private String userAvatar;
        private String videoTitle;
        private String jumpUrl;//跳转的地址

        /**
         * videoId is a long while resourceId is an int, so the two ids cannot be swapped without a
         * range check.
         */
        private long videoId; // 回放id
        /**
         * An int rather than a boolean, so it reads 0 until set and can hold values other than 0
         * and 1.
         */
        private int  isLiveTobackLook;
        private String roomId;
        private String sessionId;
        private String token;
        private String sign;

        private int resourceId;

        public int getIsLiveTobackLook() {
            return isLiveTobackLook;
        }

        public void setIsLiveTobackLook(int isLiveTobackLook) {
            this.isLiveTobackLook = isLiveTobackLook;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * Holds ids, a resubmit flag, an entry type and its text, a title, a submission count, and the
     * answer's HTML and status, all passed through unchanged.
     */
    public class ExtendTest implements Serializable {
        private int     apId;
        private int     aupId;
        /**
         * A primitive boolean, so it defaults to false and cannot be null. Its getter uses the
         * JavaBean is-prefix form, isShowResubmit.
         */
        private boolean showResubmit; // 是否展示“重做”入口
        private int     type;
        private String  typeDesc; // 入口的文字描述
        private String  title; // 课程单元的标题
        /**
         * subNum is a plain int with no bounds check, so any value given to the setter, including
         * a negative one, is stored.
         */
        private int     subNum; // 该课次明细的提交数量
        /**
         * userAnswerHtml is kept as an unparsed String alongside the int userAnswerStatus.
         */
        private String  userAnswerHtml;
        private int     userAnswerStatus; // 用户课次试卷的答题状态

        public int getApId() {
            return apId;
        }

        public void setApId(int apId) {
            this.apId = apId;
        }

        public int getAupId() {
            return aupId;
        }

        public void setAupId(int aupId) {
            this.aupId = aupId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShowResubmit() {
            return showResubmit;
        }

        public void setShowResubmit(boolean showResubmit) {
            this.showResubmit = showResubmit;
        }

        public int getUserAnswerStatus() {
            return userAnswerStatus;
        }

        public void setUserAnswerStatus(int userAnswerStatus) {
            this.userAnswerStatus = userAnswerStatus;
        }

        public String getUserAnswerHtml() {
            return userAnswerHtml;
        }

        public void setUserAnswerHtml(String userAnswerHtml) {
            this.userAnswerHtml = userAnswerHtml;
        }

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }
    }
}
