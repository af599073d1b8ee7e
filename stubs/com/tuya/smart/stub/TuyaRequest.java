// Stand-in for the Tuya Home SDK: requestWithApiName, answering the cloud APIs the app uses from the stored devices, records and maps.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TuyaRequest {
    /**
     * The version argument is ignored here, whereas the SDK sends it with the API name in its
     * cloud request.
     */
    public void requestWithApiName(String apiName, String version, Map<String, Object> params, IRequestCallback callback) {
        Cloud.run(() -> answer(apiName, params), callback::onSuccess, callback::onFailure);
    }

    public <T> void requestWithApiName(String apiName, String version, Map<String, Object> params, Class<T> clazz,
                                       ITuyaDataCallback<T> callback) {
        Cloud.run(() -> JSON.parseObject(answer(apiName, params).toJSONString(), clazz), callback::onSuccess, callback::onError);
    }

    /**
     * Only these five API names are answered, from the in-memory devices, and any other fails with
     * API_NOT_FOUND; the SDK instead passes any API name on to the cloud.
     */
    static final List<String> APIS = Arrays.asList("tuya.m.device.get", "tuya.m.device.media.latest",
            "tuya.m.device.media.detail", "m.smart.scale.history.get.list", "m.smart.scale.history.delete");

    static JSONObject answer(String apiName, Map<String, Object> params) {
        if (!APIS.contains(apiName)) throw Cloud.fail("API_NOT_FOUND", "unknown api " + apiName);
        Cloud.Device d = Cloud.device(String.valueOf(params.get("devId")));
        JSONObject r = new JSONObject(true);
        switch (apiName) {
            case "tuya.m.device.get":
                r.put("devId", d.devId);
                r.put("name", d.name);
                r.put("productId", d.pid);
                r.put("ip", d.ip);
                r.put("mac", d.mac);
                return r;
            case "tuya.m.device.media.latest":
            case "tuya.m.device.media.detail": {
                Integer mapId = apiName.endsWith("latest") ? (d.maps.isEmpty() ? null : d.lastMapId)
                        : Integer.valueOf(String.valueOf(params.get("subRecordId")));
                List<String> map = mapId == null ? new ArrayList<>() : d.maps.get(mapId);
                if (map == null) throw Cloud.fail("RECORD_NOT_EXIST", "no map with id " + mapId);
                Object start = params.get("start");
                int from = start == null || "".equals(start) ? 0 : Integer.parseInt(String.valueOf(start));
                int to = Math.min(map.size(), from + Integer.parseInt(String.valueOf(params.get("size"))));
                r.put("devId", d.devId);
                r.put("subRecordId", mapId);
                r.put("dataList", new JSONArray(new ArrayList<>(map.subList(Math.min(from, to), to))));
                r.put("hasNext", to < map.size());
                return r;
            }
            case "m.smart.scale.history.get.list": {
                List<?> dpIds = (List<?>) params.get("dpIds");
                int offset = Integer.parseInt(String.valueOf(params.get("offset")));
                int limit = Integer.parseInt(String.valueOf(params.get("limit")));
                JSONArray datas = new JSONArray();
                for (int i = d.records.size() - 1 - offset; i >= 0 && datas.size() < limit; i--) {
                    JSONObject rec = d.records.get(i), out = new JSONObject(true);
                    JSONArray dps = new JSONArray();
                    for (Object dp : dpIds) {
                        if (rec.getJSONObject("dps").containsKey(String.valueOf(dp))) {
                            JSONObject one = new JSONObject();
                            one.put(String.valueOf(dp), rec.getJSONObject("dps").get(String.valueOf(dp)));
                            dps.add(one.toJSONString());
                        }
                    }
                    out.put("uuid", rec.getString("uuid"));
                    out.put("gmtCreate", rec.getLongValue("gmtCreate"));
                    out.put("dps", dps);
                    datas.add(out);
                }
                r.put("total", d.records.size());
                r.put("datas", datas);
                return r;
            }
            default: { // m.smart.scale.history.delete
                List<String> uuids = Arrays.asList(String.valueOf(params.get("uuid")).split(","));
                int before = d.records.size();
                d.records.removeIf(rec -> uuids.contains(rec.getString("uuid")));
                r.put("deleted", before - d.records.size());
                return r;
            }
        }
    }
}
