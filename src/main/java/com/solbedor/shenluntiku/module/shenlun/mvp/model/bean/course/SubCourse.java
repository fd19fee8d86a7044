/*
 * One entry in a course's content list, carrying ids, title, cover, status, an optional hint
 * dialog and share item, a numeric type code, and a raw JSON extendField whose shape depends on
 * that code. getMappingModel uses the type to choose the content class that extendField is parsed
 * into. getLabelTitle uses it to prefix the title with a bracketed category, and getItemType maps
 * it to a layout number for a multi-type list adapter via MultiItemEntity. All three switches
 * cover the same fifteen codes, so a new code needs a case in each. Any other code gives a null
 * model, an unprefixed title and layout 4.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouAnalysis;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouArticle;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouAudio;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouBase;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouDianBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouInterviewTask;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouLuBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouMCQ;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouMulCorrect;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouPDF;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouReport;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouXingCe;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouZhiBo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.SpecialReport;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.io.Serializable;

public class SubCourse implements MultiItemEntity, Serializable {

    private int userCourseDetailId;//课程内容详情id

    private String userCourseId;//课程id

    private int subId;
    private String subTitle;//标题
    private String subCover;//封面图
    /**
     * Type code that selects the branch in getMappingModel, getLabelTitle and getItemType.
     */
    private int type;
    private int fromType;
    private int subStatus;
    private String subStatusName;
    /**
     * Type-specific payload left unparsed until getMappingModel or getCouBaseModel decodes it.
     */
    private JsonElement extendField;
    private CourseHint dialogTip;
    private CourseShare shareItem;

    public int getUserCourseDetailId() {
        return userCourseDetailId;
    }

    public void setUserCourseDetailId(int userCourseDetailId) {
        this.userCourseDetailId = userCourseDetailId;
    }

    public String getUserCourseId() {
        return userCourseId;
    }

    public void setUserCourseId(String userCourseId) {
        this.userCourseId = userCourseId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubCover() {
        return subCover;
    }

    public void setSubCover(String subCover) {
        this.subCover = subCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public String getSubStatusName() {
        return subStatusName;
    }

    public void setSubStatusName(String subStatusName) {
        this.subStatusName = subStatusName;
    }

    public JsonElement getExtendField() {
        return extendField;
    }

    public void setExtendField(JsonElement extendField) {
        this.extendField = extendField;
    }

    public CourseHint getDialogTip() {
        return dialogTip;
    }

    public void setDialogTip(CourseHint dialogTip) {
        this.dialogTip = dialogTip;
    }

    public CourseShare getShareItem() {
        return shareItem;
    }

    public void setShareItem(CourseShare shareItem) {
        this.shareItem = shareItem;
    }
    //映射二级model
    public Object getMappingModel() {
        Object obj = null;
        // Gives null when the payload is JsonNull or the type matches no case. Callers must cast
        // the result to the class chosen for that type. extendField itself must be set, since
        // isJsonNull is called on it.
        if (!this.extendField.isJsonNull()) {
            switch (this.type) {
                case 1://资料
                    obj = GsonUtils.fromJsonElement(this.extendField, CouArticle.class);
                    break;
                case 21://直播
                    obj = GsonUtils.fromJsonElement(this.extendField, CouZhiBo.class);
                    break;
                case 22://录播
                    obj = GsonUtils.fromJsonElement(this.extendField, CouLuBo.class);
                    break;
                case 25://点播
                    obj = GsonUtils.fromJsonElement(this.extendField, CouDianBo.class);
                    break;
                case 5:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouAnalysis.class);
                    break;
                case 10:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouMCQ.class);
                    break;
                // Codes 51, 52 and 60 all decode into the same class.
                case 51:
                case 52:
                case 60:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouMulCorrect.class);
                    break;
                case 56:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouPDF.class);
                    break;
                case 58:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouAudio.class);
                    break;
                case 70:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouXingCe.class);
                    break;
                case 75:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouReport.class);
                    break;
                case 76:
                    obj = GsonUtils.fromJsonElement(this.extendField, SpecialReport.class);
                    break;
                case 80:
                    obj = GsonUtils.fromJsonElement(this.extendField, CouInterviewTask.class);
                    break;
            }
        }
        return obj;
    }

    public CouBase getCouBaseModel() {
        // Parses the same payload as the shared CouBase fields only, whatever the type. A JsonNull
        // payload gives a new empty CouBase rather than null, so callers always get an object
        // back.
        return this.extendField.isJsonNull() ? new CouBase() : GsonUtils.fromJsonElement(this.extendField, CouBase.class);
    }


    //条目填充的标题
    public String getLabelTitle() {
        // Starts empty so an unknown type shows only the subtitle.
        String title = "";
        switch (this.type) {
            case 1://资料
            case 56:
            case 58:
            case 75:
                title = "【资料】";
                break;
            case 21://直播
                title = "【直播】";
                break;
            case 22://录播
            case 25://点播
                // On-demand content (25) is labelled the same as recorded content (22), though
                // getMappingModel decodes them into different classes.
                title = "【录播】";
                break;
            case 5:
            case 10:
            case 51:
            case 52:
            case 60:
            case 70:
            case 80:
                title = "【作业】";
                break;
            case 76:
                title = "【报告】";
                break;
        }
        // For type 21 and subtitle "Lesson 1" this gives 【直播】Lesson 1. A null subTitle is
        // formatted as the text null.
        return String.format("%s%s", title, this.subTitle);
    }

    //条目的显示组件
    @Override
    public int getItemType() {
        // Layout 4 covers the material codes 1, 56, 58 and 75, together with any code not listed
        // below.
        int itemType = 4;
        switch (this.type) {
            case 5:
            case 10:
            case 51:
            case 52:
            case 60:
            case 70:
            case 80:
                // The homework codes share layout 3, matching the 【作业】 label above.
                itemType = 3;
                break;
            case 25://点播
            case 21://直播
            case 22://录播
                itemType = 2;// 视频
                break;
            case 76:
                itemType = 5;// 报告
                break;
        }
        return itemType;
    }
}
