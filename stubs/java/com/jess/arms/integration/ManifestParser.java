// Stand-in for the unserved MVPArms library: finds the ConfigModules named in the manifest's <meta-data>.
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context mContext;

    public ManifestParser(Context context) {
        mContext = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    modules.add(parseModule(key));
                }
            }
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        try {
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
