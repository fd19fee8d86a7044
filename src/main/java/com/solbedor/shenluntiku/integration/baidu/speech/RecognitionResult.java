package com.solbedor.shenluntiku.integration.baidu.speech;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON params of an asr.partial or asr.finish event: the recognised texts, their kind
 * (result_type partial_result, final_result or nlu_result) and the error fields.
 */
public class RecognitionResult {
    private String[] results = new String[0];
    private String resultType;
    private int errorCode;
    private int subErrorCode;
    private String description;

    /**
     * Missing or unreadable fields keep their defaults (no texts, error 0).
     */
    public static RecognitionResult parse(String json) {
        RecognitionResult result = new RecognitionResult();
        try {
            JSONObject object = new JSONObject(json);
            result.errorCode = object.optInt("error");
            result.subErrorCode = object.optInt("sub_error");
            result.description = object.optString("desc");
            result.resultType = object.optString("result_type");
            JSONArray texts = object.optJSONArray("results_recognition");
            if (texts != null) {
                result.results = new String[texts.length()];
                for (int i = 0; i < texts.length(); i++) {
                    result.results[i] = texts.getString(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResults() {
        return results;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    /**
     * A semantic (nlu) result, whose content comes in the event's data bytes.
     */
    public boolean hasData() {
        return "nlu_result".equals(resultType);
    }

    public boolean hasError() {
        return errorCode != 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSubErrorCode() {
        return subErrorCode;
    }

    public String getDescription() {
        return description;
    }
}
