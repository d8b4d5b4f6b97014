/*
 * Shared constants: the server base URL from the build config, relative endpoint paths, and area
 * type codes sent as plain strings.
 */
package com.milador.elder.api;

import com.milador.elder.BuildConfig;

public interface IApi {
    /**
     * BaseUrl
     */
    String BASE_URL_ELDER = BuildConfig.HOST;
    /**
     * 接口路径前缀
     */
    String URL_ELDER_API = "/web";
    /**
     * Built on the "/web" prefix, so this resolves to "/web/dataset/cors_call_kw".
     */
    String URL_CORS_CALL_KW = URL_ELDER_API + "/dataset/cors_call_kw";
    String URL_COR_UPLOAD = URL_ELDER_API + "/binary/cors_upload_attachment";
    /**
     * Unlike the two paths above, this one has no "/web" prefix.
     */
    String URL_COR_UPLOAD1 = "/api/auth/upload/image";

    String AREA_TYPE_BEDROOM = "bedroom";       // 卧室
    String AREA_TYPE_SITTING_ROOM = "sitting_room";     // 客厅
    String area_type_corridor = "corridor";     // 走廊
    String AREA_TYPE_TOILET = "toilet";         // 卫生间
    String AREA_TYPE_KITCHEN = "kitchen";       // 厨房
    String AREA_TYPE_VERANDA = "veranda";       // 阳台
    String AREA_TYPE_GARDEN = "garden";         // 花园

}
