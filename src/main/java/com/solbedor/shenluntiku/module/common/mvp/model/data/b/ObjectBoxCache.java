/*
 * Keeps small per-user records in an ObjectBox store: one-time flags, collect and read marks,
 * cached JSON responses, item data, answers, a play list, and region and exam-type tables tagged
 * with a version. Most single-record setters follow the same find-then-put pattern. They look the
 * row up by its key fields, create it with those keys if it is absent, change the value and put it
 * back, so put updates the found row instead of adding a second one. Every method goes through the
 * one store opened by the singleton, whose file is named after the current user when one is known.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.b;

import android.text.TextUtils;

import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxBaseData_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxCollectStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxCollectStatus_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxCorrectAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxCorrectAnswer_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxItemData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxItemData_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxNetworkData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxNetworkData_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxOnceStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxOnceStatus_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxPlayMedia;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxReadStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BoxReadStatus_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MyObjectBox;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo_;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class ObjectBoxCache {

    /**
     * Opened once in the constructor and shared by every method; after close() the next
     * getInstance() builds a new object with a new store.
     */
    private BoxStore store;
    private static ObjectBoxCache instance;


    /**
     * The cache is created lazily, so the store file is chosen by whoever is logged in at the
     * first call after startup or after close(). A later login does not switch files until close()
     * is called.
     */
    public static ObjectBoxCache getInstance() {
        if (instance == null) {
            instance = new ObjectBoxCache();
        }
        return instance;
    }

    /**
     * With a user, the store is named "box_" plus that user's acUuid, giving each account its own
     * database file. Without one, the builder's default name is used.
     */
    private ObjectBoxCache() {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            store = MyObjectBox.builder().androidContext(BootstrapApplication.getInstance()).name("box_" + UserInfoManager.getInstance().getUserInfo().getAcUuid()).build();
        } else {
            store = MyObjectBox.builder().androidContext(BootstrapApplication.getInstance()).build();
        }
    }

    public void close() {
        if (store != null&&!store.isClosed()){
            store.close();
        }
        // Clearing the singleton lets the next getInstance() reopen a store, possibly under
        // another user's name.
        instance=null;
    }

    /**
     * Only the first match is taken, so duplicate rows of one type are tolerated; an empty result
     * gives null.
     */
    private BoxOnceStatus findOnceStatus(String type) {
        List<BoxOnceStatus> list = store.boxFor(BoxOnceStatus.class).find(BoxOnceStatus_.type, type);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void setOnceStatus(String type, boolean status) {
        BoxOnceStatus once = findOnceStatus(type);
        if (once == null) {
            once = new BoxOnceStatus();
            once.setType(type);
        }

        once.setStatus(status);
        store.boxFor(BoxOnceStatus.class).put(once);
    }

    /**
     * A type that was never set reads as false.
     */
    public boolean getOnceStatus(String type) {
        BoxOnceStatus once = findOnceStatus(type);
        return once != null && once.getStatus();
    }




    /**
     * The int argument is matched against resourceId and the string against resourceType.
     * findUnique returns null when nothing matches and throws if two rows match; setCollectStatus
     * keeps one row per pair by updating the found row.
     */
    private BoxCollectStatus findCollectStatus(int type, String ssid) {
        return store.boxFor(BoxCollectStatus.class).query()
                .equal(BoxCollectStatus_.resourceId, type)//内容id
                .and().equal(BoxCollectStatus_.resourceType, ssid)
                .build()
                .findUnique();
    }


    /**
     * A null or empty type returns false without querying.
     */
    public boolean isCollected(int id, String type) {
        if (!TextUtils.isEmpty(type)) {
            BoxCollectStatus boxCollectStatus = findCollectStatus(id, type);
            return boxCollectStatus != null && boxCollectStatus.getStatus();
        }
        return false;
    }

    public void setCollectStatus(int id, String type, boolean isCollection) {

        BoxCollectStatus boxCollectStatus = findCollectStatus(id, type);
        if (boxCollectStatus == null) {
            boxCollectStatus = new BoxCollectStatus();
            boxCollectStatus.setResourceId(id);
            boxCollectStatus.setResourceType(type);
        }
        boxCollectStatus.setStatus(isCollection);
        store.boxFor(BoxCollectStatus.class).put(boxCollectStatus);


    }


    //------------------------------------------------------------------------------------------

    public String getNetworkData(int type) {

        // Missing data comes back as an empty string, the same value an expired entry gives.
        BoxNetworkData boxNetworkData = findNetworkData(type);
        if (boxNetworkData == null) {
            return "";
        }
        long vailTime = boxNetworkData.getValidTime();
        long createTime = boxNetworkData.getCreateTime();

        // A valid time of 0 means the entry never expires, and saveNetworkData always writes 0.
        // Otherwise the age is now minus createTime. For example, with validTime 60000 and an
        // entry written 90000 ms ago, 90000 > 60000, so "" is returned.
        if (vailTime != 0) {
            long nowTime = System.currentTimeMillis();
            long validTime = nowTime - createTime;
            if (validTime > vailTime) {
                return "";
            }
        }
        return boxNetworkData.getJsonData();

    }

    /**
     * Only rows with versionCode 3 count; rows of another code are ignored here. saveNetworkData
     * stamps 3, so its own rows are found again.
     */
    public BoxNetworkData findNetworkData(int type) {
        BoxNetworkData boxNetworkData = store.boxFor(BoxNetworkData.class).query()
                .equal(BoxNetworkData_.type, type)
                .and().equal(BoxNetworkData_.versionCode, 3L)
                .build().findUnique();
        return boxNetworkData;
    }

    public void saveNetworkData(int type, String data) {
        BoxNetworkData boxNetworkData = findNetworkData(type);
        if (boxNetworkData == null) {
            boxNetworkData = new BoxNetworkData();
            boxNetworkData.setType(type);
        }
        boxNetworkData.setJsonData(data);
        boxNetworkData.setValidTime(0);
        // Every save restarts the entry's age from now.
        boxNetworkData.setCreateTime(System.currentTimeMillis());
        boxNetworkData.setVersionCode(3);
        store.boxFor(BoxNetworkData.class).put(boxNetworkData);
    }

    //-----------------------------------------------------------------------------------

    private BoxReadStatus findReadStatus(int id, String type) {
        return store.boxFor(BoxReadStatus.class).query().equal(BoxReadStatus_.resourceId, id).and().equal(BoxReadStatus_.resourceType, type).build().findUnique();
    }

    /**
     * Only the presence of a row matters; markRead stores nothing but the two keys.
     */
    public boolean isUnread(int id, String type) {
        BoxReadStatus boxReadStatus = findReadStatus(id, type);
        if (boxReadStatus == null) {
            return true;
        }
        return false;
    }

    public void markRead(int id, String type) {
        BoxReadStatus boxReadStatus = findReadStatus(id, type);
        if (boxReadStatus == null) {
            boxReadStatus = new BoxReadStatus();
            boxReadStatus.setResourceId(id);
            boxReadStatus.setResourceType(type);
        }


        // Putting an existing row rewrites it unchanged, so repeated calls leave one row.
        store.boxFor(BoxReadStatus.class).put(boxReadStatus);

    }

    public void savePlayMedia(String list, int position) {
        // The write runs asynchronously in a transaction and the empty callback drops any error,
        // so the method returns before the data is stored.
        store.runInTxAsync(() -> {
            // A new entity is built on each call rather than an existing row being looked up.
            BoxPlayMedia boxPlayMedia = new BoxPlayMedia();
            boxPlayMedia.setPlayList(list);
            boxPlayMedia.setCurrentPlayPosition(position);
            store.boxFor(BoxPlayMedia.class).put(boxPlayMedia);

        },(v,t)->{});


    }

    /**
     * Returns the row whose id is 1, or null if the box has no such row.
     */
    public BoxPlayMedia getPlayMedia(){
        return store.boxFor(BoxPlayMedia.class).get(1L);
    }











    //-----------------------------------------
    public boolean hasItemData(int type, int typeId) {
       // True only for a row that also has versionCode 1, because findItemData filters on it.
       return findItemData(type,typeId)!=null;
    }


    private BoxItemData findItemData(int type, int typeId) {
        // versionCode 1 is the code saveItemData writes, so rows with any other code are neither
        // read nor updated here.
        BoxItemData data = store.boxFor(BoxItemData.class).query()
                .equal(BoxItemData_.type, type)
                .and().equal(BoxItemData_.typeId, typeId)
                .and().equal(BoxItemData_.versionCode, 1L)
                .build().findUnique();
        return data;
    }


    public void saveItemData(int type, int typeId, String data) {
        BoxItemData existData = findItemData(type, typeId);
        if (existData == null) {
            existData = new BoxItemData();
            existData.setType(type);
            existData.setTypeId(typeId);
        }
        // As with saveNetworkData, validTime is 0 and createTime is now.
        existData.setJson(data);
        existData.setValidTime(0);
        existData.setCreateTime(System.currentTimeMillis());
        existData.setVersionCode(1);
        store.boxFor(BoxItemData.class).put(existData);
    }



    private BoxCorrectAnswer findCorrectAnswer(int ssId) {
        return store.boxFor(BoxCorrectAnswer.class).query().equal(BoxCorrectAnswer_.ssId, ssId).build().findUnique();
    }


    /**
     * A missing answer yields an empty string.
     */
    public String getCorrectAnswer(int ssId) {
        BoxCorrectAnswer boxCorrectAnswer = findCorrectAnswer(ssId);
        if (boxCorrectAnswer != null) {
            return boxCorrectAnswer.getAnswerContent();
        }
        return "";

    }

    public void saveCorrectAnswer(int ssId, String answer) {
        BoxCorrectAnswer boxCorrectAnswer = findCorrectAnswer(ssId);
        if (boxCorrectAnswer == null) {
            boxCorrectAnswer = new BoxCorrectAnswer();
            boxCorrectAnswer.setSsId(ssId);
            boxCorrectAnswer.setAnswerContent(answer);
        } else {
            boxCorrectAnswer.setAnswerContent(answer);
        }
        store.boxFor(BoxCorrectAnswer.class).put(boxCorrectAnswer);
    }


    //=-------------------------------------------
    public BoxBaseData getBaseData(int type) {
        // type selects the table being versioned: saveRegions uses 20 and saveExamTypes uses 2.
        // Returns null when no row has this type.
        BoxBaseData data= store.boxFor(BoxBaseData.class).query().equal(BoxBaseData_.type, type).build().findUnique();
        if (data==null){
            return null;
        }
        return data;
    }

    public void saveBaseData(int type,int version,String json) {
        BoxBaseData boxBaseData=getBaseData(type);
        if (boxBaseData==null){
            boxBaseData=new BoxBaseData();
            boxBaseData.setType(type);
        }
        // The region and exam savers pass an empty json, so for them only the version carries
        // information.
        boxBaseData.setVersion(version);
        boxBaseData.setData(json);

        store.boxFor(BoxBaseData.class).put(boxBaseData);
    }





    public void saveRegions(int version, List<Province> provinces, List<City> cities, List<Area> areas) {

        // Boxes are fetched on the calling thread before the transaction starts.
        Box<Province> provinceBox = store.boxFor(Province.class);
        Box<City> cityBox = store.boxFor(City.class);
        Box<Area> areaBox = store.boxFor(Area.class);
        // All steps share one asynchronous transaction, so the version row and the three cleared
        // and refilled tables commit together or not at all. Errors reach only the empty callback.
        store.runInTxAsync(() -> {

            saveBaseData(20,version,"");
            // Clearing before putting drops entries that are absent from the new lists.
            provinceBox.removeAll();
            cityBox.removeAll();
            areaBox.removeAll();
            provinceBox.put(provinces);
            cityBox.put(cities);
            areaBox.put(areas);
        },(v,t)->{});

    }

    public List<Province> getProvinces() {
        return store.boxFor(Province.class).getAll();
    }

    /**
     * Returns the cities whose parent equals the given id; an unknown id gives an empty list.
     */
    public List<City> getCities(long provinceId) {
        return store.boxFor(City.class).query().equal(City_.parent, provinceId).build().find();
    }

    public List<Area> getAreas(long canId) {
        // Returns the areas whose parent equals the given id, in the same way as getCities.
        return store.boxFor(Area.class).query().equal(Area_.parent, canId).build().find();
    }

    //-------------------------------------------------------------------

    public void saveExamTypes(int version, List<ExamType> examTypes, List<PositionInfo> positionInfos) {
        Box<ExamType> examTypeBox = store.boxFor(ExamType.class);
        Box<PositionInfo> positionBox = store.boxFor(PositionInfo.class);
        // Same pattern as saveRegions, with the version stored under base-data type 2.
        store.runInTxAsync(() -> {
            saveBaseData(2,version,"");
            examTypeBox.removeAll();
            positionBox.removeAll();
            examTypeBox.put(examTypes);
            positionBox.put(positionInfos);

        },(v,t)->{});
    }

    public List<ExamType> getExamTypes() {
        return store.boxFor(ExamType.class).getAll();
    }

    public List<PositionInfo> getPositions(long typeId) {
        // Positions are linked to an exam type through examId.
        return store.boxFor(PositionInfo.class).query().equal(PositionInfo_.examId, typeId).build().find();
    }



}
