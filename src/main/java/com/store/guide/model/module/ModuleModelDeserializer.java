/*
 * Gson deserializer that turns a JSON array of module objects into a ModuleModel. Each element's
 * numeric "type" selects which members of its "options" object are read and which list they are
 * parsed into with a fresh Gson. Modules with no options.data are skipped, except type 7. Other
 * modules are appended to the model's list in input order, including ones with an unknown type,
 * which get no content.
 */
package com.store.guide.model.module;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.store.guide.util.Logger;
import com.store.guide.model.module.data.Banner;
import com.store.guide.model.module.data.Gift;
import com.store.guide.model.module.data.RecommendSale;

import java.lang.reflect.Type;
import java.util.List;

public class ModuleModelDeserializer implements JsonDeserializer<ModuleModel> {
    public static final String TAG = "ModuleModelDeserializer";

    @Override
    public ModuleModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The root must be an array; getAsJsonArray throws IllegalStateException for an object or
        // primitive.
        JsonArray moduleModelJsonArray = json.getAsJsonArray();

        ModuleModel moduleModel = new ModuleModel();

        for (JsonElement moduleDataElement : moduleModelJsonArray) {
            JsonObject moduleDataJsonObject = moduleDataElement.getAsJsonObject();

            ModuleData moduleData = new ModuleData();

            // Stays -1 when "type" is not a primitive. The ModuleData then keeps its default type
            // 0, and no switch case matches.
            int type = -1;
            if (moduleDataJsonObject.get("type").isJsonPrimitive()) {
                type = moduleDataJsonObject.get("type").getAsInt();
                moduleData.setType(type);
            }

            // "options" must be a JSON object here, or getAsJsonObject throws.
            JsonObject optionsJsonObject = moduleDataJsonObject.get("options").getAsJsonObject();

            JsonElement dataObject = optionsJsonObject.get("data");

            // Modules without options.data are dropped entirely, except type 7, which never reads
            // data.
            if ((dataObject == null || dataObject.isJsonNull()) && type != ModuleData.MODULE_DATA_TYPE_MODULE_7) {
                continue;
            }

            Logger.log(TAG, moduleDataJsonObject.toString());

            // Any type without a case falls through with nothing set, but the module is still
            // added below.
            switch (type) {
                case ModuleData.MODULE_DATA_TYPE_BANNER:
                    // banner个数
                    JsonArray bannerArray = dataObject.getAsJsonArray();
                    List<Banner> bannerList = new Gson().fromJson(bannerArray.toString(), new TypeToken<List<Banner>>() {
                    }.getType());

                    moduleData.setBannerList(bannerList);
                    break;
                // These four types share one layout: options.data is a plain array of gifts.
                case ModuleData.MODULE_DATA_TYPE_MODULE_3:
                case ModuleData.MODULE_DATA_TYPE_MODULE_10:
                case ModuleData.MODULE_DATA_TYPE_MODULE_16:
                case ModuleData.MODULE_DATA_TYPE_MODULE_17:
                    JsonArray giftArray = dataObject.getAsJsonArray();
                    List<Gift> giftList = new Gson().fromJson(giftArray.toString(), new TypeToken<List<Gift>>() {
                    }.getType());
                    moduleData.setGiftList(giftList);
                    break;
                // Type 5 pairs a banner array with a picture, a "more" link and action JSON. The
                // keys "pic", "more_url" and "action_json" must each be present in options, even
                // as JSON null, because get returns null for a missing key and isJsonNull would
                // then fail.
                case ModuleData.MODULE_DATA_TYPE_MODULE_5:
                    JsonArray bannerArray2 = dataObject.getAsJsonArray();
                    List<Banner> bannerList2 = new Gson().fromJson(bannerArray2.toString(), new TypeToken<List<Banner>>() {
                    }.getType());

                    moduleData.setBannerList(bannerList2);

                    if (!optionsJsonObject.get("pic").isJsonNull()) {
                        moduleData.setImageUrl(optionsJsonObject.get("pic").getAsString());
                    }

                    if (!optionsJsonObject.get("more_url").isJsonNull()) {
                        moduleData.setExtraUrl(optionsJsonObject.get("more_url").getAsString());
                    }

                    if (!optionsJsonObject.get("action_json").isJsonNull()) {
                        moduleData.setActionJsonString(optionsJsonObject.get("action_json").getAsString());
                    }
                    break;
                case ModuleData.MODULE_DATA_TYPE_MODULE_13:
                    JsonArray bannerArray3 = dataObject.getAsJsonArray();
                    List<Banner> bannerList3 = new Gson().fromJson(bannerArray3.toString(), new TypeToken<List<Banner>>() {
                    }.getType());
                    moduleData.setBannerList(bannerList3);
                    break;
                // Type 7 has no data array. Its top, left and right arrays are joined in that
                // order into one gift list; e.g. 2 top, 3 left and 1 right give 6 gifts, top ones
                // first. The addAll calls change the top_data array inside the parsed tree.
                case ModuleData.MODULE_DATA_TYPE_MODULE_7:
                    JsonArray topDataArray = optionsJsonObject.get("top_data").getAsJsonArray();
                    JsonArray leftDataArray = optionsJsonObject.get("left_data").getAsJsonArray();
                    JsonArray rightDataArray = optionsJsonObject.get("right_data").getAsJsonArray();

                    topDataArray.addAll(leftDataArray);
                    topDataArray.addAll(rightDataArray);

                    List<Gift> model7GiftList = new Gson().fromJson(topDataArray.toString(), new TypeToken<List<Gift>>() {
                    }.getType());
                    moduleData.setGiftList(model7GiftList);
                    break;
                // Type 8 reads a list of recommend-sale groups. "title" and "more_url" must be
                // present in options, at least as JSON null.
                case ModuleData.MODULE_DATA_TYPE_MODULE_8:
                    JsonArray model8Array = dataObject.getAsJsonArray();
                    List<RecommendSale> recommendSaleList = new Gson().fromJson(model8Array.toString(), new TypeToken<List<RecommendSale>>() {
                    }.getType());

                    if (!optionsJsonObject.get("title").isJsonNull()) {
                        moduleData.setTitle(optionsJsonObject.get("title").getAsString());
                    }

                    if (!optionsJsonObject.get("more_url").isJsonNull()) {
                        moduleData.setExtraUrl(optionsJsonObject.get("more_url").getAsString());
                    }

                    moduleData.setRecommendSaleList(recommendSaleList);
                    break;
            }

            // Appended in array order, so list positions follow the server's module order, minus
            // skipped entries.
            moduleModel.getModuleList().add(moduleData);
        }

        return moduleModel;
    }
}
