/*
 * Loads per-phone BLE settings from a JSON asset once and caches the result for the process.
 * getConfig is the entry point, and loadConfig reads and matches again on every direct call.
 */
package app.ble.config;

import app.ble.bean.BleConfig;
import app.ble.util.Logger2;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class BleConfigLoader {

    public static BleConfig config = null;

    /**
     * synchronized so that concurrent first callers load only once; after that, the context
     * argument is ignored and the cached config is returned.
     */
    public static synchronized BleConfig getConfig(Context context){
        if (config==null){
            config = loadConfig(context);
        }
        Logger2.log("选择了="+config.model);
        return config;
    }

    public static BleConfig loadConfig(Context context) {
        BleConfig bleConfig = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are joined without separators, which JSON parsing tolerates. On an IOException
            // the stack trace is printed and whatever was read so far is parsed.
            reader = new BufferedReader(new InputStreamReader(assetManager.open("BleConfig.json")));
            String line;
            //分行读取
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger2.log(builder.toString());
        Gson gson = new Gson();
        ArrayList<BleConfig> configs = gson.fromJson(builder.toString(), new TypeToken<ArrayList<BleConfig>>() {
        }.getType());

        Logger2.log("手机判断="+Build.BRAND +";"+Build.MODEL);
        // The first matching entry in file order wins. brand must be "*" or equal Build.BRAND
        // exactly, and model must be "*" or a substring of Build.MODEL, so wildcard entries belong
        // at the end of the list.
        for(BleConfig config:configs){
            if((config.brand.equals("*")||config.brand.equals(Build.BRAND))){
                if((config.model.equals("*")||Build.MODEL.contains(config.model))){
                    bleConfig = config;
                    break;
                }
            }
        }
        // With no match, the result falls back to a BleConfig with its field defaults, giving e.g.
        // an 800 timeout and a 4000 scan timeout.
        if(bleConfig==null){
            bleConfig = new BleConfig();
        }

        return bleConfig;
    }

}
