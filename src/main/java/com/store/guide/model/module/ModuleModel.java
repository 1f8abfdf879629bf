/*
 * Holds the ordered list of modules built from a JSON array. parseJsonArray feeds the array text
 * through a Gson instance that uses ModuleModelDeserializer, which fills this model's list.
 */
package com.store.guide.model.module;

import com.google.gson.GsonBuilder;
import com.store.guide.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ModuleModel extends BaseModel {
    private List<ModuleData> moduleList;

    public ModuleModel() {
        moduleList = new ArrayList<>();
        if (moduleList == null)
            moduleList = new ArrayList<>();
    }

    public List<ModuleData> getModuleList() {
        return moduleList;
    }

    public static List<ModuleData> parseJsonArray(JSONArray moduleData){
        // 模块解析,反序列化
        GsonBuilder moduleModelGson = new GsonBuilder();
        // The input is a bare JSON array, so default reflection mapping onto this class would not
        // fit; the custom deserializer walks the array instead.
        moduleModelGson.registerTypeAdapter(ModuleModel.class, new ModuleModelDeserializer());
        moduleModelGson.serializeNulls();

        // The org.json array is turned back into text so that Gson can parse it into its own tree.
        ModuleModel moduleModel = moduleModelGson.create().fromJson(moduleData.toString(), ModuleModel.class);
        return moduleModel.getModuleList();
    }
}
