package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Generated;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.apihint.Internal;

@Entity
public class BoxPlayMedia {
    @Id(assignable = true)
    private long id = 1;

    //播放的播放列表
    private String playList;
    //当前播放的位置
    private int currentPlayPosition;

    @Generated(421665358)
    public BoxPlayMedia() {
    }

    @Generated(1593002146)
    @Internal
    public BoxPlayMedia(long id, String playList, int currentPlayPosition) {
        this.id = id;
        this.playList = playList;
        this.currentPlayPosition = currentPlayPosition;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlayList() {
        return playList;
    }

    public void setPlayList(String playList) {
        this.playList = playList;
    }

    public int getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }
}
