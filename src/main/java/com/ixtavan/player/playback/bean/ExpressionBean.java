package com.ixtavan.player.playback.bean;

import com.baijiahulian.livecore.models.LPExpressionModel;

import java.util.List;

/**
 * The chat expressions of a room.
 */
public class ExpressionBean {
    public Data data;

    public static class Data {
        public List<LPExpressionModel> expression;
    }
}
