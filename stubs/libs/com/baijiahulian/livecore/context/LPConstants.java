// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.context;

import com.google.gson.annotations.SerializedName;

/**
 * The codes are the constants' ordinals. Enums the project names no constant of stay empty.
 */
public class LPConstants {

    public enum LPDeployType {
        Test, Beta, Product;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPUserType {
        @SerializedName("0") Student,
        @SerializedName("1") Teacher;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPEndType {
        ;

        public int getType() {
            return ordinal();
        }

        public static LPEndType from(int type) {
            for (LPEndType t : values()) {
                if (t.getType() == type) return t;
            }
            return null;
        }
    }

    public enum LPSpeakState {
        ;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPUserState {
        ;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPRoomType {
        ;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPMediaType {
        ;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPLinkType {
        ;

        public int getType() {
            return ordinal();
        }
    }

    public enum LPGiftType {
        ;

        public int getType() {
            return ordinal();
        }
    }
}
