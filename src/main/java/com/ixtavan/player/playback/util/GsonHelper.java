/*
 * Builds one shared Gson instance in the static initializer. Its registered adapters convert the
 * library's enum types to and from integer codes, dates to and from Unix seconds, and booleans
 * from either true/false or numbers; they also read the short result envelope from its
 * code/msg/data members and replace a CDN entry's plain address with its decoded one. Callers use
 * it through parseString or the public gson field, and nested fields of a registered type are
 * routed to the matching adapter. Each adapter's deserialize and serialize forward to a
 * fromJson/toJson or parse helper that does the work.
 */
package com.ixtavan.player.playback.util;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShortResult;
import com.baijiahulian.player.bean.CDNInfo;
import com.baijiahulian.player.utils.Utils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonHelper {

    private static final String TAG = GsonHelper.class.getSimpleName();

    public static final JsonParser jsonParser = new JsonParser();
    /**
     * Assigned once in the static block below, which runs when the class is initialized, so it is
     * set before parseString or any outside reader can reach it.
     */
    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Gson looks adapters up by exact type, so the primitive and the wrapper each need an
        // entry. Only deserialization is customized, so booleans are still written as true/false.
        builder.registerTypeAdapter(boolean.class, new BooleanAdapter());
        builder.registerTypeAdapter(Boolean.class, new BooleanAdapter());
        builder.registerTypeAdapter(LPConstants.LPEndType.class, new EndTypeAdapter());
        builder.registerTypeAdapter(LPConstants.LPSpeakState.class, new SpeakStateAdapter());
        builder.registerTypeAdapter(LPConstants.LPUserState.class, new UserStateAdapter());
        builder.registerTypeAdapter(LPConstants.LPUserType.class, new UserTypeAdapter());
        builder.registerTypeAdapter(LPConstants.LPRoomType.class, new RoomTypeAdapter());
        builder.registerTypeAdapter(LPConstants.LPMediaType.class, new MediaTypeAdapter());
        builder.registerTypeAdapter(LPConstants.LPLinkType.class, new LinkTypeAdapter());
        // LPShortResult and CDNInfo get deserializers only, so writing them out falls back to
        // Gson's default reflection.
        builder.registerTypeAdapter(LPShortResult.class, new ShortResultDeserializer());
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(LPConstants.LPGiftType.class, new GiftTypeAdapter());
        builder.registerTypeAdapter(CDNInfo.class, new CdnInfoDeserializer());

        gson = builder.create();
    }

    /**
     * 反序列化
     *
     * @param value    json字符串
     * @param classOfT 目标类
     * @param <T>      目标类
     * @return 返回反序列化出来的实例
     */
    public static <T> T parseString(String value, Class<T> classOfT) {
        // A null value yields null. Malformed JSON, or an exception thrown by one of the adapters
        // below, propagates to the caller.
        return gson.fromJson(value, classOfT);
    }

    /**
     * Rewrites a CDN entry's JSON object before binding it: when an enc_url member is present, its
     * decoded form replaces url.
     */
    private static class CdnInfoDeserializer implements JsonDeserializer<CDNInfo> {
        @Override
        public CDNInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parseCdnInfo(json, typeOfT, context);
        }

        public CDNInfo parseCdnInfo(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            // 有加密地址时，用解码后的地址替换url
            if (object.has("enc_url")) {
                // The object passed in is edited in place. Removing url first leaves a single url
                // member, and when enc_url is absent the object is bound unchanged.
                if (object.has("url")) object.remove("url");
                object.addProperty("url", Utils.decodeUrl(object.get("enc_url").getAsString()));
            }
            // A fresh default Gson is used instead of the context, because the context would send
            // CDNInfo back into this same deserializer. As a result the adapters registered above
            // do not apply to CDNInfo's own fields.
            return new Gson().fromJson(object, typeOfT);
        }
    }

    /**
     * Maps the enum to the integer from getType() in both directions. The link, room, user type,
     * user state, speak state and gift adapters below repeat this pattern.
     */
    private static class MediaTypeAdapter implements JsonDeserializer<LPConstants.LPMediaType>, JsonSerializer<LPConstants.LPMediaType> {
        @Override
        public LPConstants.LPMediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPMediaType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPMediaType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPMediaType result = null;
            for (LPConstants.LPMediaType item : LPConstants.LPMediaType.values()) {
                // Linear scan over values(). A code that matches no constant yields null rather
                // than an error, while a non-numeric element makes getAsInt throw. For example, if
                // some constant's getType() is 2, JSON 2 reads as that constant and writes back as
                // 2.
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPMediaType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LinkTypeAdapter implements JsonDeserializer<LPConstants.LPLinkType>, JsonSerializer<LPConstants.LPLinkType> {
        @Override
        public LPConstants.LPLinkType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPLinkType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPLinkType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPLinkType result = null;
            for (LPConstants.LPLinkType item : LPConstants.LPLinkType.values()) {
                // The first constant whose code equals the element wins, so two constants sharing
                // a code would always resolve to the earlier one in declaration order.
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPLinkType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class RoomTypeAdapter implements JsonDeserializer<LPConstants.LPRoomType>, JsonSerializer<LPConstants.LPRoomType> {
        @Override
        public LPConstants.LPRoomType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPRoomType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPRoomType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPRoomType result = null;
            for (LPConstants.LPRoomType item : LPConstants.LPRoomType.values()) {
                // An unknown room code leaves the target field null, so readers of that field must
                // handle null.
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPRoomType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class UserTypeAdapter implements JsonDeserializer<LPConstants.LPUserType>, JsonSerializer<LPConstants.LPUserType> {
        @Override
        public LPConstants.LPUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPUserType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPUserType result = null;
            for (LPConstants.LPUserType item : LPConstants.LPUserType.values()) {
                // A numeric string such as "3" is accepted too, because getAsInt parses string
                // primitives.
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class UserStateAdapter implements JsonDeserializer<LPConstants.LPUserState>, JsonSerializer<LPConstants.LPUserState> {
        @Override
        public LPConstants.LPUserState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPUserState src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPUserState fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPUserState result = null;
            for (LPConstants.LPUserState item : LPConstants.LPUserState.values()) {
                // The match stops at the first hit, so lookup cost grows with the constant's
                // position in values().
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPUserState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class SpeakStateAdapter implements JsonDeserializer<LPConstants.LPSpeakState>, JsonSerializer<LPConstants.LPSpeakState> {
        @Override
        public LPConstants.LPSpeakState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPSpeakState src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPSpeakState fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPSpeakState result = null;
            for (LPConstants.LPSpeakState item : LPConstants.LPSpeakState.values()) {
                // A fractional code such as 1.7 is truncated by getAsInt to 1 before the
                // comparison.
                if (json.getAsInt() == item.getType()) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPSpeakState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    // json中的时间以秒为单位
    private static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public Date fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Seconds are scaled to milliseconds, so JSON 1500 becomes new Date(1500000). The
            // multiplication is done in long, so large second counts do not overflow an int.
            return new Date(json.getAsLong() * 1000);
        }

        public JsonElement toJson(Date dst, Type typeOfSrc, JsonSerializationContext context) {
            // Integer division drops the sub-second part, so a Date at 1999 ms writes as 1 and
            // reads back as 1000 ms; only whole seconds survive a round trip.
            return new JsonPrimitive(dst.getTime() / 1000);
        }
    }

    private static class EndTypeAdapter implements JsonDeserializer<LPConstants.LPEndType>, JsonSerializer<LPConstants.LPEndType> {
        @Override
        public LPConstants.LPEndType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPEndType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPEndType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Unlike the other enum adapters, lookup is delegated to LPEndType.from, so unknown
            // codes are handled however that method handles them.
            return LPConstants.LPEndType.from(json.getAsInt());
        }

        public JsonElement toJson(LPConstants.LPEndType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class GiftTypeAdapter implements JsonDeserializer<LPConstants.LPGiftType>, JsonSerializer<LPConstants.LPGiftType> {
        @Override
        public LPConstants.LPGiftType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return fromJson(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(LPConstants.LPGiftType src, Type typeOfSrc, JsonSerializationContext context) {
            return toJson(src, typeOfSrc, context);
        }

        public LPConstants.LPGiftType fromJson(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPConstants.LPGiftType result = null;
            for (LPConstants.LPGiftType item : LPConstants.LPGiftType.values()) {
                if (json.getAsInt() == item.getType()) {
                    // Gift codes follow the same first-match rule, and an unmatched code gives
                    // null.
                    result = item;
                    break;
                }
            }
            return result;
        }

        public JsonElement toJson(LPConstants.LPGiftType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class ShortResultDeserializer implements JsonDeserializer<LPShortResult> {
        @Override
        public LPShortResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parseShortResult(json, typeOfT, context);
        }

        /**
         * Reads the response envelope: code goes into errNo, msg into message, and data is kept as
         * the raw JsonElement so a caller can later bind it to the type it expects.
         */
        public LPShortResult parseShortResult(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            LPShortResult result = new LPShortResult();

            // JsonObject.get returns null for an absent member, so a response lacking code or msg
            // throws here. A missing data member leaves data null, and "data": null is stored as
            // JsonNull.
            result.errNo = object.get("code").getAsInt();
            result.message = object.get("msg").getAsString();

            result.data = object.get("data");
            return result;
        }
    }


    // 兼容布尔值和数字(非0为true)
    private static class BooleanAdapter implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parseBoolean(json, typeOfT, context);
        }

        public Boolean parseBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            boolean result = false;
            try {
                // Numeric primitives are compared against 0 after getAsInt truncation, so 2 or -1
                // give true while 0 and 0.5 give false. Everything else goes through getAsBoolean,
                // which for a string is a case-insensitive match on true, so "TRUE" gives true and
                // "1" or "yes" give false.
                result = json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                        ? json.getAsInt() != 0 : json.getAsBoolean();
            } catch (Exception e) {
                try {
                    // Reached when getAsBoolean throws, for example on an object. If this second
                    // attempt also fails, the error is only printed and the method returns false.
                    result = json.getAsInt() != 0;
                } catch (Exception e1) {
                    ThrowableExtension.printStackTrace(e1);
                }
            }
            return result;
        }
    }

}
